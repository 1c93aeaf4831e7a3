/*
 * Holds three Int resource IDs for an image, a title and a description.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.domain.model

data class OnboardingInfoScreen(
    val imgResId: Int,
    val titleResId: Int,
    val descriptionResId: Int,
)
