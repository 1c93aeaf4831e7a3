package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDTO
import java.util.Date

/**
 * The menu as last fetched, with the time it was stored.
 */
data class MenuCache(
    val timestamp: Date,
    val items: List<MenuItemDTO>,
)
