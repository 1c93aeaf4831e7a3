/*
 * A section as the app uses it; only the name is always present.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

data class Section(
    val id: Int?,
    val name: String,
    val type: String?,
    val path: String?,
    val sectionSlug: String? = null,
)
