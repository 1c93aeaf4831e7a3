/*
 * Registers OnboardingViewModel with Koin so that koinViewModel() in OnboardingScreen can build it
 * and resolve its constructor arguments.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.di

import eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.OnboardingViewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val onboardingModule = module {
    viewModelOf(::OnboardingViewModel)
}
