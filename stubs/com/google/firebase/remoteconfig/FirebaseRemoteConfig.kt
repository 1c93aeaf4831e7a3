/*
 * Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), the
 * remote configuration service that the app's RemoteConfigurationSourceImpl reads. The service lives
 * in the app's Firebase project and can't be had here. This stand-in holds only the members the app
 * calls: it serves the values in serverValues (by default: no forced update, Potemkin off, no in-app
 * message) over the in-app defaults. Tests and the stub backend may change serverValues; a change is
 * seen at the next fetchAndActivate.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/**
 * fetchAndActivate copies serverValues at once, with no network call; reads prefer activated
 * values over defaults.
 */
class FirebaseRemoteConfig private constructor() {

    private val defaults = ConcurrentHashMap<String, String>()
    private val activated = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Completes with true when the activated values changed.
     */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = HashMap(serverValues)
        val changed = fetched != HashMap(activated)
        activated.clear()
        activated.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    /**
     * Only "true", in any case, gives true here; Firebase also reads "1", "yes" and "on" as true.
     */
    fun getBoolean(key: String): Boolean = getString(key).toBoolean()

    companion object {

        /**
         * What the remote configuration service holds, by key.
         */
        @JvmStatic
        val serverValues: MutableMap<String, String> = ConcurrentHashMap(
            mapOf(
                "force_update" to """{"minimalVersion":"0.0.0"}""",
                "potemkin" to """{"state":"NONE"}""",
                "stats_article_read_sampling" to "1",
                "use_old_player" to "false",
            )
        )

        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
