/*
 * Turns a live broadcast from the query into a CurrentBroadcast, taking every field from the
 * current show except the last, the next show's title.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.data.api

import cz.valnovia.ct24.vecko.GetLiveBroadcastQuery
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast
import eu.inmite.prj.ct.ct24.android.utils.DateTimeUtil

fun GetLiveBroadcastQuery.LiveBroadcast.toDomain(): CurrentBroadcast {
    val id = this.current?.id
    val title = this.current?.title
    // An empty description is stored as null, so only non-empty text reaches CurrentBroadcast.
    val description = this.current?.description?.takeIf { it.isNotEmpty() && this.current != null }
        ?.let { this.current?.description }
    val previewImage = this.current?.previewImage
    val encoder = this.current?.encoder
    // A missing current or startsAt reaches the parser as the text "null", because toString runs
    // on the nullable value.
    val startsAt = DateTimeUtil.getDateTimeFromString(this.current?.startsAt.toString())
    val endsAt = DateTimeUtil.getDateTimeFromString(this.current?.endsAt.toString())
    val nextTitle = this.next?.title
    return CurrentBroadcast(id, title, description, previewImage, encoder, startsAt, endsAt, nextTitle)
}
