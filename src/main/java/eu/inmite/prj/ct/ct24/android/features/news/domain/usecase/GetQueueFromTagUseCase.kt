/*
 * Contract for suspending loads of a tag's queue content, which may be null.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent

interface GetQueueFromTagUseCase {
    suspend operator fun invoke(tagId: String): QueueContent?
}
