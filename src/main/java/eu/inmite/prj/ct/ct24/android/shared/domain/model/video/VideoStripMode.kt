/*
 * Video strip mode parsed from lowercase API strings. Null or any unmatched value, including other
 * casing, falls back to UNKNOWN instead of failing.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.video

enum class VideoStripMode {
    AUTOMATIC,
    MANUAL,
    SIDP,
    UNKNOWN;

    companion object {
        fun fromApiString(apiString: String?) : VideoStripMode {
            return when (apiString) {
                "automatic" -> AUTOMATIC
                "manual" -> MANUAL
                "sidp" -> SIDP
                else -> UNKNOWN
            }
        }
    }
}
