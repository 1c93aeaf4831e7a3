/*
 * Suspending, invokable contract that yields the current broadcast for a given card width.
 */
package eu.inmite.prj.ct.ct24.android.features.tv.domain

import eu.inmite.prj.ct.ct24.android.features.tv.domain.model.CurrentBroadcast

interface GetCurrentBroadcastUseCase {
    suspend operator fun invoke(cardWidth: Int): CurrentBroadcast
}
