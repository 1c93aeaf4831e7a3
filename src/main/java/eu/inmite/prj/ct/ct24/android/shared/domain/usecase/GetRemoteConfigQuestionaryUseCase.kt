/*
 * Suspending contract that exposes the remote-configuration questionary as a Flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.Questionary
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigQuestionaryUseCase {
    suspend operator fun invoke(): Flow<Questionary>
}
