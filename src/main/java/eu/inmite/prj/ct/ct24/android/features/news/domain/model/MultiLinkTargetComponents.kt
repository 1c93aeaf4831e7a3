/*
 * Defines the section, tag and url kinds of multilink entry, each with a title, an optional flag
 * and image, and its own target.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent.MultiLinkInnerType
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import java.util.Objects

/**
 * onClickResolve checks this default type before it casts to this class, so the type has to stay
 * SECTION.
 */
data class MultiLinkSectionComponent(
    override val type: MultiLinkInnerType = MultiLinkInnerType.SECTION,
    val title: String?,
    val flag: String?,
    val image: PreviewImage?,
    val section: Section,
) : MultiLinkInnerComponent() {
    /**
     * The type field stays out of the hash; all three classes hash over title, flag, image and
     * their target.
     */
    override fun getHash(): Int = Objects.hash(title, flag, image, section)
}

data class MultiLinkTagComponent(
    override val type: MultiLinkInnerType = MultiLinkInnerType.TAG,
    val title: String?,
    val flag: String?,
    val image: PreviewImage?,
    val tag: Tag,
) : MultiLinkInnerComponent() {
    override fun getHash(): Int = Objects.hash(title, flag, image, tag)
}

data class MultiLinkUrlComponent(
    override val type: MultiLinkInnerType = MultiLinkInnerType.URL,
    val title: String?,
    val flag: String?,
    val image: PreviewImage?,
    val href: String,
) : MultiLinkInnerComponent() {
    override fun getHash(): Int = Objects.hash(title, flag, image, href)
}
