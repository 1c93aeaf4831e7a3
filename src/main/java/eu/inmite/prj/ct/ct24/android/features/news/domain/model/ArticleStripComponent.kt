/*
 * Models a queue strip of articles taken from a section, tag or author, together with its change
 * hash.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import java.util.Objects

/**
 * A horizontal strip of the latest articles of a section, a tag or an author; the articles are
 * filled in after the queue is loaded. With [shouldRedirect] the strip offers "show more" into
 * the section or tag.
 */
data class ArticleStripComponent(
    override val type: QueueComponentType = QueueComponentType.ARTICLE_STRIP,
    val title: String?,
    val description: String?,
    val showDatePublished: Boolean?,
    val articles: List<ArticleItem> = emptyList(),
    val section: Section? = null,
    val tag: Tag? = null,
    val author: Author? = null,
    val shouldRedirect: Boolean = false,
) : QueueComponent() {

    /**
     * Only shouldRedirect decides whether "show more" appears, so a strip with no articles can
     * still offer it.
     */
    val showMore: Boolean
        get() = shouldRedirect

    /**
     * The hash leaves out type, showDatePublished and shouldRedirect, so strips that differ only
     * in those count as unchanged.
     */
    override val hash: Int
        get() = Objects.hash(title, description, articles, section, tag, author)
}
