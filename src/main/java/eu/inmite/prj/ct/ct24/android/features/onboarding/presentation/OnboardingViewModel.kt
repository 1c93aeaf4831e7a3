/*
 * Drives the onboarding screens through a single OnboardingScreenState. The screen asks it to
 * switch steps, checks and requests the notification permission, and finally saves the onboarding
 * result through SaveSettingsUseCase.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import eu.inmite.prj.ct.ct24.android.features.my.domain.model.Settings
import eu.inmite.prj.ct.ct24.android.features.my.domain.usecase.SaveSettingsUseCase
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseStateViewModel
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val saveSettingsUseCase: SaveSettingsUseCase,
) : BaseStateViewModel<OnboardingScreenState>(OnboardingScreenState()) {

    fun updateScreenState(screenState: OnboardingState) {
        updateState { it.copy(screenState = screenState) }
    }

    /**
     * Below Android 13 (TIRAMISU) notifications need no runtime permission, so there this returns
     * true without a check.
     */
    fun hasNotificationPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * The screen launches the dialog when it sees the flag set.
     */
    fun requestPermission() {
        updateState { it.copy(requestNotificationPermission = true) }
    }

    /**
     * Stores the onboarding as completed together with the notification choice, so the next start
     * goes straight to the main screens.
     */
    fun saveOnboardingCompleted(notificationsEnabled: Boolean) {
        // Switching to LOADING and clearing requestNotificationPermission come first, so the
        // dialog is not launched again while saving.
        updateState {
            it.copy(screenState = OnboardingState.LOADING, requestNotificationPermission = false)
        }
        viewModelScope.launch {
            saveSettingsUseCase(
                Settings(onboardingCompleted = true, notificationsEnabled = notificationsEnabled)
            )
            // Set only after the save returns; if the save throws, onboardingCompleted stays
            // false.
            updateState { it.copy(onboardingCompleted = true) }
        }
    }
}
