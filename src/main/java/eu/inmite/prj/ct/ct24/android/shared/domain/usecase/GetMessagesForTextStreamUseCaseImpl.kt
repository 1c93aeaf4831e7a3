/*
 * Fetches one page of a text stream by passing the stream id and page number unchanged to the
 * flash-news repository's messages-with-count call and returning its content.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository
import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent

internal class GetMessagesForTextStreamUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository
) : GetMessagesForTextStreamUseCase {

    override suspend fun invoke(streamId: String, page: Int): TextStreamContent {
        return flashNewsRepository.getFlashNewsMessagesWithCount(streamId, page)
    }
}
