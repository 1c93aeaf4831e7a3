/*
 * Suspending contract that exposes remote-configuration force-update values as a Flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigForceUpdateUseCase {
    suspend operator fun invoke(): Flow<ForceUpdate>
}
