/*
 * Models a queue component holding one article, a left or right layout and flags for showing
 * authors and the publication date, and turns it into an analytics interaction event. The event
 * puts the article's id (as a string) and main title into content metadata tagged as a hero image,
 * with an optional position.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import java.util.Objects

data class SimpleOpenerComponent(
    override val type: QueueComponentType = QueueComponentType.SIMPLE_OPENER,
    val article: ArticleItem,
    val layout: Layout,
    val showAuthors: Boolean,
    val showDatePublished: Boolean
) : QueueComponent() {

    /**
     * Only the article feeds the hash, so two components with the same article but a different
     * layout or different flags hash alike.
     */
    override val hash: Int
        get() = Objects.hash(article)

    enum class Layout {
        LEFT, RIGHT;

        companion object {
            /**
             * Null, unknown or differently cased values such as "LEFT" all fall back to RIGHT.
             */
            fun fromApiString(apiString: String?): Layout {
                return when (apiString) {
                    "left" -> LEFT
                    "right" -> RIGHT
                    else -> RIGHT
                }
            }
        }
    }
}

fun SimpleOpenerComponent.toItemInteractionEvent(
    position: Int? = null,
    interactionType: ItemInteractionType,
    listMetadata: ListMetadata? = null
): ItemInteractionEvent {
    return ItemInteractionEvent(
        itemMetadata = (
            ItemMetadata(
                content = ContentMetadata(
                    id = article.id.toString(),
                    title = article.mainTitle,
                    type = ItemContentType.HERO_IMAGE,
                    position = position
                )
            )
            ),
        listMetadata = (listMetadata ?: ListMetadata()),
        type = interactionType
    )
}
