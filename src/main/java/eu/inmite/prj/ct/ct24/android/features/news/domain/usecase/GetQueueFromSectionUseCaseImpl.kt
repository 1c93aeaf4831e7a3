/*
 * Loads a section's queue content from the repository and replaces its components with the
 * hydration service's output, while copy keeps every other field.
 */
package eu.inmite.prj.ct.ct24.android.features.news.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.news.domain.data.QueueRespository
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.QueueContent
import eu.inmite.prj.ct.ct24.android.utils.ComponentHydrationService

class GetQueueFromSectionUseCaseImpl(
    private val queueRespository: QueueRespository,
    private val componentHydrationService: ComponentHydrationService
) : GetQueueFromSectionUseCase {

    override suspend operator fun invoke(sectionId: String): QueueContent? {
        // A null repository result short-circuits through ?.let, so hydration is skipped and null
        // is returned.
        return queueRespository.getQueueContentForSection(sectionId)
            ?.let { content ->
                val hydratedComponents = componentHydrationService.hydrateComponents(content.components)
                content.copy(components = hydratedComponents)
            }
    }
}
