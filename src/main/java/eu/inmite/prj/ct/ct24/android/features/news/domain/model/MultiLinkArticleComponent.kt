/*
 * An article link inside a multi-link block, tagged ARTICLE by default.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent.MultiLinkInnerType
import java.util.Objects

data class MultiLinkArticleComponent(
    override val type: MultiLinkInnerType = MultiLinkInnerType.ARTICLE,
    val title: String?,
    val flag: String?,
    val image: PreviewImage?,
    val article: ArticleItem
) : MultiLinkInnerComponent() {
    /**
     * The hash leaves out type, so it depends only on the displayed content and the linked
     * article.
     */
    override fun getHash(): Int = Objects.hash(title, flag, image, article)
}
