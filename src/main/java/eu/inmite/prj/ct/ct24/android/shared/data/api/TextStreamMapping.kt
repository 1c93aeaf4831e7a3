/*
 * Maps one text stream message fragment from a GraphQL response onto TextStreamMessage, copying
 * its plain fields as they are and converting the design string through
 * MessageDesign.fromApiString.
 */
package eu.inmite.prj.ct.ct24.android.shared.data.api

import cz.valnovia.ct24.zetko.fragment.TextStreamMessageFragment
import eu.inmite.prj.ct.ct24.android.features.articledetail.data.api.toDomain
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage
import eu.inmite.prj.ct.ct24.android.utils.resolve

fun TextStreamMessageFragment.toDomain(): TextStreamMessage =
    TextStreamMessage(
        id = id,
        pinned = pinned,
        customDate = customDate,
        design = TextStreamMessage.MessageDesign.fromApiString(design),
        shortText = shortText,
        icons = icons?.mapNotNull {
            // Null entries and entries without an image fragment are dropped, and a null icons
            // list stays null.
            it?.imageComponentFragment?.toDomain()
        },
        components = content?.mapNotNull {
            // mapNotNull drops every content item whose resolved component is null.
            it.data?.articleDetailComponents.resolve()
        }
    )
