/*
 * Suspending contract that exposes the remote-configuration in-app message as a Flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigInAppMessageUseCase {
    suspend operator fun invoke(): Flow<InAppMessage>
}
