/*
 * Declares a store for the last article, section, flash news and tag ids, each readable as a Flow
 * and written by its own suspend save call.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain

import kotlinx.coroutines.flow.Flow

interface DebugSettingsRepository {

    val lastArticleIdFlow: Flow<String>
    suspend fun saveLastArticleId(id: String)

    val lastSectionIdFlow: Flow<String>
    suspend fun saveLastSectionId(id: String)

    val lastFlashNewsIdFlow: Flow<String>
    suspend fun saveLastFlashNewsId(id: String)

    val lastTagIdFlow: Flow<String>
    suspend fun saveLastTagId(id: String)
}
