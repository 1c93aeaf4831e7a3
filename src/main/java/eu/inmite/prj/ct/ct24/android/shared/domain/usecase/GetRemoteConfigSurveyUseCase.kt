/*
 * Suspending contract that exposes remote-configuration survey feedback settings as a Flow.
 */
package eu.inmite.prj.ct.ct24.android.shared.domain.usecase

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.SurveyFeedback
import kotlinx.coroutines.flow.Flow

interface GetRemoteConfigSurveyUseCase {
    suspend operator fun invoke(): Flow<SurveyFeedback>
}
