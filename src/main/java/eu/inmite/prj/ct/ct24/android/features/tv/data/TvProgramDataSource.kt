/*
 * Declares a suspend source that returns a CurrentBroadcast for a given card width.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.data

import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast

interface TvProgramDataSource {
    suspend fun getCurrentBroadcast(cardWidth: Int): CurrentBroadcast
}
