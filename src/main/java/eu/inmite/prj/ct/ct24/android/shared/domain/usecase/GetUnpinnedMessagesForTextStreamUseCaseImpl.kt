/*
 * Fetches unpinned stream messages by delegating to the flash news repository.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

class GetUnpinnedMessagesForTextStreamUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository,
) : GetUnpinnedMessagesForTextStreamUseCase {
    /**
     * The page is passed through unchanged, so how pages are numbered and what an out-of-range
     * page returns are up to the repository.
     */
    override suspend fun invoke(streamId: String, page: Int): List<TextStreamMessage> =
        flashNewsRepository.getUnpinnedFlashNewsMessages(streamId, page)
}
