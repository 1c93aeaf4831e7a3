package eu.inmite.prj.ct.ct24.android.shared.domain.model

/**
 * An article the user saved; a new one is stamped with the time it is created.
 */
data class SavedArticle(
    val id: String,
    val dateSavedMillis: Long = System.currentTimeMillis(),
)
