/*
 * Returns the remote configuration source's force-update Flow property directly; the same source
 * backs the other remote-config use cases, each reading one flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.ForceUpdate
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import kotlinx.coroutines.flow.Flow

internal class GetRemoteConfigForceUpdateUseCaseImpl(
    private val remoteConfigurationSource: RemoteConfigurationSource
) : GetRemoteConfigForceUpdateUseCase {

    override suspend operator fun invoke(): Flow<ForceUpdate> {
        return remoteConfigurationSource.forceUpdateFlow
    }
}
