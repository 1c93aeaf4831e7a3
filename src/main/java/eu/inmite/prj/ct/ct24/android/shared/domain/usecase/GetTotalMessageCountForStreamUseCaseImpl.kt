/*
 * Implements the count contract by passing the stream id unchanged to the flash news repository,
 * with no checks, caching or error handling of its own.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.FlashNewsRepository

class GetTotalMessageCountForStreamUseCaseImpl(
    private val flashNewsRepository: FlashNewsRepository,
) : GetTotalMessageCountForStreamUseCase {
    override suspend fun invoke(streamId: String): Int =
        flashNewsRepository.getTotalMessageCountForStream(streamId)
}
