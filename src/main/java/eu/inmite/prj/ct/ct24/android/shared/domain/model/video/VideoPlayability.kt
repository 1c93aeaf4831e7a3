/*
 * Models whether a video can be played, with an optional API status and optional extra parameters
 * such as a channel.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.video

data class VideoPlayability(
    val isPlayable: Boolean,
    val status: Status?,
    val statusParams: StatusParams? = null
) {
    enum class Status {
        AVAILABLE_VOD,
        LIVE,
        MISSING_VIDEO_SHORT,
        EMBARGO_PARTS_ONLY_SHORT,
        MISSING_LICENCE_NOW,
        EXPIRATION;

        companion object {
            /**
             * Matching is exact and case-sensitive against the constant names. Null or any unknown
             * string yields null rather than throwing, so callers must handle a missing status.
             */
            fun fromApiString(apiString: String?): Status? = when (apiString) {
                "AVAILABLE_VOD" -> AVAILABLE_VOD
                "LIVE" -> LIVE
                "MISSING_VIDEO_SHORT" -> MISSING_VIDEO_SHORT
                "EMBARGO_PARTS_ONLY_SHORT" -> EMBARGO_PARTS_ONLY_SHORT
                "MISSING_LICENCE_NOW" -> MISSING_LICENCE_NOW
                "EXPIRATION" -> EXPIRATION
                else -> null
            }
        }
    }

    data class StatusParams(
        val channel: String?
    )
}
