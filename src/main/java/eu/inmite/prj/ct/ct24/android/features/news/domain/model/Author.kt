/*
 * Holds a person credited on an article; any field may be missing.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.model

data class Author(
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val shortcut: String?,
)
