/*
 * Base for multi-link entries: a type tag plus a content hash.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

sealed class MultiLinkInnerComponent {
    abstract val type: MultiLinkInnerType

    abstract fun getHash(): Int

    enum class MultiLinkInnerType { ARTICLE, SECTION, TAG, URL }
}
