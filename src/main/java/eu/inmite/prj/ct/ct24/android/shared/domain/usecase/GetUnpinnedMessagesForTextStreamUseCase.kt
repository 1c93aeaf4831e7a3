/*
 * Suspending contract that loads one page of a stream's unpinned messages.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

interface GetUnpinnedMessagesForTextStreamUseCase {
    suspend operator fun invoke(streamId: String, page: Int): List<TextStreamMessage>
}
