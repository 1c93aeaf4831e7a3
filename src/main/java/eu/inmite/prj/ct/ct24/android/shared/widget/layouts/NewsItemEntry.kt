/*
 * One widget news item, read and written as JSON through a Moshi-generated adapter.
 */
package eu.inmite.prj.ct.ct24.android.shared.widget.layouts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsItemEntry(
	val id: Int,
	val title: String,
	val published: Int?,
	val localImagePath: String?,
)
