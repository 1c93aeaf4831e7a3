/*
 * Repository contract supplying the current broadcast for a given card width.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain.data

import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast

interface TvProgramRepository {
    suspend fun getCurrentBroadcast(cardWidth: Int): CurrentBroadcast
}
