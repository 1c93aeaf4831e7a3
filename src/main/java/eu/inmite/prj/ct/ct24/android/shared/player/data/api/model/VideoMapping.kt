/*
 * Maps query results into player domain models: medium metadata becomes an Episode with its video
 * indexes, the next-episode entry becomes a NextEpisode, and the daily plan becomes a TvProgram.
 * Public mappers hand nested items to private helpers, passing in context such as the parent show
 * title.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.data.api.model

import cz.valnovia.ct24.vecko.GetTvProgramQuery
import cz.valnovia.ct24.vecko.MediumMetaQuery
import cz.valnovia.ct24.vecko.fragment.CommonTvProgramFragment
import cz.alvivel.ivysilani.player.domain.NextEpisode

import eu.inmite.prj.ct.ct24.android.shared.core.ktx.fromUtcToLocalDateTime
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toLocalTime
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.Episode
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.ProgramEntry
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.TvProgram
import eu.inmite.prj.ct.ct24.android.shared.player.domain.model.VideoIndex

import java.time.Duration

/**
 * A null indexes list yields an empty list, and each index receives the medium's show title
 * through the helper's parameter.
 */
internal fun MediumMetaQuery.Data.toDomain(): Episode =
    Episode(
        episodeId = mediaMeta.idec,
        title = mediaMeta.title,
        showTitle = mediaMeta.show.title,
        indexes = mediaMeta.indexes?.map { videoIndex ->
            videoIndex.toDomain(showTitle = mediaMeta.show.title)
        } ?: emptyList(),
    )

internal fun MediumMetaQuery.NextEpisode.toDomain(): NextEpisode =
    NextEpisode(
        idec = idec,
        title = title,
        thumbnail = images.card,
        playable = isPlayable,
    )

/**
 * The API id fills both id and episodeId. Times arrive as whole seconds, e.g. startTime 90 becomes a 1
 * min 30 s offset.
 */
private fun MediumMetaQuery.Index.toDomain(showTitle: String): VideoIndex =
    VideoIndex(
        id = id,
        episodeId = id,
        showTitle = showTitle,
        title = title,
        description = description,
        imageUrl = imageUrl,
        duration = Duration.ofSeconds(duration.toLong()),
        startTime = Duration.ofSeconds(startTime.toLong()),
        stopTime = Duration.ofSeconds(stopTime.toLong()),
        visibleInPlayer = visibleInPlayer
    )

internal fun GetTvProgramQuery.Data.toDomain(): TvProgram {
    // Only the first channel plan is read; a missing plan, an empty plan list or a null program
    // gives an empty TvProgram instead of an error.
    val program = tVProgramDailyChannelsPlanV2.firstOrNull()?.program ?: emptyList()
    return TvProgram(
        program = program.map {
            it.commonTvProgramFragment.toDomainEntry()
        },
    )
}

/**
 * Length is read as minutes, e.g. length 45 gives a 45 min duration, unlike index times, which are
 * seconds.
 */
private fun CommonTvProgramFragment.toDomainEntry(): ProgramEntry {
    // end is cast to String, so any other runtime type throws ClassCastException; only end goes
    // through the UTC conversion, while startTime goes straight to toLocalTime.
    val endDatetime = (end as String).fromUtcToLocalDateTime()
    return ProgramEntry(
        id = "",
        startTime = startTime.toLocalTime(),
        endTime = endDatetime.toLocalTime(),
        title = title,
        showTitle = episodeTitle,
        description = description,
        duration = Duration.ofMinutes(length.toLong()),
        imageUrl = imageUrl
    )
}
