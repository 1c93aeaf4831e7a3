package eu.inmite.prj.ct.ct24.android.shared.domain.model

import androidx.annotation.DrawableRes
import eu.inmite.prj.ct.ct24.android.R

data class SnackBarModel(
    val message: String,
    val type: SnackBarType,
) {
    enum class SnackBarType(@DrawableRes val icon: Int) {
        SUCCESS(R.drawable.ic_success_round),
    }
}
