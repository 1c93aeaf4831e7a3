/*
 * Three-way choice between forcing light, forcing dark, or inheriting the surrounding colour mode.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

/**
 * The mode ColorModeOverride renders its content in: always dark, always light, or the enclosing
 * mode (DEFAULT).
 */
enum class ColorModeForceType {
    DEFAULT,
    LIGHT,
    DARK,
}
