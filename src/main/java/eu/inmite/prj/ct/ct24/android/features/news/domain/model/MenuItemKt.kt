/*
 * Maps menu data from the GetMenuQuery GraphQL result into MenuResponseDTO, and maps each
 * MenuItemDTO into the MenuItem domain model.
 */
@file:JvmName("MenuItemKt")

package eu.inmite.prj.ct.ct24.android.features.news.domain.model

import cz.valnovia.ct24.zetko.GetMenuQuery
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDTO
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDestinationDTO
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuResponseDTO

/**
 * Mapper pro MenuResponseDTO
 */
fun GetMenuQuery.Get_content_menus.toDomain(): MenuResponseDTO? {
    // Only the first menu result is used; with no results the whole mapping yields null.
    val menu = this.results?.firstOrNull() ?: return null
    val id = menu.target.data?.menuTargetDataFragment?.onMenuTargetSection_Out?.entity?.id ?: return null
    // requireNoNulls throws if any child is null. Unpublished children are dropped, and so is any
    // child with no target data, an unrecognised target kind or a null id. If childrenItems itself
    // is null, the function returns null.
    val items = menu.childrenItems?.requireNoNulls()?.filter { it.publication.published }?.mapNotNull { item ->
        item.target.data?.menuTargetDataFragment?.let { menuTargetData ->
            val destination = when {
                menuTargetData.onMenuTargetSection_Out != null -> {
                    val entity = menuTargetData.onMenuTargetSection_Out.entity
                    MenuItemDestinationDTO.Section(
                        id = entity.id!!,
                        name = entity.name
                    )
                }
                menuTargetData.onMenuTargetTag_Out != null -> {
                    val entity = menuTargetData.onMenuTargetTag_Out.entity
                    MenuItemDestinationDTO.Tag(
                        id = entity.id!!,
                        name = entity.name
                    )
                }
                menuTargetData.onMenuTargetUrl_Out != null -> {
                    val url = menuTargetData.onMenuTargetUrl_Out.url
                    MenuItemDestinationDTO.Url(url)
                }
                else -> return@mapNotNull null
            }
            // Children are always flattened to an empty list, so nested menu levels are not
            // carried over.
            MenuItemDTO(
                id = item.id ?: return@mapNotNull null,
                name = item.name,
                position = item.position,
                target = destination,
                children = emptyList()
            )
        }
    } ?: return null
    return MenuResponseDTO(
        homeSectionId = id,
        items = items
    )
}

/**
 * Every mapped item starts visible. A missing position becomes 999.
 */
fun MenuItemDTO.toDomain(): MenuItem = MenuItem(
    id = this.id,
    title = this.name,
    isVisible = true,
    systemPosition = this.position ?: 999,
    destination = this.target
)
