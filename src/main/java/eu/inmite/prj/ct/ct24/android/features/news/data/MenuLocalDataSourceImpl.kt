/*
 * Stores the menu state in one preferences DataStore and exposes each part as a flow mapped from
 * the store's data. The menu is written as JSON through the Moshi adapter, wrapped together with
 * the time of writing. Hidden items and the custom order are id lists joined with commas and
 * parsed back leniently. Each edit is one DataStore transaction, so the read-then-write in
 * submitVisibilityChange works on the latest stored list.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.squareup.moshi.Moshi
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDTO
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuCache
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuCacheJsonAdapter
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Date

/**
 * Keeps the downloaded menu (as JSON, with the time it was cached), the homepage section id and
 * the user's hidden items and custom order in a preferences DataStore. Id lists are stored as
 * comma-separated text.
 */
class MenuLocalDataSourceImpl(
    private val context: Context,
    moshi: Moshi,
) : MenuLocalDataSource {

    private val Context.dataStore by preferencesDataStore(name = "menu")
    /**
     * The adapter is built once from the injected Moshi and serves both writing and reading the
     * cache.
     */
    private val menuCacheAdapter = MenuCacheJsonAdapter(moshi)

    /**
     * The key names are the stored identity. Renaming one loses what was saved under the old name.
     */
    private val keyMenuCache = stringPreferencesKey("menu_cache")
    /**
     * The homepage section id is kept under an int key, unlike the id lists, which are stored as
     * text.
     */
    private val keyHomepageSectionId = intPreferencesKey("homepage_section_id")
    private val keyHiddenItems = stringPreferencesKey("hidden_items")
    private val keyCustomOrder = stringPreferencesKey("custom_order")

    override val hiddenItemsStream: Flow<List<Int>> get() = readIds(keyHiddenItems)

    /**
     * Null until a menu has been cached, or when the cached JSON can't be read.
     */
    override val menuStream: Flow<MenuCache?>
        get() = context.dataStore.data.map { preferences ->
            preferences[keyMenuCache]?.let { json ->
                try {
                    // JSON that doesn't match MenuCache makes fromJson throw. The catch turns that
                    // into null, the same as an empty cache, until cacheMenu overwrites the value.
                    menuCacheAdapter.fromJson(json)
                } catch (e: Exception) {
                    Timber.e("Menu cache: unreadable $e")
                    null
                }
            }
        }

    override val homePageSectionId: Flow<Int?>
        get() = context.dataStore.data.map { preferences -> preferences[keyHomepageSectionId] }

    /**
     * Blocks the calling thread until the DataStore's first value has been read from disk. An
     * interrupt while waiting surfaces as InterruptedException, which the annotation declares for
     * Java callers.
     */
    @Throws(InterruptedException::class)
    override fun getHomePageSectionIdBlocking(): Int? = runBlocking { homePageSectionId.first() }

    override val customOrderStream: Flow<List<Int>> get() = readIds(keyCustomOrder)

    /**
     * Date() stamps the cache with the moment of writing, and readers get that time back in
     * MenuCache. The new JSON replaces the whole previous menu.
     */
    override suspend fun cacheMenu(menu: List<MenuItemDTO>) {
        val json = menuCacheAdapter.toJson(MenuCache(Date(), menu))
        context.dataStore.edit { it[keyMenuCache] = json }
    }

    override suspend fun cacheHomepageSectionId(id: Int) {
        context.dataStore.edit { it[keyHomepageSectionId] = id }
    }

    /**
     * The id is removed first so the list never holds it twice. For example, with hidden "3,7":
     * item 7 made visible stores "3", and item 7 hidden again stores "3,7", not "3,7,7".
     */
    override suspend fun submitVisibilityChange(item: MenuItem) {
        context.dataStore.edit { preferences ->
            val hidden = preferences[keyHiddenItems].toIds() - item.id
            preferences[keyHiddenItems] = (if (item.isVisible) hidden else hidden + item.id).toText()
        }
    }

    /**
     * Stores the items' order as the custom order and their visibility as the hidden items.
     */
    override suspend fun updateByUserPreference(items: List<MenuItem>) {
        // Both keys are written in one edit, so readers never see the new order paired with the
        // old hidden set. For example, items 4, 2 and 9, with 2 invisible, store order "4,2,9" and
        // hidden "2".
        context.dataStore.edit { preferences ->
            preferences[keyCustomOrder] = items.map { it.id }.toText()
            preferences[keyHiddenItems] = items.filter { !it.isVisible }.map { it.id }.toText()
        }
    }

    private fun readIds(key: Preferences.Key<String>): Flow<List<Int>> =
        context.dataStore.data.map { preferences -> preferences[key].toIds() }

    /**
     * The parse is lenient: a null value gives an empty list, and pieces that aren't integers are
     * dropped. For example, "5,,x,8" gives [5, 8], and "" gives an empty list.
     */
    private fun String?.toIds(): List<Int> = this?.split(',')?.mapNotNull { it.toIntOrNull() }.orEmpty()

    /**
     * An empty list gives the empty string, which toIds reads back as an empty list.
     */
    private fun List<Int>.toText(): String = joinToString(",")
}
