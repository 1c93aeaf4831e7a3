/*
 * Models the large opener at the top of a queue, with its image, texts, optional video, text
 * stream and related articles, and maps the theme string from the API to an enum.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import java.util.Objects

/**
 * The big opener at the top of a queue; [superOpenerType] says which of article, section, tag or
 * url it leads to.
 */
data class SuperOpenerComponent(
    override val type: QueueComponentType = QueueComponentType.SUPER_OPENER,
    val superOpenerType: SuperOpenerType,
    val id: String,
    val buttonText: String?,
    val image: PreviewImage,
    val lead: String?,
    val title: String?,
    val relatedArticles: List<ArticleItem>?,
    val relatedArticlesTitle: String?,
    val showAuthors: Boolean?,
    val showDatePublished: Boolean?,
    val textStream: TextStreamComponent?,
    val theme: SuperOpenerTheme,
    val video: VideoComponent?,
    val videoTitle: String?,
    val article: ArticleItem? = null,
    val section: Section? = null,
    val tag: Tag? = null,
    val url: String? = null,
    val superOpenerTabletLandscapeSize: SuperOpenerTabletLandscapeSize = SuperOpenerTabletLandscapeSize.STANDARD,
) : QueueComponent() {

    /**
     * The hash covers the target fields, texts, image and related articles, but not theme, video,
     * textStream, buttonText or the display flags, so changes only in those leave it equal.
     */
    override val hash: Int
        get() = Objects.hash(id, title, lead, image, article, section, tag, url, relatedArticles)

    /**
     * OTHER has no matching target field, and UniversalOpenerType has no such value.
     */
    enum class SuperOpenerType { ARTICLE, SECTION, TAG, URL, OTHER }

    /**
     * Defaults to STANDARD unless the constructor is given LARGE.
     */
    enum class SuperOpenerTabletLandscapeSize { STANDARD, LARGE }

    enum class SuperOpenerTheme {
        BLUE,
        GOLD,
        TRANSPARENT;

        companion object {
            /**
             * Null or unknown themes fall back to BLUE.
             */
            fun fromApiString(apiString: String?): SuperOpenerTheme {
                // Matching is case-sensitive: "gold" gives GOLD, but "Gold" gives BLUE.
                return when (apiString) {
                    "gold" -> GOLD
                    "transparent" -> TRANSPARENT
                    else -> BLUE
                }
            }
        }
    }
}
