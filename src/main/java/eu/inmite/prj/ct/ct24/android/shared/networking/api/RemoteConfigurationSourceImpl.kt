/*
 * Exposes Firebase Remote Config values as flows. Construction registers the defaults and seeds
 * each state flow. makeFetch then fetches and activates on an IO scope and publishes every value
 * again. Object values are parsed with Gson from JSON strings, falling back to the defaults map
 * when the service holds an empty string, and a value that fails to parse keeps the flow's
 * previous value. After close, makeFetch starts nothing.
 */
package eu.inmite.prj.ct.ct24.android.shared.networking.api

import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Questionary
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.RefreshPeriods
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.SurveyFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reads the remote configuration service. Each value is a JSON object (numbers, flags and ids are
 * plain strings) under its own key; the state flows start from the in-app defaults below and every
 * flow gets the activated values after each fetch.
 */
internal class RemoteConfigurationSourceImpl(
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance(),
) : RemoteConfigurationSource {

    /**
     * SupervisorJob keeps a failed coroutine from cancelling the scope, so later makeFetch calls
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val gson = Gson()

    init {
        // setDefaultsAsync returns before the defaults are stored, so the seeds below may still
        // read empty values. read covers that by falling back to DEFAULTS, and readSampling covers
        // it by coercion.
        remoteConfig.setDefaultsAsync(DEFAULTS)
    }

    /**
     * The !! needs valid JSON for this key in DEFAULTS, which read falls back on while the
     * defaults are not yet applied; an invalid default throws here at construction.
     */
    override val forceUpdateFlow = MutableStateFlow(read(KEY_FORCE_UPDATE, ForceUpdate::class.java)!!)
    override val inAppMessageFlow = MutableStateFlow(read(KEY_IN_APP_MESSAGE, InAppMessage::class.java)!!)
    /**
     * Questionary and refresh periods have no default, so their flows stay empty until a fetched
     * value parses; the replay of one hands the latest value to later collectors.
     */
    override val questionaryFlow = MutableSharedFlow<Questionary>(replay = 1)
    override val surveyFlow = MutableStateFlow(read(KEY_SURVEY, SurveyFeedback::class.java)!!)
    override val potemkinFlow = MutableStateFlow(read(KEY_POTEMKIN, Potemkin::class.java)!!)
    override val refershPeriodsFlow = MutableSharedFlow<RefreshPeriods>(replay = 1)
    /**
     * Before the defaults apply, getLong gives 0, and the coercion turns that into 1, the same as
     * the default.
     */
    override val statsArticleReadSampling = MutableStateFlow(readSampling())
    /**
     * Has no initial value, so the flag first reaches collectors after a publish.
     */
    override val useOldPlayerFlow = MutableSharedFlow<Boolean>(replay = 1)
    /**
     * Read as a plain string without Gson; it is empty by default.
     */
    override val liveSectionExtraStreamId = MutableStateFlow(remoteConfig.getString(KEY_LIVE_SECTION_EXTRA_STREAM_ID))

    /**
     * Fetches in the background; when the fetch fails, the last activated values are published
     * again.
     */
    override fun makeFetch() {
        // Tasks.await blocks its thread, so this work must stay on the IO dispatcher and off the
        // main thread.
        scope.launch {
            try {
                // fetchAndActivate makes the fetched values current, so publish reads them.
                Tasks.await(remoteConfig.fetchAndActivate())
            } catch (e: Exception) {
                Timber.e("Remote config: fetch failed $e")
            }
            // The state flows drop a value equal to the current one, so an unchanged config emits
            // nothing there, while the shared flows emit on every publish.
            publish()
        }
    }

    fun close() {
        // A launch on a cancelled scope never runs its body, so later makeFetch calls do nothing.
        scope.cancel()
    }

    private fun publish() {
        // Each ?.let skips a value that fails to parse, so a bad remote JSON leaves the last good
        // value in place.
        read(KEY_FORCE_UPDATE, ForceUpdate::class.java)?.let { forceUpdateFlow.value = it }
        read(KEY_IN_APP_MESSAGE, InAppMessage::class.java)?.let { inAppMessageFlow.value = it }
        // tryEmit is used because publish is not a suspending function; the replay of one keeps
        // this value for later collectors.
        read(KEY_QUESTIONARY, Questionary::class.java)?.let { questionaryFlow.tryEmit(it) }
        read(KEY_SURVEY, SurveyFeedback::class.java)?.let { surveyFlow.value = it }
        read(KEY_POTEMKIN, Potemkin::class.java)?.let { potemkinFlow.value = it }
        read(KEY_REFRESH_PERIODS, RefreshPeriods::class.java)?.let { refershPeriodsFlow.tryEmit(it) }
        // A remote 0 or a negative number still becomes 1 here.
        statsArticleReadSampling.value = readSampling()
        useOldPlayerFlow.tryEmit(remoteConfig.getBoolean(KEY_USE_OLD_PLAYER))
        liveSectionExtraStreamId.value = remoteConfig.getString(KEY_LIVE_SECTION_EXTRA_STREAM_ID)
    }

    /**
     * Null when the key holds nothing or no valid JSON; the in-app default stands in until the
     * first fetch.
     */
    private fun <T> read(key: String, type: Class<T>): T? {
        // getString gives an empty string for a key without a value, and the defaults map stands
        // in. A key missing from the map too gives an empty string, which Gson parses to null.
        val json = remoteConfig.getString(key).ifEmpty { DEFAULTS[key]?.toString().orEmpty() }
        return try {
            // Gson fills only the fields present in the JSON. For example, the survey default "{}"
            // yields a null url, and the force update default leaves both texts null.
            gson.fromJson(json, type)
        } catch (e: Exception) {
            Timber.e("Remote config: invalid $key $e")
            null
        }
    }

    // One in N article reads is reported, so N stays at least 1.
    private fun readSampling(): Int = remoteConfig.getLong(KEY_STATS_ARTICLE_READ_SAMPLING).toInt().coerceAtLeast(1)

    /**
     * These strings must match the keys defined on the remote service exactly.
     */
    private companion object {
        const val KEY_FORCE_UPDATE = "force_update"
        const val KEY_IN_APP_MESSAGE = "in_app_message"
        const val KEY_QUESTIONARY = "questionary"
        const val KEY_SURVEY = "survey"
        const val KEY_POTEMKIN = "potemkin"
        const val KEY_REFRESH_PERIODS = "refresh_periods"
        const val KEY_STATS_ARTICLE_READ_SAMPLING = "stats_article_read_sampling"
        const val KEY_USE_OLD_PLAYER = "use_old_player"
        const val KEY_LIVE_SECTION_EXTRA_STREAM_ID = "live_section_extra_stream_id"

        // Each value has the type it is read back as: JSON strings for the Gson keys, a number for
        // sampling, a Boolean for the player flag and a String for the stream id. The force update
        // default forces nothing, since no version made of non-negative numbers compares below
        // "0.0.0".
        val DEFAULTS: Map<String, Any> = mapOf(
            KEY_FORCE_UPDATE to """{"minimalVersion":"0.0.0"}""",
            // The default message is meant for no version (maxVersion 0), so none shows.
            KEY_IN_APP_MESSAGE to """{"title":"","message":"","buttonText":"","buttonLink":"","showCloseButton":true,"maxVersion":"0"}""",
            KEY_SURVEY to "{}",
            KEY_POTEMKIN to """{"state":"NONE","title":"","message":"","streamUrl":""}""",
            KEY_STATS_ARTICLE_READ_SAMPLING to 1,
            KEY_USE_OLD_PLAYER to false,
            KEY_LIVE_SECTION_EXTRA_STREAM_ID to "",
        )
    }
}
