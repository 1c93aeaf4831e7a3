/*
 * Repository contract for menu items and the home page section id, exposed as flows, with download
 * and user-edit operations.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem

import kotlinx.coroutines.flow.Flow

interface MenuRepository {
    val homePageSectionId: Flow<Int?>

    val menuStream: Flow<List<MenuItem>>

    @Throws(InterruptedException::class)
    fun getHomePageSectionIdBlocking(): Int?

    suspend fun submitVisibilityChange(item: MenuItem)

    /**
     * Hands the reset item list to the callback instead of returning it.
     */
    suspend fun resetMenuItemsOrder(callback: (List<MenuItem>) -> Unit)

    fun downloadMenu()

    suspend fun downloadMenuFromAPI()

    suspend fun updateByUserPreference(items: List<MenuItem>)
}
