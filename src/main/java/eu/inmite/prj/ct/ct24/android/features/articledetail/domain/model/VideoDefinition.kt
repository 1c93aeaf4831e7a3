/*
 * Holds the data for one video shown in an article and derives display and timing values from it.
 * Duration text, sources text and timeshift start are recomputed on each read, from the stored
 * fields and, for timeshift, the current clock. Expiry works in two steps: it keeps the
 * playability intervals that are active at a given second and takes the latest end among them,
 * then keeps that end only if it falls within three days.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model

import cz.alvivel.ivysilani.player.domain.MediaType
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.PlayableInterval
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoPlayability
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoId
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.ceil

data class VideoDefinition(
    val id: VideoId,
    val image: PreviewImage?,
    val duration: Double?,
    val title: String,
    val videoType: MediaType,
    val playlistUrlQueries: Map<String, String>,
    val sources: List<String>?,
    val isLive: Boolean,
    val playability: VideoPlayability? = null,
    val playabilityIntervals: List<PlayableInterval>? = null,
    val liveFrom: Long? = null,
    val showSidp: String? = null,
    val premier: Premier? = null,
) {

    val durationFormatted: String?
        get() {
            // Duration is divided by 60 and rounded up, so 61 gives 2 minutes, and 0 gives "0
            // minut". The Czech word form is chosen by the count: 1, then 2 to 4, then everything
            // else.
            val duration = duration ?: return null
            val minutes = ceil(duration / 60).toInt()
            val formattedMinutes =
                when (minutes) {
                    1 -> "minuta"
                    in 2..4 -> "minuty"
                    else -> "minut"
                }
            return "$minutes $formattedMinutes"
        }
    val sourcesFormatted: String?
        get() = sources?.joinToString(", ")
    val timeshiftStartTime: Long?
        get() {
            // Gives the seconds elapsed since liveFrom, or null when liveFrom is null.
            val timeSeconds = liveFrom?.let {
                (System.currentTimeMillis() / 1000) - it
            } ?: return null

            val tendencyMinutes = (timeSeconds / 60) - 3
            // No timeshift start time for streams that started at most about three minutes ago
            if (tendencyMinutes <= 0) return null
            // Both values here are in milliseconds, so this is three hours. Example: a stream
            // started 600 s ago gives 10,800,000 − (600,000 − 180,000) = 10,380,000.
            val startingPointSeconds = 3 * 60 * 60 * 1000
            val tendency = 3 * 60 * 1000
            val timeMillis = timeSeconds * 1000
            return startingPointSeconds - (timeMillis - tendency)
        }

    /**
     * Returns null when no interval is active. It also returns null when the latest end is more
     * than three days after fromEpochSeconds, and this includes the Int.MAX_VALUE used for an
     * interval with no end.
     */
    fun expirationEpochWithinThreeDays(fromEpochSeconds: Int = (System.currentTimeMillis() / 1000).toInt()): Int? {
        val expirationEpoch = latestPlayableExpirationEpoch(fromEpochSeconds) ?: return null
        val threeDaysLimit = Instant.ofEpochSecond(fromEpochSeconds.toLong()).plus(3, ChronoUnit.DAYS)
        val expirationInstant = Instant.ofEpochSecond(expirationEpoch.toLong())

        return expirationEpoch.takeUnless { expirationInstant.isAfter(threeDaysLimit) }
    }

    val isPlayableNow: Boolean
        get() = playability?.isPlayable == true

    private fun latestPlayableExpirationEpoch(forEpochSeconds: Int = (System.currentTimeMillis() / 1000).toInt()): Int? {
        val intervals = playabilityIntervals
        if (intervals.isNullOrEmpty()) return null

        // Keeps only the intervals whose playableOn accepts the given second.
        val playableIntervals = intervals.filter { interval -> interval.playableOn(forEpochSeconds) }
        if (playableIntervals.isEmpty()) return null

        // An interval without an end counts as playable indefinitely
        return playableIntervals
            .maxByOrNull { interval -> interval.playableTo ?: Int.MAX_VALUE }
            ?.playableTo
            ?: Int.MAX_VALUE
    }

    @Suppress("UnusedPrivateProperty")
    data class Premier(
        val dateTime: String?,
    )
}
