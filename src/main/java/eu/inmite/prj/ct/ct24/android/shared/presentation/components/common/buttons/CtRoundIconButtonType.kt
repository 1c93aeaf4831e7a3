/*
 * Selects a round button's colors, its enabled state and, for play buttons, its icon.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons

enum class CtRoundIconButtonType {
    NORMAL,
    LIVE,
    UNPLAYABLE,
}
