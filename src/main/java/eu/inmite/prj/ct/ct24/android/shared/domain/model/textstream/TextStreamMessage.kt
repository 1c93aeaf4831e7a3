/*
 * Domain model of one stream message: its pin flag, time, content components, icons and a design
 * parsed from the API string. customDate is an Int of seconds, so converting it to milliseconds
 * must go through Long, because 1,700,000,000 times 1000 would overflow Int.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage

/**
 * One message of a text stream; customDate is in epoch seconds.
 */
data class TextStreamMessage(
    val id: Int?,
    val pinned: Boolean?,
    val customDate: Int?,
    val design: MessageDesign,
    val shortText: String?,
    val icons: List<PreviewImage>?,
    val components: List<ArticleDetailComponent>?,
) {
    enum class MessageDesign {
        BASIC,
        GOLD,
        RED,
        BLUE,
        UNKNOWN;

        companion object {
            fun fromApiString(apiString: String?): MessageDesign {
                // Exact, case-sensitive match; "Gold", an unlisted value or null all give UNKNOWN.
                return when (apiString) {
                    "basic" -> BASIC
                    "gold" -> GOLD
                    "red" -> RED
                    "blue" -> BLUE
                    else -> UNKNOWN
                }
            }
        }
    }
}
