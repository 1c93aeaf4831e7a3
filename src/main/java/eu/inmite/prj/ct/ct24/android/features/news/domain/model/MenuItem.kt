/*
 * Holds a menu entry for display. isVisible is the only mutable field, so visibility can be
 * toggled without rebuilding the item.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDestinationDTO

class MenuItem(
    val id: Int,
    val title: String,
    var isVisible: Boolean,
    val systemPosition: Int,
    val destination: MenuItemDestinationDTO
)
