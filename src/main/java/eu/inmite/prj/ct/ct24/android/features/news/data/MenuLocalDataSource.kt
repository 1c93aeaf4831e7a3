/*
 * Local menu storage that exposes the hidden item ids, the cached menu, the home page section id
 * and the custom order as flows, with suspending writes.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDTO
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuCache
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

import kotlinx.coroutines.flow.Flow

interface MenuLocalDataSource {
    val hiddenItemsStream: Flow<List<Int>>

    val menuStream: Flow<MenuCache?>

    val homePageSectionId: Flow<Int?>

    /**
     * Synchronous counterpart of homePageSectionId, declared to throw InterruptedException if the
     * waiting thread is interrupted.
     */
    @Throws(InterruptedException::class)
    fun getHomePageSectionIdBlocking(): Int?

    val customOrderStream: Flow<List<Int>>

    suspend fun cacheMenu(menu: List<MenuItemDTO>)

    suspend fun cacheHomepageSectionId(id: Int)

    suspend fun submitVisibilityChange(item: MenuItem)

    suspend fun updateByUserPreference(items: List<MenuItem>)
}
