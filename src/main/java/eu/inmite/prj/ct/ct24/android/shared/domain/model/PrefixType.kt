/*
 * Maps the prefix theme string from the API to a fixed set of styles, with UNKNOWN catching
 * everything else.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

enum class PrefixType {
    RED,
    LIVE,
    BLUE,
    GREEN,
    GOLDEN,
    UNKNOWN;

    companion object {
        /**
         * Null or unknown themes give UNKNOWN, which is drawn like RED.
         */
        fun fromApiString(apiString: String?): PrefixType {
            // Matching is exact and case-sensitive, so "Red" or " red" also gives UNKNOWN.
            return when (apiString) {
                "red" -> RED
                "live" -> LIVE
                "blue" -> BLUE
                "green" -> GREEN
                "golden" -> GOLDEN
                else -> UNKNOWN
            }
        }
    }
}
