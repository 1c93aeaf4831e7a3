/*
 * Models a queue opener with image, title, lead and button text, where openerType picks which
 * target field counts.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import java.util.Objects

/**
 * An opener leading to an article, a section, a tag or a url, as [openerType] says.
 */
data class UniversalOpenerComponent(
    override val type: QueueComponentType = QueueComponentType.UNIVERSAL_OPENER,
    val openerType: UniversalOpenerType,
    val buttonText: String?,
    val image: PreviewImage,
    val lead: String?,
    val title: String?,
    val article: ArticleItem? = null,
    val section: Section? = null,
    val tag: Tag? = null,
    val url: String? = null,
) : QueueComponent() {

    /**
     * The hash includes openerType but leaves out type and buttonText.
     */
    override val hash: Int
        get() = Objects.hash(openerType, title, lead, image, article, section, tag, url)

    /**
     * Each value pairs with one target field: article, section, tag or url.
     */
    enum class UniversalOpenerType { ARTICLE, SECTION, TAG, URL }
}
