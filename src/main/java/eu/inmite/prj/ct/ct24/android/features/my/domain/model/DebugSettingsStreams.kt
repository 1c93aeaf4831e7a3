/*
 * Groups one Flow of nullable String per debug id, matching the four fields of DebugSettings.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

import kotlinx.coroutines.flow.Flow

data class DebugSettingsStreams(
    val lastArticleIdFlow: Flow<String?>,
    val lastSectionIdFlow: Flow<String?>,
    val lastTagIdFlow: Flow<String?>,
    val lastFlashNewsIdFlow: Flow<String?>
)
