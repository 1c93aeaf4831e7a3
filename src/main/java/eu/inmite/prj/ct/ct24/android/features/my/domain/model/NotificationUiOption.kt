/*
 * Maps the stored integer of the old notification choice to its enum constant. The ids 0 and 1 are
 * persisted values, so the constants must keep them.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

/**
 * The notification choice of older app versions (all notifications, or breaking news only), kept
 * under its id until the version update moves it to the per-topic settings.
 */
enum class NotificationUiOption(val id: Int) {
    ALL(id = 0),
    BREAKING(id = 1);

    companion object {
        /**
         * Null when nothing (or an unknown id) is stored.
         */
        fun findById(id: Int?): NotificationUiOption? = entries.firstOrNull { it.id == id }
    }
}
