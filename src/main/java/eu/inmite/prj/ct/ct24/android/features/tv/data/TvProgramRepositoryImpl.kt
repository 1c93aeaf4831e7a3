/*
 * Implements TvProgramRepository by passing each getCurrentBroadcast call, with the card width
 * unchanged, straight to the injected data source, with no caching or mapping.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.data

import eu.inmite.prj.ct.ct24.android.features.tv.domain.data.TvProgramRepository

class TvProgramRepositoryImpl(
    private val dataSource: TvProgramDataSource,
) : TvProgramRepository {
    override suspend fun getCurrentBroadcast(cardWidth: Int) = dataSource.getCurrentBroadcast(cardWidth)
}
