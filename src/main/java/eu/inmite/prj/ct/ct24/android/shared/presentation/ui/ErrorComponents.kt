/*
 * Renders full-screen error states in Compose and picks which one to show for an AppError.
 * CommonErrorHandlingComponent is the entry point: it reports the error through the caller's
 * analytics callback, then branches on the error subtype to one of four layouts. The three layouts
 * with a retry button share one skeleton: a background-filled Box holding a centred, width-capped
 * Column with an illustration, centred text and a full-width PrimaryButton wired to the caller's
 * retry lambda. Colours and text styles all come from CtTheme, so each screen follows the active
 * palette.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.GeneralErrorEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ErrorEventParameters
import eu.inmite.prj.ct.ct24.android.shared.core.data.exception.AppError
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton

/**
 * Basic error component
 */
@Composable
fun CommonErrorFullScreenMessage(message: String? = null) {
    // Takes no modifier, so it always fills the whole available space and centres its single text;
    // a null message falls back to the common string resource.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Side padding comes from the current window size, unlike the fixed 44 dp used by the
        // retry layouts below.
        Text(
            text = message ?: stringResource(R.string.error_common_error_fallback_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
            color = CtTheme.colors.onBg,
            textAlign = TextAlign.Center,
            style = CtTheme.typography.header21
        )
    }
}

/**
 * Basic error component with try again button
 */
@Composable
fun CommonErrorFullScreenMessageWithTryAgain(modifier: Modifier, message: String? = null, onTryAgainClick: () -> Unit) {
    // The caller's modifier decides the size, and the background is chained after it, so any
    // padding the caller passes stays outside the painted area.
    Box(
        modifier = modifier
            .background(CtTheme.colors.bg),
        contentAlignment = Alignment.TopStart
    ) {
        // The 44 dp padding is applied inside the 372 dp cap, so content is at most 372 − 88 = 284
        // dp wide; align(Center) overrides the parent's TopStart for this child.
        Column(
            modifier = Modifier
                .widthIn(max = 372.dp)
                .padding(horizontal = 44.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 112 dp alert-coloured circle with a 56 dp icon centred in it, so the icon takes up
            // half the badge's width.
            Box(
                modifier = Modifier
                    .size(112.dp)
                    .clip(CircleShape)
                    .background(CtTheme.colors.alert),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    modifier = Modifier
                        .size(56.dp)
                        .align(Alignment.Center),
                    painter = painterResource(id = R.drawable.ic_exclamation_mark),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = Color.White)
                )
            }
            // Gaps are 31 dp under the badge and 22 dp above the button; the other layouts reuse
            // these values in a different order.
            Spacer(modifier = Modifier.height(31.dp))

            Text(
                text = message ?: stringResource(R.string.error_common_error_fallback_message),
                modifier = Modifier
                    .fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.header21
            )
            Spacer(modifier = Modifier.height(22.dp))
            // The label uses the screen's background colour, and the button spans the full column
            // width, at most 284 dp.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.general_try_again),
                onClick = onTryAgainClick,
                textColor = CtTheme.colors.bg
            )
        }
    }
}

/**
 * Shown for network errors: same skeleton as the retry layout, but the title and message are fixed
 * string resources, so no caller text is displayed.
 */
@Composable
fun ServerUnreachableErrorComponent(modifier: Modifier, onTryAgainClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(CtTheme.colors.bg),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 372.dp)
                .padding(horizontal = 44.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 112 dp size matches the alert badge in the retry layout; the tint uses the
            // theme's disabled foreground colour.
            Image(
                modifier = Modifier
                    .size(112.dp),
                painter = painterResource(id = R.drawable.ic_connection_offline),
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = CtTheme.colors.onBgDisabled)
            )
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = stringResource(R.string.error_server_unreachable_title),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.header21
            )
            // Spacing runs 22 dp under the icon, 22 dp between title and message, and 31 dp above
            // the button.
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                text = stringResource(R.string.error_server_unreachable_message),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.body16regular
            )
            Spacer(modifier = Modifier.height(31.dp))
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.general_try_again),
                onClick = onTryAgainClick,
                textColor = CtTheme.colors.bg
            )
        }
    }
}

