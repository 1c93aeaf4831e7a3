/*
 * Looks up a single text stream by passing the id straight to the repository and returning its
 * answer unchanged, including null.
 */
package eu.inmite.prj.ct.ct24.android.features.flash.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStream

internal class GetTextStreamUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository
) : GetTextStreamUseCase {
    override suspend operator fun invoke(streamId: String): TextStream? {
        return flashNewsRepository.getFlashNewsStream(streamId)
    }
}
