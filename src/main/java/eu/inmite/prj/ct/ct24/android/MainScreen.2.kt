package eu.inmite.prj.ct.ct24.android

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomMenuPadding
import eu.inmite.prj.ct.ct24.android.shared.navigation.StandardAppNavHost
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateToCookiesMain
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardStartDestinationArg
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.CookiesDialog
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppState
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager

@Composable
private fun MainContent(
    arg: StandardStartDestinationArg,
    hostController: NavHostController,
    navController: NavController,
    sheetState: SheetState,
    sheetHeight: Dp,
    peekHeight: Dp,
    appState: AppState,
    appStateManager: AppStateManager,
    audioPlayerData: AppState.AudioPlayerData?,
    bottomMenuVisible: Boolean,
    context: Context,
    it: PaddingValues,
) {
    // Main content
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        StandardAppNavHost(
            arg.startingDestination,
            hostController,
            navController,
            Modifier
                .fillMaxSize()
                .background(CtTheme.colors.bg)
                .padding(
                    bottom = if (sheetState.currentValue == SheetValue.Hidden) {
                        // A hidden sheet takes no space, so the content reaches the bottom edge.
                        0.dp
                    } else {
                        // Reserve only the part of the sheet above its peek. A 120dp sheet with a
                        // 56dp peek gives 64dp.
                        sheetHeight - peekHeight
                    }
                )
        )

        // The dialog covers the nav host until consent is completed. This is rechecked on every
        // recomposition.
        if (!appState.cookiesConsentCompleted) {
            // This can be null outside an Activity. Dismissing the dialog then does nothing
            // instead of finishing the app.
            val activity = LocalActivity.current
            val controller = StandardNavController(hostController)

            // Adjusting settings stores a full decline before opening the cookie screens, so all
            // cookies start declined there.
            CookiesDialog(
                onAcceptAllClicked = {
                    appStateManager.acceptAllCookies()
                },
                onRejectClicked = {
                    appStateManager.declineAllCookies()
                },
                onAdjustSettingsClicked = {
                    appStateManager.declineAllCookies()

                    navigateToCookiesMain(controller)
                },
                onDismissed = {
                    activity?.finish()
                },
            )
        }

        // The message sits above the audio player, the navigation bar or the bottom menu
        val inAppMessageModifier = Modifier
            .align(Alignment.BottomCenter)
            .then(
                if (audioPlayerData != null) {
                    // The audio player takes priority over the bottom menu, so the message sits
                    // above the full sheet height.
                    Modifier.padding(bottom = sheetHeight)
                } else if (!bottomMenuVisible) {
                    // With no bottom menu, only the system navigation bar inset is kept clear.
                    Modifier.windowInsetsPadding(WindowInsets.navigationBars)
                } else {
                    Modifier.bottomMenuPadding()
                }
            )
        // onboardingCompleted must be exactly true. A null value counts as not completed, so the
        // message stays hidden.
        AnimatedVisibility(
            visible = appState.inAppMessage != null &&
                    appState.inAppMessage?.shouldHit(context) == true &&
                    !appState.inAppMessageClosed &&
                    appState.onboardingCompleted == true,
            modifier = inAppMessageModifier,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            InAppMessageComponent(
                modifier = Modifier,
                message = appState.inAppMessage,
                onDismiss = {
                    appStateManager.closeInAppMessage()
                },
                onEvent = {},
                controller = StandardNavController(hostController)
            )
        }
    }
}
