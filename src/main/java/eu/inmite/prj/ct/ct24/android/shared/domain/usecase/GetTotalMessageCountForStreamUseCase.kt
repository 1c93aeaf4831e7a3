/*
 * Suspending contract that returns the total message count for one stream.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

interface GetTotalMessageCountForStreamUseCase {
    suspend operator fun invoke(streamId: String): Int
}
