/*
 * Lazily creates and persists a UUID for this installation.
 */
package eu.inmite.prj.ct.ct24.android.utils

import android.content.Context
import java.util.UUID

/**
 * Gives the random id of this installation, made on first use and kept in shared preferences.
 */
class AppUuidProvider(private val context: Context) {

    /**
     * Synchronized, so two first calls on one instance cannot each create and store a different
     * id.
     */
    @Synchronized
    operator fun invoke(): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // apply writes to disk later, but the preferences object holds the new value at once, so
        // the next call reads it.
        return preferences.getString(KEY_UUID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_UUID, it).apply() }
    }

    private companion object {
        const val PREFERENCES_NAME = "app_uuid"
        const val KEY_UUID = "uuid"
    }
}
