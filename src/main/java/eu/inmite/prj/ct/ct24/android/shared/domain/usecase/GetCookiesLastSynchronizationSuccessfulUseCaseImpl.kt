/*
 * Returns the repository's flow directly, with no mapping, caching or default of its own.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.data.CookiesRepository
import kotlinx.coroutines.flow.Flow

class GetCookiesLastSynchronizationSuccessfulUseCaseImpl(
    private val cookiesRepository: CookiesRepository,
) : GetCookiesLastSynchronizationSuccessfulUseCase {
    override operator fun invoke(): Flow<Boolean?> = cookiesRepository.isLastSynchronizationSuccessful()
}
