/*
 * Contract for suspending loads of a section's queue content, which may be null.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent

interface GetQueueFromSectionUseCase {
    suspend operator fun invoke(sectionId: String): QueueContent?
}
