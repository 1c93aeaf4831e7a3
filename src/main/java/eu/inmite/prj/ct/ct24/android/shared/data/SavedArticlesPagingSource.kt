/*
 * Splits saved article ids into chunks of thirty and loads one chunk's articles per page through
 * the use case.
 */
package eu.inmite.prj.ct.ct24.android.shared.data

import eu.inmite.prj.ct.ct24.android.shared.core.domain.BasePagingSource
import eu.inmite.prj.ct.ct24.android.shared.domain.usecase.GetArticlesByIdsUseCase

internal class SavedArticlesPagingSource(
    private val savedArticleIds: List<String>,
    private val getArticlesByIdsUseCase: GetArticlesByIdsUseCase,
) : BasePagingSource() {

    override val pageSize: Int = 30

    // Pages are 1-based; each page loads one chunk of saved ids
    override suspend fun fetchData(page: Int) =
        savedArticleIds.chunked(pageSize)
            .getOrNull(page - 1)
            ?.let { getArticlesByIdsUseCase(it) }
            .orEmpty()
}
