/*
 * Exposes the TV programme lookup as a use case whose implementation forwards channel, date and
 * card width unchanged to VideoRepository.getTvProgram and returns its result, null included.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain

import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import java.time.LocalDate

interface GetTvProgramUseCase {
    /** The [channel]'s programme on [date]; null when the API has none. */
    suspend operator fun invoke(channel: String, date: LocalDate, cardWidth: Int): TvProgram?
}

class GetTvProgramUseCaseImpl(
    private val videoRepository: VideoRepository,
) : GetTvProgramUseCase {
    override suspend fun invoke(channel: String, date: LocalDate, cardWidth: Int): TvProgram? =
        videoRepository.getTvProgram(channel, date, cardWidth)
}
