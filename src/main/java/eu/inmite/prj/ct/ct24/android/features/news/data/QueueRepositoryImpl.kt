/*
 * Implements QueueRespository by forwarding each call unchanged to one of two sources: queue
 * content and child sections come from queueDataSource, and article pages come from
 * articleDataSource. Nothing is cached or mapped, so nulls, empty lists and exceptions from those
 * sources reach the caller as they are.
 */
package eu.inmite.prj.ct.ct24.android.features.news.data

import eu.inmite.prj.ct.ct24.android.features.articledetail.data.ArticlesDataSource
import eu.inmite.prj.ct.ct24.android.features.news.domain.data.QueueRespository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section

class QueueRepositoryImpl(
    private val queueDataSource: QueueDataSource,
    private val articleDataSource: ArticlesDataSource
) : QueueRespository {
    /**
     * A null from the data source, meaning no queue content for the tag, is returned as is.
     */
    override suspend fun getQueueContentForTag(tagId: String): QueueContent? {
        return queueDataSource.getQueueContentForTag(tagId)
    }

    override suspend fun getQueueContentForSection(sectionId: String): QueueContent? {
        return queueDataSource.getQueueContentForSection(sectionId)
    }

    /**
     * Both page sizes are passed through. How the first page differs from later ones is decided by
     * articleDataSource.
     */
    override suspend fun getQueuedArticles(
        queueId: Int,
        page: Int,
        pageSize: Int,
        firstPageSize: Int
    ): PaginatedArticles {
        return articleDataSource.getArticlesForQueue(queueId, page, pageSize, firstPageSize)
    }

    override suspend fun getArticlesForTag(tagId: String, page: Int, pageSize: Int): PaginatedArticles {
        return articleDataSource.getArticlesForTag(tagId, page, pageSize)
    }

    override suspend fun getSectionsForParent(parentId: String): List<Section> {
        return queueDataSource.getSectionsForParent(parentId)
    }
}
