package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components

import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata

/**
 * Converts a [ContentLinkMetadata] into an [ItemInteractionEvent].
 *
 * This mapping defines, for each supported content type, how identifiers,
 * item names, and content types are translated and attached to analytics events.
 *
 * @param position The position of this item in the list, if applicable.
 * @param interactionType The type of interaction that occurred on the item.
 * @param listMetadata The parent list metadata if available. If not provided, it will be built from defaults.
 *
 * @return An [ItemInteractionEvent] instance ready for analytics reporting.
 */
fun ContentLinkMetadata.toItemInteractionEvent(
   position: Int? = null,
   interactionType: ItemInteractionType,
   listMetadata: ListMetadata? = null,
): ItemInteractionEvent {
   // Used as an expression with no else branch, so every new ContentLinkMetadata subtype needs a
   // mapping here before this compiles. Title always becomes the item name; UrlLink uses its href
   // string as the id.
   val (itemId, contentType, itemName) = when (this) {
      is ContentLinkMetadata.TagLink -> Triple(
         first = tag.id.toString(),
         second = ItemContentType.TAG,
         third = title,
      )

      is ContentLinkMetadata.ArticleLink -> Triple(
         first = article.id.toString(),
         second = ItemContentType.ARTICLE,
         third = title,
      )

      is ContentLinkMetadata.SectionLink -> Triple(
         first = section.id.toString(),
         second = ItemContentType.SECTION,
         third = title,
      )

      is ContentLinkMetadata.TextStreamLink -> Triple(
         first = textStreamId.toString(),
         second = ItemContentType.TEXT_STREAM,
         third = title,
      )

      is ContentLinkMetadata.UrlLink -> Triple(
         first = href.toString(),
         second = ItemContentType.LINK,
         third = title,
      )
   }

   // siteAware is always false for these links. position stays null when the link is not shown in
   // a list.
   val item = ItemMetadata(
      false,
      content = ContentMetadata(
         id = itemId,
         title = itemName,
         type = contentType,
         position = position,
      ),
   )

   // Without caller metadata, the event gets a ListMetadata built from its default values.
   return ItemInteractionEvent(
      itemMetadata = item,
      listMetadata = listMetadata ?: ListMetadata(),
      type = interactionType,
   )
}
