/*
 * Declares the suspending source of queue data for the news screens: a tag or section id gives its
 * QueueContent or null, numbered pages come back as PaginatedArticles, and a parent id gives its
 * subsections.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.data

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PaginatedArticles
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section

/**
 * Queue content of sections and tags, their paged articles and the sections under a parent.
 */
interface QueueRespository {
    suspend fun getQueueContentForTag(tagId: String): QueueContent?

    suspend fun getQueueContentForSection(sectionId: String): QueueContent?

    /**
     * The first page may hold a different number of articles than the later ones.
     */
    suspend fun getQueuedArticles(queueId: Int, page: Int, pageSize: Int, firstPageSize: Int): PaginatedArticles

    /**
     * Unlike getQueuedArticles, every page here has the same pageSize.
     */
    suspend fun getArticlesForTag(tagId: String, page: Int, pageSize: Int): PaginatedArticles

    suspend fun getSectionsForParent(parentId: String): List<Section>
}
