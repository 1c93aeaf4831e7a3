/*
 * Suspending contract that exposes remote-configuration refresh periods as a Flow of values.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.RefreshPeriods
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigRefreshPeriodsUseCase {
    suspend operator fun invoke(): Flow<RefreshPeriods>
}
