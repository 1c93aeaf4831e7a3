/*
 * Contract exposing a Flow of whether cookie consent has been completed.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import kotlinx.coroutines.flow.Flow

interface GetCookiesConsentCompletedUseCase {
    operator fun invoke(): Flow<Boolean>
}
