/*
 * Loads a text stream's pinned messages by forwarding its id to the flash-news repository; no page
 * is taken, so one call returns the list.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

internal class GetPinnedMessagesForTextStreamUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository
) : GetPinnedMessagesForTextStreamUseCase {

    override suspend fun invoke(streamId: String): List<TextStreamMessage> {
        return flashNewsRepository.getPinnedFlashNewsMessages(streamId)
    }
}
