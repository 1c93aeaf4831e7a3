package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import androidx.annotation.StringRes
import eu.inmite.prj.ct.ct24.android.R

/**
 * The notification choice of the old settings screen, stored under its id. Only read to migrate it
 * to the per-topic settings.
 */
enum class NotificationUiOption(
    val id: Int,
    @StringRes val resId: Int,
) {
    ALL(0, R.string.settings_notifications_all),
    BREAKING(1, R.string.settings_notifications_breaking);

    companion object {
        /**
         * A missing or unknown id gives BREAKING.
         */
        fun fromId(id: Int?): NotificationUiOption = findById(id) ?: BREAKING

        fun findById(id: Int?): NotificationUiOption? = entries.firstOrNull { it.id == id }
    }
}
