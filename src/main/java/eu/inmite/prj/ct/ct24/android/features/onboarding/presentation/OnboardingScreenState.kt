package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation

/**
 * requestNotificationPermission asks the screen to launch the system permission dialog;
 * onboardingCompleted turns true once the completion is stored.
 */
data class OnboardingScreenState(
    val screenState: OnboardingState = OnboardingState.WELCOME,
    val requestNotificationPermission: Boolean = false,
    val onboardingCompleted: Boolean = false,
)
