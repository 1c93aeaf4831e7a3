/*
 * Suspending contract that loads one page of a text stream's content by id.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.textstream.TextStreamContent

interface GetMessagesForTextStreamUseCase {
    suspend operator fun invoke(streamId: String, page: Int): TextStreamContent
}
