package eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model

/**
 * Simple data class that represents article source.
 *
 * @param id    source ID
 * @param name  source name
 */
data class Source(
    val id: Int?,
    val name: String,
)
