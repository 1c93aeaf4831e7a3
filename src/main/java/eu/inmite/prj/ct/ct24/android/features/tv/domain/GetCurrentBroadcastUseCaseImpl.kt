/*
 * Implements the current-broadcast use case by handing the card width unchanged to the TV program
 * repository and returning its result as is.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain

import eu.inmite.prj.ct.ct24.android.features.tv.domain.data.TvProgramRepository
import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast

class GetCurrentBroadcastUseCaseImpl(
    private val tvProgramRepository: TvProgramRepository,
) : GetCurrentBroadcastUseCase {

    override suspend operator fun invoke(cardWidth: Int): CurrentBroadcast {
        return tvProgramRepository.getCurrentBroadcast(cardWidth)
    }
}
