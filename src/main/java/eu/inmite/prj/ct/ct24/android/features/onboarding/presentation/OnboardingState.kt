/*
 * Names the onboarding steps, including LOADING while the completion is being saved.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation

/**
 * The step of the onboarding that OnboardingScreen shows.
 */
enum class OnboardingState {
    WELCOME,
    INFO,
    NOTIFICATION_PERMISSION,
    LOADING,
}
