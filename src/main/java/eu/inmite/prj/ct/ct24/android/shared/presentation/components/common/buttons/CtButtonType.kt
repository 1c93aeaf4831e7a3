/*
 * Kinds of button styling; colors resolves each one to a color set.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

enum class CtButtonType {
    PRIMARY,
    SECONDARY,
    OVERLAY,
    TEXT,
    PRIMARY_LIVE,
    CUSTOM,
}
