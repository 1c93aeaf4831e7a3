/*
 * Contract returning a flow rather than a one-time list, so callers collect it instead of reading
 * it once.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.Flow

/**
 * Reports the state of every cookies consent category as a flow.
 */
interface GetAllCookiesConsentsUseCase {
    operator fun invoke(): Flow<List<CookiesConsentState>>
}
