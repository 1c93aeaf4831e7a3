/*
 * Runs a one-time upgrade step when the stored app version is missing or lower than the version
 * hard-coded in checkAndUpdateVersion. It reads the stored version from the settings stream,
 * compares it part by part, runs the migration and then saves the new version. Because equal
 * versions do not count as lower, the step is skipped on later calls. The migration turns a stored
 * old notification option into per-topic states and then clears the old setting.
 */
package eu.inmite.prj.ct.ct24.android.utils

import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.ClearOldNotificationsSettingsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.GetSettingsStreamsUseCase
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import kotlinx.coroutines.flow.first

class VersionUpdaterService(
    private val getSettingsStreamsUseCase: GetSettingsStreamsUseCase,
    private val clearOldNotificationsSettingsUseCase: ClearOldNotificationsSettingsUseCase,
    private val saveSettingsUseCase: SaveSettingsUseCase,
) {

    suspend fun checkAndUpdateVersion() {
        val newVersion = "6.0.14"

        // Only the first value of the stream is read. A null means no version was ever saved, and
        // that case is treated as an update.
        val oldVersion = getSettingsStreamsUseCase().appVersionStream.first()

        if (oldVersion != null && !isVersionLower(oldVersion, newVersion)) return

        onVersionUpdate(oldVersion, newVersion)
        // The version is saved after the migration, so if onVersionUpdate throws, the stored
        // version stays old and the migration is tried again on the next call.
        saveAppVersion(newVersion)
    }

    private suspend fun saveAppVersion(version: String) {
        saveSettingsUseCase(
            settings = Settings(
                appVersion = version
            )
        )
    }

    // Compares dot-separated versions part by part; non-numeric or missing parts count as 0.
    private fun isVersionLower(oldVersion: String, newVersion: String): Boolean {
        // Example: "6.0.9" against "6.0.14" gives [6,0,9] and [6,0,14], and 9 < 14 returns true.
        // "6.0" against "6.0.0" pads the missing part with 0, the loop ends without a difference,
        // and the result is false.
        val oldParts = oldVersion.split(".").map { it.toIntOrNull() ?: 0 }
        val newParts = newVersion.split(".").map { it.toIntOrNull() ?: 0 }

        for (i in 0 until maxOf(oldParts.size, newParts.size)) {
            val oldPart = oldParts.getOrElse(i) { 0 }
            val newPart = newParts.getOrElse(i) { 0 }

            if (oldPart < newPart) return true
            if (oldPart > newPart) return false
        }
        return false
    }

    private suspend fun onVersionUpdate(oldVersion: String?, newVersion: String) {
        migrateOldNotifications()
    }

    private suspend fun migrateOldNotifications() {
        // When no old option is stored there is nothing to migrate, and this return also skips
        // clearing the old setting.
        val oldNotificationUiOption = getSettingsStreamsUseCase().oldNotificationUiOptionStream.first() ?: return

        // BREAKING is always enabled. OTHER and DAILY_SUMMARY are enabled only when the old option
        // was ALL.
        saveSettingsUseCase(
            settings = Settings(
                notificationOptions = listOf(
                    NotificationTopicState(
                        notificationTopic = NotificationTopic.BREAKING,
                        enabled = true,
                    ),
                    NotificationTopicState(
                        notificationTopic = NotificationTopic.OTHER,
                        enabled = oldNotificationUiOption == NotificationUiOption.ALL
                    ),
                    NotificationTopicState(
                        notificationTopic = NotificationTopic.DAILY_SUMMARY,
                        enabled = oldNotificationUiOption == NotificationUiOption.ALL
                    ),
                )
            )
        )

        // The old setting is cleared only after the new options are saved, so it is still there if
        // saving throws.
        clearOldNotificationsSettingsUseCase()
    }
}
