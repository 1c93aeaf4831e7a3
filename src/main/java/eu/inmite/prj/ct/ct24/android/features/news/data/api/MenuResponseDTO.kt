package eu.inmite.prj.ct.ct24.android.features.news.data.api

/**
 * Menu response: the id of the home section and the menu [items].
 */
data class MenuResponseDTO(
    val homeSectionId: Int,
    val items: List<MenuItemDTO>,
)
