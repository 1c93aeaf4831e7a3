/*
 * A queue component holding a list of inner links.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueComponent.QueueComponentType

data class MultiLinkComponent(
    override val type: QueueComponentType = QueueComponentType.MULTI_LINK,
    val linkList: List<MultiLinkInnerComponent>?
) : QueueComponent() {
    /**
     * Sums the inner hashes, so reordering the links gives the same value. A null or empty list
     * gives 0, and Int overflow wraps.
     */
    override val hash: Int
        get() = linkList?.sumOf { it.getHash() } ?: 0
}
