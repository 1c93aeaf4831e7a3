/*
 * Watches one category by its numeric id; the element type is nullable, so collectors must handle
 * a null state.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsentState
import kotlinx.coroutines.flow.Flow

/**
 * Reports the state of the cookies consent category with the given id as a flow.
 */
interface GetCookieConsentByIdUseCase {
    operator fun invoke(id: Int): Flow<CookiesConsentState?>
}
