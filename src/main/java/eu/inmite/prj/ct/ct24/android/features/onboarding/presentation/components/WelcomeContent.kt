/*
 * Draws the onboarding welcome screen: a logo with a title and description above two full-width
 * buttons, skip and show more. Navigation is left to the caller, since the two lambdas are the
 * screen's only outputs. The system back gesture goes to the same skip callback as the skip
 * button. The layout is one scrolling column whose outer padding combines the Scaffold's top inset
 * with onboarding paddings that depend on the theme's window size.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getBottomPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getTopWelcomePaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.OnboardingImageAndDescription
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Keeps no state of its own apart from the remembered scroll position, and each callback runs on
 * every tap or back press with no guard against repeats.
 */
@Composable
fun WelcomeContent(
    onShowMoreClick: () -> Unit,
    onSkipClick: () -> Unit,
) {
    // Back is intercepted for as long as this is composed, so pressing back acts as skip instead
    // of leaving the screen.
    BackHandler(enabled = true, onSkipClick)

    // Only the top side of the Scaffold's inner padding is applied below, and its other sides are
    // ignored.
    Scaffold {
        // The paddings come before verticalScroll, so they stay fixed around the viewport while
        // the content scrolls inside them. The two top paddings add up: the Scaffold inset first,
        // then the window-size spacing.
        Column(
            modifier = Modifier
                .background(CtTheme.colors.bg)
                .fillMaxSize()
                .padding(top = it.calculateTopPadding())
                .padding(top = CtTheme.windowSize.getTopWelcomePaddingOnboarding())
                .padding(horizontal = CtTheme.windowSize.getHorizontalPaddingOnboarding())
                .padding(bottom = CtTheme.windowSize.getBottomPaddingOnboarding())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            OnboardingImageAndDescription(
                modifier = Modifier.weight(1f),
                imgRes = R.drawable.ic_app_logo,
                titleRes = R.string.about_app_welcome_title,
                descriptionRes = R.string.about_app_welcome_description,
            )

            // Fixed 48dp gap between the description block and the buttons.
            Spacer(modifier = Modifier.height(48.dp))

            // Fixed 88dp box that stacks skip above show more.
            Column(
                modifier = Modifier.height(88.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CtButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = CtButtonSize.MEDIUM_40,
                    type = CtButtonType.SECONDARY,
                    text = stringResource(R.string.about_app_button_skip),
                    onClick = onSkipClick,
                )

                Spacer(modifier = Modifier.height(8.dp))

                CtButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = CtButtonSize.MEDIUM_40,
                    type = CtButtonType.PRIMARY,
                    text = stringResource(R.string.about_app_button_show_more),
                    onClick = onShowMoreClick,
                )
            }
        }
    }
}
