/*
 * Stores the given survey feedback in the settings screen state. It is called as a suspend
 * function rather than as a FlowCollector.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.settings

import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.SurveyFeedback

internal class SurveyFeedbackCollector(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke(feedback: SurveyFeedback) {
        viewModel.updateState { state ->
            state.copy(survey = feedback)
        }
    }
}
