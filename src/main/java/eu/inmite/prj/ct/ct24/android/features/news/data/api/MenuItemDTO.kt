/*
 * A menu node for Moshi whose children nest the same type and become an empty list when the JSON
 * omits them.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItemDTO(
    val id: Int,
    val name: String,
    val position: Int?,
    val target: MenuItemDestinationDTO,
    val children: List<MenuItemDTO> = emptyList()
)
