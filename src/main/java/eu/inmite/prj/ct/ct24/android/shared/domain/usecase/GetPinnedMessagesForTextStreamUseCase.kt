/*
 * Suspending contract that returns the pinned messages of a text stream by id.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamMessage

interface GetPinnedMessagesForTextStreamUseCase {
    suspend operator fun invoke(streamId: String): List<TextStreamMessage>
}
