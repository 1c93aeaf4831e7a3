/*
 * Constant tag strings naming the chooser dialog, its design option and its close and select
 * buttons.
 */
package eu.inmite.prj.ct.ct24.android.shared.core.presentation.chooserdialog

object ChooserDialogSemantics {
    const val DialogTag = "chooser_dialog"
    const val AppDesignOptionTag = "design_option"
    const val CloseButtonTag = "button_close"
    const val SelectButtonTag = "button_select"
}
