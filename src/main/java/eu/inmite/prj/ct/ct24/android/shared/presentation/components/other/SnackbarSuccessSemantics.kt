/*
 * Holds the test tag strings applied by SnackbarSuccesWithIcon.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

object SnackbarSuccessSemantics {
    const val SnackbarTag = "snackbar_success"
    const val SuccessMessageTag = "success_message"
}
