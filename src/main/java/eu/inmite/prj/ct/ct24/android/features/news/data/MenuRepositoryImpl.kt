/*
 * Builds the user's menu from locally cached items combined with stored hidden-item and
 * custom-order settings, and refreshes that cache from the remote source. menuStream recomputes
 * whenever any of the three local flows emits. Downloads write the home section id and the items
 * into the local source, which then feeds menuStream. User edits and order resets go to the local
 * source through updateByUserPreference and set madeSomeChange.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuApiDataSource
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MenuRepositoryImpl(
    private val localDataSource: MenuLocalDataSource,
    private val remoteDataSource: MenuApiDataSource
) : MenuRepository {

    override val homePageSectionId: Flow<Int?>
        get() = localDataSource.homePageSectionId

    /**
     * Blocking read from the local source; the annotation declares that it can throw
     * InterruptedException.
     */
    @Throws(InterruptedException::class)
    override fun getHomePageSectionIdBlocking(): Int? =
        localDataSource.getHomePageSectionIdBlocking()

    override val menuStream: Flow<List<MenuItem>>
        get() = combine(
        localDataSource.menuStream.map { cache -> cache?.items?.map { it.toDomain() } },
        localDataSource.hiddenItemsStream,
        localDataSource.customOrderStream
    ) { items, hiddenItemsId, customOrderIds ->
        val itemsList = items ?: emptyList()
        // A null emission from any of the three local streams is treated as an empty list.
        val hiddenIds = hiddenItemsId ?: emptyList()
        val customOrder = customOrderIds ?: emptyList()

        itemsList
            .map { item ->
                item.apply {
                    // apply changes the mapped items in place, so isVisible is false exactly when
                    // the item's id is in the hidden list.
                    isVisible = !hiddenIds.contains(id)
                }
            }.let { itemsWithVisibility ->
                val remainingItems = itemsWithVisibility.filter { item ->
                    !customOrder.contains(item.id)
                }

                val customItems = itemsWithVisibility.filter { item ->
                    customOrder.contains(item.id)
                }
                // Follows the sequence of customOrder rather than the cache; ids with no matching
                // item are dropped.
                val reorderedCustomItems = customOrder.mapNotNull { orderItem ->
                    customItems.firstOrNull { it.id == orderItem }
                }

                // Custom-ordered items come first; the rest are inserted at their system position when it falls within the custom order
                val remainingItemsPositionOrder = reorderedCustomItems.toMutableList()
                remainingItems.forEach { item ->
                    if (reorderedCustomItems.size > item.systemPosition) {
                        remainingItemsPositionOrder.add(item.systemPosition, item)
                    } else {
                        remainingItemsPositionOrder.add(item)
                    }
                }
                remainingItemsPositionOrder
            }
    }

    override suspend fun downloadMenuFromAPI() {
        try {
            // A null response, or a null id or item list, leaves that part of the cache as it is.
            remoteDataSource.downloadMenu()?.let { apiResponse ->
                apiResponse.homeSectionId?.let {
                    localDataSource.cacheHomepageSectionId(it)
                }
                apiResponse.items?.let { items ->
                    localDataSource.cacheMenu(items)
                }
            }
        } catch (_: Exception) {
            // Download failures are ignored
        }
    }

    override suspend fun updateByUserPreference(items: List<MenuItem>) {
        madeSomeChange = true
        localDataSource.updateByUserPreference(items)
    }

    override suspend fun submitVisibilityChange(item: MenuItem) {
        madeSomeChange = true
        localDataSource.submitVisibilityChange(item)
    }

    override fun downloadMenu() {
        // Starts a new IO scope on each call and returns without waiting for the download.
        CoroutineScope(Dispatchers.IO).launch {
            downloadMenuFromAPI()
        }
    }

    override suspend fun resetMenuItemsOrder(callback: (List<MenuItem>) -> Unit) {
        localDataSource.menuStream.firstOrNull()?.let { cache ->
            val sortedItems = cache.items.map { it.toDomain() }.sortedBy { it.systemPosition }
            updateByUserPreference(sortedItems)
            callback(sortedItems)
            madeSomeChange = true
        }
    }

    /**
     * Set to true by every user-driven change above.
     */
    private var madeSomeChange: Boolean = false
}
