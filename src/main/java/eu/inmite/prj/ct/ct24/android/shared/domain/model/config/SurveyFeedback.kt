package eu.inmite.prj.ct.ct24.android.shared.domain.model.config

/**
 * Where "report an error" in the settings leads; no item is shown without a url.
 */
data class SurveyFeedback(
    val url: String?,
)
