/*
 * Suspending contract that exposes remote-configuration Potemkin values as a Flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Potemkin
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigPotemkinUseCase {
    suspend operator fun invoke(): Flow<Potemkin>
}
