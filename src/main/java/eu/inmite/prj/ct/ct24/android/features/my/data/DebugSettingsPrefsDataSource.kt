/*
 * Persists four ids from the debug screen (article, section, flash news and tag) as strings in one
 * preferences DataStore file, and exposes each id as a flow. Every getter builds a new flow mapped
 * over the store's whole data, so each flow emits again whenever any key in the file changes. Each
 * save writes a single key in its own edit transaction.
 */
package eu.inmite.prj.ct.ct24.android.features.my.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import eu.inmite.prj.ct.ct24.android.features.my.domain.DebugSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Keeps the last ids entered on the debug screen in a preferences DataStore. Each flow emits an
 * empty string until an id has been saved.
 */
class DebugSettingsPrefsDataSource(private val context: Context) : DebugSettingsRepository {

    /**
     * The preferencesDataStore delegate ties the store to the file name "debug_settings", and
     * every read and write below goes through context.dataStore.
     */
    private val Context.dataStore by preferencesDataStore(name = "debug_settings")

    /**
     * The key names are the stored identity. Renaming a key loses the value saved under the old
     * name.
     */
    private val keyLastArticleId = stringPreferencesKey("last_article_id")
    private val keyLastSectionId = stringPreferencesKey("last_section_id")
    private val keyLastFlashNewsId = stringPreferencesKey("last_flash_news_id")
    private val keyLastTagId = stringPreferencesKey("last_tag_id")

    override val lastArticleIdFlow: Flow<String> get() = read(keyLastArticleId)
    override suspend fun saveLastArticleId(id: String) = save(keyLastArticleId, id)

    override val lastSectionIdFlow: Flow<String> get() = read(keyLastSectionId)
    override suspend fun saveLastSectionId(id: String) = save(keyLastSectionId, id)

    override val lastFlashNewsIdFlow: Flow<String> get() = read(keyLastFlashNewsId)
    override suspend fun saveLastFlashNewsId(id: String) = save(keyLastFlashNewsId, id)

    override val lastTagIdFlow: Flow<String> get() = read(keyLastTagId)
    override suspend fun saveLastTagId(id: String) = save(keyLastTagId, id)

    /**
     * A missing key maps to the empty string, so collectors never see null. As a result, a saved
     * empty id can't be told apart from no id at all.
     */
    private fun read(key: Preferences.Key<String>): Flow<String> =
        context.dataStore.data.map { preferences -> preferences[key] ?: "" }

    /**
     * edit suspends until the change is written, and a failed write throws here to the caller of
     * the save method.
     */
    private suspend fun save(key: Preferences.Key<String>, id: String) {
        context.dataStore.edit { it[key] = id }
    }
}
