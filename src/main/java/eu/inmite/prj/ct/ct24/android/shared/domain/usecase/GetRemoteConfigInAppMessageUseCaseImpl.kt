/*
 * Hands out the in-app message Flow held by the remote configuration source; nothing is fetched or
 * mapped here, so emissions come straight from that source.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import kotlinx.coroutines.flow.Flow

internal class GetRemoteConfigInAppMessageUseCaseImpl(
    private val remoteConfigurationSource: RemoteConfigurationSource
) : GetRemoteConfigInAppMessageUseCase {

    override suspend operator fun invoke(): Flow<InAppMessage> {
        return remoteConfigurationSource.inAppMessageFlow
    }
}
