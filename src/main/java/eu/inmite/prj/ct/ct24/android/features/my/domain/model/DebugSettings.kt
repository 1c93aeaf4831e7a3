/*
 * Holds the last article, section, tag and flash-news ids, each defaulting to null.
 */
package eu.inmite.prj.ct.ct24.android.features.my.domain.model

data class DebugSettings(
    val lastArticleId: String? = null,
    val lastSectionId: String? = null,
    val lastTagId: String? = null,
    val lastFlashNewsId: String? = null
)
