/*
 * A tag as the app uses it; both id and name may be null.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.model

data class Tag(
    val id: Int?,
    val name: String?,
    val slug: String? = null,
)
