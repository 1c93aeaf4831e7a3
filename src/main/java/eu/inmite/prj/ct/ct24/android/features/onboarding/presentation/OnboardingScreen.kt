/*
 * Drives the onboarding UI from the view model's state stream and crossfades between welcome, info
 * pager, notification-permission and loading content. User actions call back into the view model,
 * which either changes screenState or records that onboarding is complete. The screen reacts to
 * two state flags through LaunchedEffects. When requestNotificationPermission becomes true, the
 * system permission request runs on Android 13 and later, and its result goes to
 * saveOnboardingCompleted. When onboardingCompleted becomes true, the screen navigates to the main
 * screens.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.components.NotificationContent
import eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.components.WelcomeContent
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToMain
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.MainNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.OnboardingPager
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import org.koin.androidx.compose.koinViewModel

@Composable
fun OnboardingScreen(
    mainNavController: MainNavController,
    viewModel: OnboardingViewModel = koinViewModel(),
) {
    val context = LocalContext.current
    // Collection runs only while the lifecycle is at least STARTED, so the state stops updating
    // while the screen is in the background.
    val state by viewModel.screenStateStream.collectAsStateWithLifecycle()

    // The launcher has to be registered during composition, before any launch call. Both grant and
    // denial complete onboarding, and only the recorded flag differs.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            viewModel.saveOnboardingCompleted(isGranted)
        },
    )

    // Keying on the flag restarts the effect only when its value changes, so a flag that stays
    // true does not request the permission a second time.
    LaunchedEffect(state.requestNotificationPermission) {
        // Android 13 and higher handle notification on a runtime, so we have to ask user for permission
        if (state.requestNotificationPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                // Below API 33 no runtime prompt exists, so notifications count as granted.
                viewModel.saveOnboardingCompleted(true)
            }
        }
    }

    // Once the completion is stored, the main screens replace the onboarding.
    LaunchedEffect(state.onboardingCompleted) {
        if (state.onboardingCompleted) {
            mainNavController.navigateToMain()
        }
    }

    // Each change of screenState animates out the old content and animates in the new one.
    Crossfade(
        state.screenState,
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg)
            .navigationBarsPadding(),
    ) { screenState ->
        when (screenState) {
            OnboardingState.WELCOME -> {
                WelcomeContent(
                    onShowMoreClick = {
                        viewModel.updateScreenState(OnboardingState.INFO)
                    },
                    onSkipClick = {
                        checkNotificationPermissionAndContinue(viewModel, mainNavController, context)
                    },
                )
            }

            OnboardingState.INFO -> {
                OnboardingPager(
                    onContinueClick = {
                        checkNotificationPermissionAndContinue(viewModel, mainNavController, context)
                    },
                )
            }

            OnboardingState.NOTIFICATION_PERMISSION -> {
                NotificationContent(
                    onEnableNotificationsClick = {
                        viewModel.requestPermission()
                    },
                    onDecideLaterClick = {
                        viewModel.saveOnboardingCompleted(false)
                    },
                )
            }

            OnboardingState.LOADING -> {
                CommonLoadingFullScreen()
            }
        }
    }
}

/**
 * On API 33 and later, this shows the permission page only when the permission is missing. For
 * example, on API 34 with the permission already granted, or on API 31, onboarding completes at
 * once with true.
 */
private fun checkNotificationPermissionAndContinue(
    viewModel: OnboardingViewModel,
    mainNavController: MainNavController,
    context: Context,
) {
    // Android 13 and higher handle notification on a runtime, so we have to ask user for permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (!viewModel.hasNotificationPermission(context)) {
            viewModel.updateScreenState(OnboardingState.NOTIFICATION_PERMISSION)
        } else {
            viewModel.saveOnboardingCompleted(true)
        }
    } else {
        viewModel.saveOnboardingCompleted(true)
    }
}
