/*
 * Shows the onboarding pager as a full-screen about-app screen on the theme background. The screen
 * is left by navigating up when the pager calls back.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.aboutapp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.navigateUp
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.OnboardingPager
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun AboutAppScreen(
    standardNavController: StandardNavController,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg)
    ) {
        // The pager decides when to invoke this callback. navigateUp then returns to the previous
        // screen.
        OnboardingPager { standardNavController.navigateUp() } }
}
