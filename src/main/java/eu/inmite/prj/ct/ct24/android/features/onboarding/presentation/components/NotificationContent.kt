/*
 * Shows the onboarding step that offers to turn on notifications, with one image-and-text block
 * above two full-width buttons. A Scaffold with an empty top bar in the theme's background colour
 * holds a scrolling column, and its paddings come from the theme's current window size. The
 * composable keeps no state: each button only calls the callback it was given. Back presses are
 * swallowed, so the buttons are the screen's only way on, and the caller's callbacks must move the
 * flow forward.
 */
package eu.inmite.prj.ct.ct24.android.features.onboarding.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.bottomPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.topPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonType
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.OnboardingImageAndDescription
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Both callbacks go straight to the buttons. The caller must leave this screen from them, because
 * the back handler below does nothing.
 */
@Composable
fun NotificationContent(
    onEnableNotificationsClick: () -> Unit,
    onDecideLaterClick: () -> Unit,
) {
    // Swallow back presses so the onboarding step can't be skipped
    BackHandler(enabled = true, onBack = {})
    // The column takes only the top inset from the scaffold and uses the window-size value for its
    // bottom padding. The scroll modifier comes after every padding, so the padding sits outside
    // the scrolled content.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {},
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = CtTheme.colors.bg
                ),
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .background(CtTheme.colors.bg)
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding())
                    .padding(top = CtTheme.windowSize.topPaddingOnboarding)
                    .padding(horizontal = CtTheme.windowSize.horizontalPaddingOnboarding)
                    .padding(bottom = CtTheme.windowSize.bottomPaddingOnboarding)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The picture and texts come from the fifth set of about-app resources, so
                // changing those resources changes this screen too.
                OnboardingImageAndDescription(
                    modifier = Modifier.weight(1f),
                    imgRes = R.drawable.ic_about_app_5,
                    titleRes = R.string.about_app_content_title_5,
                    descriptionRes = R.string.about_app_content_description_5
                )
                // This fixed 48 dp gap keeps the description apart from the button block, whatever
                // the window size.
                Spacer(Modifier.height(48.dp))
                // The fixed 88 dp height is 40 + 8 + 40. It fits two buttons 40 dp tall with the 8
                // dp spacer between them, so a taller button size would not fit in this block.
                Column(
                    modifier = Modifier.height(88.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The secondary "decide later" button is placed above the primary one, and
                    // both fill the column's width.
                    CtButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = CtButtonSize.MEDIUM_40,
                        type = CtButtonType.SECONDARY,
                        text = stringResource(R.string.about_app_button_decide_later),
                        onClick = onDecideLaterClick
                    )
                    // Gap between the two buttons; it is counted in the 88 dp block height.
                    Spacer(Modifier.height(8.dp))
                    // The primary button turns on notifications and sits lowest in the block.
                    CtButton(
                        modifier = Modifier.fillMaxWidth(),
                        size = CtButtonSize.MEDIUM_40,
                        type = CtButtonType.PRIMARY,
                        text = stringResource(R.string.about_app_button_enable_notifications),
                        onClick = onEnableNotificationsClick
                    )
                }
            }
        }
    )
}
