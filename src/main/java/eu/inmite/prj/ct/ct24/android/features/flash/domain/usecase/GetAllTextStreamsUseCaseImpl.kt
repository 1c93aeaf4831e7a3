/*
 * Implements the all-streams use case by returning the repository's flash news streams unchanged,
 * so callers get whatever the repository returns or throws.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream

class GetAllTextStreamsUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository
) : GetAllTextStreamsUseCase {

    override suspend fun invoke(): List<TextStream> {
        return flashNewsRepository.getAllFlashNewsStreams()
    }
}
