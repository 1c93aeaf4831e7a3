/*
 * Returns the remote configuration source's refershPeriodsFlow property unchanged; that spelling
 * is the property's actual name, so renaming it in the source means updating this read as well.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.RefreshPeriods
import eu.inmite.prj.ct.ct24.android.shared.networking.api.RemoteConfigurationSource
import kotlinx.coroutines.flow.Flow

internal class GetRemoteConfigRefreshPeriodsUseCaseImpl(
    private val remoteConfigurationSource: RemoteConfigurationSource
) : GetRemoteConfigRefreshPeriodsUseCase {

    override suspend operator fun invoke(): Flow<RefreshPeriods> {
        return remoteConfigurationSource.refershPeriodsFlow
    }
}
