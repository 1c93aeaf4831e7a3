/*
 * Models the three kinds of menu destination as a sealed class whose subclasses are marked with
 * @JsonClass to get their own adapters. Section and Tag carry a numeric id and a name; Url carries
 * only the address.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonClass

/**
 * Where a menu entry leads: a section, a tag or a web address. In JSON the kind is the "type"
 * label of menuItemDestinationAdapter.
 */
sealed class MenuItemDestinationDTO {

    @JsonClass(generateAdapter = true)
    data class Section(val id: Int, val name: String) : MenuItemDestinationDTO()

    @JsonClass(generateAdapter = true)
    data class Tag(val id: Int, val name: String) : MenuItemDestinationDTO()

    @JsonClass(generateAdapter = true)
    data class Url(val url: String) : MenuItemDestinationDTO()
}
