package eu.inmite.prj.ct.ct24.android.shared.applink

import java.util.regex.Pattern

class AppLink(appLinkValue: String) {
    /** Possible app links
     * ctapp://article/[id]
     * ctapp://section/[id]
     * ctapp://tag/[id]
     * http(s) URLs are treated as external links */

    enum class AppLinkType {
        ARTICLE,
        TAG,
        SECTION,
        VIDEO,
        EXTERNAL,
        UNKNOWN;

        companion object {
            fun fromString(stringValue: String): AppLinkType {
                return when (stringValue) {
                    "article" -> ARTICLE
                    "tag" -> TAG
                    "section" -> SECTION
                    else -> UNKNOWN
                }
            }
        }
    }

    lateinit var type: AppLinkType
    var id: String? = null
    var url: String? = null
    /**
     * This must stay declared above the init block, since properties and init run in source order
     * and resolveAppLink reads it.
     */
    private val urlPattern: Pattern =
        Pattern.compile("^(https?|http)://[\\w-]+(\\.[\\w-]+)+[/#?]?.*$", Pattern.CASE_INSENSITIVE)

    /**
     * Every branch of resolveAppLink assigns type, so the lateinit property is always set once
     * construction finishes.
     */
    init {
        resolveAppLink(appLinkValue)
    }

    private fun resolveAppLink(appLinkValue: String) {
        if (appLinkValue.startsWith("ctapp://")) {
            val resolvedValues = appLinkValue.removePrefix("ctapp://").split("/")
            if (resolvedValues.size == 2) {
                type = AppLinkType.fromString(resolvedValues[0])
                id = resolvedValues[1]
            } else {
                type = AppLinkType.UNKNOWN
            }
        } else if (urlPattern.matcher(appLinkValue).matches()) {
            type = AppLinkType.EXTERNAL
            url = appLinkValue
        } else {
            type = AppLinkType.UNKNOWN
        }
    }
}
