/*
 * Three Material3 button variants with theme defaults: an accent button with an optional icon and
 * a loading state, a plain accent text button, and a rounded play button. Each one adds a fixed
 * test tag to the caller's modifier. While loading, the icon button stays the same size because it
 * draws a spinner over its content and makes that content invisible instead of removing it. The
 * play button replaces the semantics of its subtree with the description the caller passes in.
 */
package eu.inmite.prj.ct.ct24.android.ui.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.theme.redBase
import eu.inmite.prj.ct.ct24.android.ui.theme.ctShapes

import kotlin.text.isNullOrBlank

/**
 * Loading and enabled are separate inputs. The button is disabled whenever either enabled is false
 * or isLoading is true, but only isLoading shows the spinner and hides the content.
 */
@Composable
fun PrimaryButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.queue_opener_more_about_topic_fallback),
    textStyle: TextStyle = CtTheme.typography.label16large,
    onClick: () -> Unit,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = CtTheme.colors.accent,
        contentColor = CtTheme.colors.bg
    ),
    showIcon: Boolean = true,
    iconBeforeText: Boolean = false,
    @DrawableRes iconResId: Int = R.drawable.ic_chevron_right,
    iconSize: Dp = 16.dp,

    // Loading state
    isLoading: Boolean = false,
    loadingColor: Color = CtTheme.colors.bg,
) {
    // Combine provided modifier with loading clicks handling when needed
    val buttonModifier = modifier
        .then(
            if (isLoading) Modifier.pointerInput(Unit) {
                // The loop only waits for events and never returns. Its coroutine keeps running
                // until isLoading becomes false, which drops this modifier from the chain. The
                // Unit key stops recompositions from restarting the coroutine while loading
                // continues.
                awaitPointerEventScope {
                    // Keep receiving pointer events while loading
                    while (true) {
                        awaitPointerEvent()
                    }
                }
            } else Modifier
        )
        .testTag("more_news_button")

    // Start padding depends on where the icon sits. With a leading icon the padding is 12 dp on
    // both sides. Otherwise it is 16 dp at the start and 12 dp at the end, because the trailing
    // icon already adds its own 4 dp gap.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled && !isLoading, // Disable button effect during loading
        shape = ctShapes.medium,
        colors = colors,
        contentPadding = PaddingValues(
            start = if (iconBeforeText) 12.dp else 16.dp,
            end = 12.dp,
            top = 10.dp,
            bottom = 10.dp
        )
    ) {
        // Content box to overlay spinner on top of button content
        Box {
            // Show spinner if loading
            if (isLoading) {
                // The Box takes its size from the Row below. The 20 dp spinner is centred over the
                // invisible content, so a loading button keeps its loaded width.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Center),
                    color = loadingColor,
                    strokeWidth = 2.dp
                )
            }

            // Original button content, hidden during loading
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.alpha(if (isLoading) 0f else 1f)
            ) {
                // When showIcon is true, only one of the two icon branches runs, depending on
                // iconBeforeText. The 4 dp padding is always on the side that faces the text. The
                // icon is tinted with colors.contentColor, not the disabled colour, and has no
                // content description.
                if (showIcon && iconBeforeText) {
                    Image(
                        painter = painterResource(iconResId),
                        colorFilter = ColorFilter.tint(colors.contentColor),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .height(iconSize)
                    )
                }
                Text(
                    text = text,
                    color = colors.contentColor,
                    style = textStyle
                )
                if (showIcon && !iconBeforeText) {
                    Image(
                        painter = painterResource(iconResId),
                        colorFilter = ColorFilter.tint(colors.contentColor),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .height(iconSize)
                    )
                }
            }
        }
    }
}

/**
 * The label colour comes from textColor, not from colors. A caller who passes colors with a
 * different contentColor still gets onAccent text unless they also set textColor.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = CtTheme.colors.accent
    ),
    textColor: Color = CtTheme.colors.onAccent
) {
    Button(
        modifier = modifier.testTag("continue_button"),
        onClick = onClick,
        shape = ctShapes.medium,
        colors = colors,
    ) {
        Text(
            text = text,
            color = textColor,
            style = CtTheme.typography.label16large
        )
    }
}

/**
 * The caller must supply accessibilityDescription. Assistive services read it in place of the icon
 * and label.
 */
@Composable
fun PlayButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = redBase,
        contentColor = Color.White,
        disabledContainerColor = redBase.copy(alpha = 0.75f),
        disabledContentColor = Color.White.copy(alpha = 0.75f)
    ),
    accessibilityDescription: String,  // Required for accessibility

) {
    // Add test tag for UI testing
    val testTag = Modifier.testTag("play_button")

    // Add content description for a11y
    val contentDescription = Modifier.clearAndSetSemantics {
        // clearAndSetSemantics drops the semantics of every descendant, including the Image's
        // description and role, and exposes only this description.
        this.contentDescription = accessibilityDescription
    }

    Button(
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(24.dp),
        colors = colors,
        modifier = modifier
            .then(testTag)
            .then(contentDescription),
        contentPadding = PaddingValues(
            horizontal = 20.dp,
            vertical = 10.dp,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When enabled is false, the drawable switches to the restricted icon and the tint
            // switches to disabledContentColor. The icon's own description is set only when text
            // is null. A blank but non-null text, such as "", gets neither that description nor a
            // visible label.
            Image(
                painter = painterResource(
                    if (enabled) R.drawable.ic_play
                    else R.drawable.ic_play_restricted
                ),
                contentDescription = stringResource(R.string.video_play).takeIf { text == null },
                modifier = Modifier.semantics { role = Role.Button },
                colorFilter = ColorFilter.tint(if (enabled) colors.contentColor else colors.disabledContentColor)
            )

            // The spacer and label appear only for non-blank text, so an icon-only button has no
            // trailing gap. The label colour follows the same enabled rule as the icon tint.
            if (!text.isNullOrBlank()) {
                Spacer(modifier = Modifier.width(10.dp))
                Text(
                    text = text,
                    style = CtTheme.typography.header16.copy(
                        color = if (enabled) colors.contentColor else colors.disabledContentColor
                    )
                )
            }
        }
    }
}
