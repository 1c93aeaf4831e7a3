/*
 * Models a queue block that embeds article body components under an optional title.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import java.util.Objects

/**
 * Article components placed directly in a queue.
 */
data class NestedContentComponent(
    override val type: QueueComponentType = QueueComponentType.NESTED_CONTENT,
    val title: String?,
    val components: List<ArticleDetailComponent>?,
) : QueueComponent() {

    /**
     * Hashes the title and the component list, leaving type out.
     */
    override val hash: Int
        get() = Objects.hash(title, components)
}
