/*
 * Describes one snackbar as data: its text, icon type, duration and an optional action, for
 * whatever renders the main screen's snackbars.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

import androidx.annotation.DrawableRes
import androidx.compose.material3.SnackbarDuration
import eu.inmite.prj.ct.ct24.android.R

/**
 * A snackbar of the main screen: [btnText] and [clickCallback] give it an action, [isUndoPossible]
 * a dismiss button.
 */
data class SnackBarModel(
    val message: String,
    val type: SnackBarType,
    val isUndoPossible: Boolean? = null,
    val btnText: String? = null,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val clickCallback: (() -> Unit)? = null,
) {
    /**
     * Each type carries the drawable shown beside the message; SUCCESS is the only type.
     */
    enum class SnackBarType(@DrawableRes val icon: Int) {
        SUCCESS(R.drawable.ic_success_round),
    }
}
