package eu.inmite.prj.ct.ct24.android.features.my.presentation.debugscreen.model

/**
 * Debug settings screen data
 *
 * @property lastArticleId Last used article ID
 */
data class DebugSettingsScreenState(
    val lastArticleId: String = "",
    val lastSectionId: String = "",
    val lastTagId: String = "",
    val lastFlashNewsId: String = "",
)
