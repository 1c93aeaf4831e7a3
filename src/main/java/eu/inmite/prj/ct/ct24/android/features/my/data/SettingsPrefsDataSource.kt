/*
 * Keeps the app's user settings in one preferences DataStore file named "settings", read and
 * written through the keys declared below. Each setting has a Flow getter that maps the store's
 * data to one value and a suspend save function that runs a single edit on its key. Every flow
 * reads the same file, so a save to any key makes every flow emit again. A key with no saved value
 * falls back to a default: findById gets null, Booleans become false, the version becomes "" and
 * the open count becomes 0.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopic
import eu.inmite.prj.ct.ct24.android.features.my.domain.NotificationTopicState
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.DarkMode
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.NotificationUiOption
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.TextSize
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.VideoQuality
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * A data source for managing user settings stored in a preferences DataStore.
 * This class handles saving and retrieving user settings like dark mode preference.
 */
class SettingsPrefsDataSource(private val context: Context) : SettingsLocalDataSource {

    // A corrupted file is replaced by empty preferences instead of failing.
    private val Context.dataStore by preferencesDataStore(
        name = "settings",
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                Timber.e("Corrupted DataStore: settings")
                emptyPreferences()
            }
        )
    )

    /**
     * The name strings are the stored identifiers. Renaming one leaves the old value behind under
     * the old name, and the matching flow goes back to its default.
     */
    internal val keyDarkModeSetting = intPreferencesKey("dark_mode_setting")
    private val keyVideoQualitySetting = intPreferencesKey("video_quality_setting")
    private val keyTextSizeSetting = intPreferencesKey("text_size_setting")
    internal val keyBreakingNotificationsEnabledSetting = booleanPreferencesKey("breaking_notifications_enabled_setting")
    /**
     * Only oldNotificationSettingsFlow reads this key, and clearOldNotificationSettings is the
     * only place that writes to it, by removing it.
     */
    internal val keyNotificationSettings = intPreferencesKey("notification_settings_option")
    internal val keyOnboardingCompleted = booleanPreferencesKey("onboarding_completed")
    internal val keyApplicationVersion = stringPreferencesKey("application_version")
    internal val appOpenCount = intPreferencesKey("app_open_count")
    internal val autoPlayEnabledSettings = booleanPreferencesKey("autoplay_enabled")

    /**
     * The getter passes null to findById when nothing was saved, so findById decides the default. Each
     * data flow here re-emits whenever any key in the settings file changes, even if its own value
     * did not.
     */
    override val darkModeSettingFlow: Flow<DarkMode>
        get() = context.dataStore.data.map { preferences ->
            DarkMode.findById(preferences[keyDarkModeSetting])
        }

    /**
     * Stores the numeric id instead of the object, so the dark mode flow can rebuild the value
     * through findById. edit runs as a single read-modify-write transaction and returns once the
     * change is written.
     */
    override suspend fun saveDarkModeSetting(darkMode: DarkMode) {
        context.dataStore.edit {
            it[keyDarkModeSetting] = darkMode.id
        }
    }

    override val videoQualitySettingFlow: Flow<VideoQuality>
        get() = context.dataStore.data.map { preferences ->
            VideoQuality.findById(preferences[keyVideoQualitySetting])
        }

    override suspend fun saveVideoQualitySetting(videoQuality: VideoQuality) {
        context.dataStore.edit {
            it[keyVideoQualitySetting] = videoQuality.id
        }
    }

    override val textSizeSettingFlow: Flow<TextSize>
        get() = context.dataStore.data.map { preferences ->
            TextSize.findById(preferences[keyTextSizeSetting])
        }

    override suspend fun saveTextSizeSetting(textSize: TextSize) {
        context.dataStore.edit {
            it[keyTextSizeSetting] = textSize.id
        }
    }

    /**
     * False until a value is saved, so breaking news notifications start switched off.
     */
    override val notificationsEnabledFlow: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[keyBreakingNotificationsEnabledSetting] ?: false
        }

    override suspend fun saveNotificationsEnabled(isEnabled: Boolean) {
        context.dataStore.edit {
            it[keyBreakingNotificationsEnabledSetting] = isEnabled
        }
    }

    /**
     * Emits false on a fresh store until saveOnboardingCompleted(true) is called.
     */
    override val onboardingCompletedFlow: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[keyOnboardingCompleted] ?: false
        }

    override suspend fun saveOnboardingCompleted(completed: Boolean) {
        context.dataStore.edit {
            it[keyOnboardingCompleted] = completed
        }
    }

    /**
     * Emits one state for every NotificationTopic entry, in declaration order, even when nothing
     * is saved. With three entries and only one saved as true, the list holds three states, and
     * the other two are false.
     */
    override val allNotificationSettingsFlow: Flow<List<NotificationTopicState>>
        get() = context.dataStore.data.map { preferences ->
            NotificationTopic.entries.map { topic ->
                NotificationTopicState(topic, preferences[topic.prefKey] ?: false)
            }
        }

    /**
     * Each topic is stored under its own prefKey, so saving one topic leaves the others as they
     * were.
     */
    override suspend fun saveNotificationPreference(topic: NotificationTopic, enabled: Boolean) {
        context.dataStore.edit {
            it[topic.prefKey] = enabled
        }
    }

    /**
     * An empty string means no version has been saved yet.
     */
    override val savedApplicationVersionFlow: Flow<String>
        get() = context.dataStore.data.map { preferences ->
            preferences[keyApplicationVersion] ?: ""
        }

    override suspend fun saveApplicationVersion(version: String) {
        context.dataStore.edit {
            it[keyApplicationVersion] = version
        }
    }

    /**
     * Unlike the other getters, this one has a nullable type, because findById's result is passed
     * through unchanged.
     */
    override val oldNotificationSettingsFlow: Flow<NotificationUiOption?>
        get() = context.dataStore.data.map { preferences ->
            NotificationUiOption.findById(preferences[keyNotificationSettings])
        }

    /**
     * Removing the key makes oldNotificationSettingsFlow pass null to findById, and so emit null, from then on.
     */
    override suspend fun clearOldNotificationSettings() {
        context.dataStore.edit {
            it.remove(keyNotificationSettings)
        }
    }

    /**
     * Emits 0 until a count is saved. After saveAppOpenCount(3) it emits 3.
     */
    override val appOpenCountFlow: Flow<Int>
        get() = context.dataStore.data.map { preferences ->
            preferences[appOpenCount] ?: 0
        }

    /**
     * Overwrites the stored value with the given count and does not add to it, so the caller has
     * to pass the new total.
     */
    override suspend fun saveAppOpenCount(count: Int) {
        context.dataStore.edit {
            // The qualified reference points at this class's key field from inside the edit
            // lambda.
            it[this@SettingsPrefsDataSource.appOpenCount] = count
        }
    }

    /**
     * Autoplay stays off until a value is saved.
     */
    override val autoPlayEnabledFlow: Flow<Boolean>
        get() = context.dataStore.data.map { preferences ->
            preferences[autoPlayEnabledSettings] ?: false
        }

    override suspend fun saveAutoPlayEnabled(enabled: Boolean) {
        context.dataStore.edit {
            it[autoPlayEnabledSettings] = enabled
        }
    }
}
