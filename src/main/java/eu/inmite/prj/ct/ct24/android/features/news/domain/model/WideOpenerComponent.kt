/*
 * Data model for a wide opener queue component wrapping one article; its hash covers only the
 * article, not showBackground.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import java.util.Objects

data class WideOpenerComponent(
    override val type: QueueComponent.QueueComponentType = QueueComponent.QueueComponentType.WIDE_OPENER,
    val showBackground: Boolean,
    val article: ArticleItem
) : QueueComponent() {
    override val hash: Int
        get() = Objects.hash(article)
}
