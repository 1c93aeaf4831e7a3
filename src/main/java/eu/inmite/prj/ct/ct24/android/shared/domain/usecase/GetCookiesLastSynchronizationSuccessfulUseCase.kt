/*
 * The element type is a nullable Boolean, so collectors must decide what an unknown state means.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Reports whether the last sending of the cookies consent to the server succeeded.
 */
interface GetCookiesLastSynchronizationSuccessfulUseCase {
    operator fun invoke(): Flow<Boolean?>
}
