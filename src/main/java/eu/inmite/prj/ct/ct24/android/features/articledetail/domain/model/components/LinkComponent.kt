/*
 * Models a single link block with a required href and title, an optional flag and photo, and a
 * display mode. articleIdOrNull passes href to UrlUtils to find the article behind it.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.utils.UrlUtils

data class LinkComponent(
    override val type: ArticleDetailComponent.ArticleDetailComponentType = ArticleDetailComponent.ArticleDetailComponentType.LINK,
    val flag: String?,
    val href: String,
    val linkDisplayMode: LinkComponentDisplayMode,
    val photo: PreviewImage?,
    val title: String,
) : ArticleDetailComponent() {

    /**
     * The article id when the link points at an article on the app's own web, else null.
     */
    fun articleIdOrNull(): String? = UrlUtils.getArticleIdFromUrlOrNull(href)

    enum class LinkComponentDisplayMode { STANDARD, SPECIAL }

    /**
     * The parser sits on LinkComponent's companion, not on the enum, so it is called as
     * LinkComponent.fromApiString.
     */
    companion object {
        /**
         * Only "special" selects SPECIAL; null or unknown values give STANDARD.
         */
        fun fromApiString(apiString: String?): LinkComponentDisplayMode {
            // The match is case-sensitive: only the exact string "special" gives SPECIAL, while
            // "Special" or null give STANDARD.
            return when (apiString) {
                "special" -> LinkComponentDisplayMode.SPECIAL
                else -> LinkComponentDisplayMode.STANDARD
            }
        }
    }
}
