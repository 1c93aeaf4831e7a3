package eu.inmite.prj.ct.ct24.android.features.news.data.api

import com.squareup.moshi.JsonClass

/** Minimal section shape embedded in a menu entry. */
@JsonClass(generateAdapter = true)
data class MenuItemSectionDTO(
    val id: Int = -1,
    val name: String = "",
    val slug: String = "",
    val path: String = "",
)