/**
 * Shown for both GraphQL error kinds: a theme-dependent illustration with an alert badge overlaid
 * at its bottom-right corner, a fixed title and message, and a retry button.
 */
@Composable
fun ServerSideErrorComponent(modifier: Modifier, onTryAgainClick: () -> Unit) {
    Box(
        modifier = modifier
            .background(CtTheme.colors.bg),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 372.dp)
                .padding(horizontal = 44.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This Box takes the size of its largest child: the 88 dp image plus 22 dp padding on
            // each side gives 132 dp square. The 46 dp badge aligned BottomEnd spans 86–132 dp, so
            // it overlaps the image (22–110 dp) by 24 dp.
            Box {
                // The drawable is chosen by CtTheme.isThemeInDark() each time this composes, so
                // the light and dark variants switch with the theme.
                val painterIcon = painterResource(
                    id = if (CtTheme.isThemeInDark()) R.drawable.ic_icon_forceupdate_dark else R.drawable.ic_icon_forceupdate_light
                )

                Image(
                    modifier = Modifier
                        .padding(22.dp)
                        .size(88.dp)
                        .align(Alignment.Center),
                    painter = painterIcon,
                    contentDescription = ""
                )
                // Has no size of its own, so it wraps its largest child, the 46 dp ring; the 32 dp
                // alert circle centred on it leaves a (46 − 32) / 2 = 7 dp ring showing.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Ring in the background colour around the alert badge
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(46.dp)
                            .clip(CircleShape)
                            .background(CtTheme.colors.bg)
                    )
                    // Declared after the ring, so it is drawn on top of it.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(CtTheme.colors.alert),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only the height is fixed at 18 dp, inside a 32 dp circle.
                        Image(
                            modifier = Modifier
                                .height(18.dp)
                                .align(Alignment.Center),
                            painter = painterResource(id = R.drawable.ic_exclamation_mark),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(color = Color.White)
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(22.dp))

            Text(
                text = stringResource(R.string.error_server_error_title),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.header21
            )
            // Title and message sit 5 dp apart here, tighter than the 22 dp in the unreachable
            // layout.
            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = stringResource(R.string.error_server_error_message),
                modifier = Modifier.fillMaxWidth(),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.body16regular
            )
            Spacer(modifier = Modifier.height(31.dp))

            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.general_try_again),
                onClick = onTryAgainClick,
                textColor = CtTheme.colors.bg
            )
        }
    }
}

/**
 * Logs the error to analytics and shows the component matching the error type
 */
@Composable
fun CommonErrorHandlingComponent(modifier: Modifier, error: AppError, onTryAgainClick: () -> Unit, analyticsOnErrorLog: (GeneralErrorEvent) -> Unit) {
    // Keyed on the error, so logging runs when this enters composition and again only when a
    // different error value is passed, not on every recomposition.
    LaunchedEffect(error) {
        // The analytics event carries only the error's code and message.
        analyticsOnErrorLog(GeneralErrorEvent(params = ErrorEventParameters(error.code, error.message)))
    }
    // Both GraphQL error kinds share one layout. UnknownErrorWithTryAgain passes its own message
    // through, and every other subtype falls to the else branch.
    when (error) {
        is AppError.GraphQlServerError, is AppError.GraphQlClientError -> {
            ServerSideErrorComponent(modifier = modifier, onTryAgainClick = onTryAgainClick)
        }
        is AppError.NetworkError -> {
            ServerUnreachableErrorComponent(modifier = modifier, onTryAgainClick = onTryAgainClick)
        }
        is AppError.UnknownErrorWithTryAgain -> {
            CommonErrorFullScreenMessageWithTryAgain(modifier = modifier, message = error.message, onTryAgainClick = onTryAgainClick)
        }
        else -> {
            // This branch drops both the modifier and onTryAgainClick, so these errors fill all
            // available space and offer no retry.
            CommonErrorFullScreenMessage(error.message)
        }
    }
}
