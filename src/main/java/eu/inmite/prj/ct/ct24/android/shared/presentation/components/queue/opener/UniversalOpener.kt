/*
 * Renders a clickable opener card for a UniversalOpenerComponent, choosing among four layouts that
 * all show an image, an optional colored prefix, a title, an optional lead and a button. The two
 * public entry points first split on context.isTablet. Both share one tablet layout, which splits
 * again on CtTheme.windowSize. On phones, the main entry overlays the text on a tall image and the
 * queue entry stacks the text below a 3:2 image. Every layout ends in UniversalOpenerInformation,
 * and every click target passes the same component back through onOpenerClick, so no state is kept
 * between calls.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.UniversalOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButtonWithIcon
import eu.inmite.prj.ct.ct24.android.ui.views.BottomSafetyGradient

/**
 * On tablets this shares UniversalOpenerTablet with UniversalOpenerInFeedView's tablet path, so
 * the two entry points differ only on phones, where this one picks the overlay layout.
 */
@Composable
fun UniversalOpenerMainView(
    modifier: Modifier = Modifier,
    universalOpenerComponent: UniversalOpenerComponent,
    onOpenerClick: (UniversalOpenerComponent) -> Unit,
) {
    val context = LocalContext.current
    // The device class comes from the Context, not from the window size. CtTheme.windowSize is
    // only consulted inside the tablet layout, so a phone in a wide window still gets a phone
    // layout.
    if (context.isTablet) {
        UniversalOpenerTablet(
            modifier = modifier,
            universalOpenerComponent = universalOpenerComponent,
            onOpenerClick = onOpenerClick,
        )
    } else {
        UniversalMainOpenerMobile(
            modifier = modifier,
            universalOpenerComponent = universalOpenerComponent,
            onOpenerClick = onOpenerClick,
        )
    }
}

/**
 * Differs from UniversalOpenerMainView only in the phone branch, which uses the stacked queue
 * layout instead of the overlay one.
 */
@Composable
fun UniversalOpenerInQueueView(
    modifier: Modifier = Modifier,
    universalOpenerComponent: UniversalOpenerComponent,
    onOpenerClick: (UniversalOpenerComponent) -> Unit,
) {
    val context = LocalContext.current
    if (context.isTablet) {
        UniversalOpenerTablet(
            modifier = modifier,
            universalOpenerComponent = universalOpenerComponent,
            onOpenerClick = onOpenerClick,
        )
    } else {
        UniversalQueueOpenerMobile(
            modifier = modifier,
            universalOpenerComponent = universalOpenerComponent,
            onOpenerClick = onOpenerClick,
        )
    }
}

/**
 * Phone overlay layout: a fixed-height box whose image is pinned to the top and whose text column
 * is pinned to the bottom, drawn in declaration order so the text sits above the image.
 */
@Composable
private fun UniversalMainOpenerMobile(
    modifier: Modifier = Modifier,
    universalOpenerComponent: UniversalOpenerComponent,
    onOpenerClick: (UniversalOpenerComponent) -> Unit,
) {
    // The box height comes from UiDimens while the image is fixed at 468.dp, so how far the
    // bottom-aligned text overlaps the image follows from that constant.
    Box(
        modifier = modifier
            .height(UiDimens.PHONE_UNIVERSAL_OPENER_HEIGHT)
            .fillMaxWidth()
            .background(CtTheme.colors.bg),
        contentAlignment = Alignment.TopStart,
    ) {
        // This layout uses the 4:5 source, cropped to fill the full width at 468.dp tall.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(468.dp)
                .align(Alignment.TopCenter),
            imageData = universalOpenerComponent.image.prefferedSrc_4_5,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // The gradient is declared between the image and the text column, so it is drawn over the
        // image but under the text. The 80.dp bottom padding lifts it off the box's bottom edge.
        BottomSafetyGradient(
            Modifier
                .padding(bottom = 80.dp)
                .align(Alignment.BottomCenter),
        )
        // The whole text column is one Button-role click target, so tapping the prefix, title or
        // lead reports the component just as the button does. Because clickable comes after
        // padding, the 16.dp side margins are outside the touch area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.BottomCenter)
                .clickable(
                    onClick = {
                        onOpenerClick(universalOpenerComponent)
                    },
                    role = Role.Button,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The prefix and its 4.dp gap appear only when both article and coloredPrefix are
            // non-null. Otherwise the title starts at the top of the column.
            universalOpenerComponent.article?.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_24,
                    modifier = Modifier,
                )
                Spacer(
                    modifier = Modifier.height(4.dp),
                )
            }
            // colorsForGradient is true only in this layout, because here the text is drawn over
            // the image and gradient rather than over the plain background.
            UniversalOpenerInformation(
                mobile = true,
                colorsForGradient = true,
                onButtonClick = onOpenerClick,
                universalOpenerComponent = universalOpenerComponent,
            )
        }
    }
}

/**
 * Tablet layout, shared by both public entry points.
 */
@Composable
private fun UniversalOpenerTablet(
    modifier: Modifier = Modifier,
    universalOpenerComponent: UniversalOpenerComponent,
    onOpenerClick: (UniversalOpenerComponent) -> Unit,
) {
    // Only WindowSize.Expanded gets the side-by-side row. Every other window size falls through to
    // the stacked column below.
    when (CtTheme.windowSize) {
        WindowSize.Expanded -> {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = CtTheme.windowSize.horizontalPadding)
                    .padding(
                        bottom = 30.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both columns have weight 1f, so they split the width left after the horizontal
                // padding evenly. For example, 1000.dp of row content gives each column 500.dp
                // before its own padding.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(
                            end = 12.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The 3:2 image takes the column width and derives its height from it, so
                    // 480.dp of width gives a 320.dp tall image.
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .aspectRatio(1.5f)
                            .fillMaxWidth(),
                        imageData = universalOpenerComponent.image.prefferedSrc_3_2,
                        contentDescription = "",
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }
                // Unlike the other layouts, this text column is not clickable. In the expanded
                // layout only the button inside UniversalOpenerInformation calls onOpenerClick.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // In the row layout the prefix goes above the title at SIZE_32 with an 8.dp
                    // gap, instead of being overlaid on the image.
                    universalOpenerComponent.article?.coloredPrefix?.let {
                        ColoredPrefixComponent(
                            prefixData = it,
                            size = ColoredPrefixSize.SIZE_32,
                            modifier = Modifier,
                        )
                        Spacer(
                            modifier = Modifier.height(8.dp),
                        )
                    }
                    UniversalOpenerInformation(
                        mobile = false,
                        colorsForGradient = false,
                        onButtonClick = onOpenerClick,
                        universalOpenerComponent = universalOpenerComponent,
                    )
                }
            }
        }

        else -> {
            // Stacked tablet layout: a 16:9 image with the prefix overlaid, then the text below
            // it.
            Column(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This box exists so the prefix can be aligned to the image's bottom-start corner.
                // It repeats the image's aspect ratio and height so both measure the same way.
                Box(
                    modifier = Modifier
                        .aspectRatio(16f / 9f)
                        .fillMaxWidth()
                        .height(400.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .aspectRatio(16f / 9f)
                            .fillMaxWidth()
                            .height(400.dp),
                        imageData = universalOpenerComponent.image.prefferedSrc_16_9,
                        contentDescription = "",
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                    // The prefix is overlaid on the image, inset 24.dp from the bottom-left
                    // corner, and is left out when the article or its prefix is null.
                    universalOpenerComponent.article?.coloredPrefix?.let {
                        ColoredPrefixComponent(
                            prefixData = it,
                            size = ColoredPrefixSize.SIZE_32,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    start = 24.dp,
                                    bottom = 24.dp,
                                ),
                        )
                    }
                }
                // Separates the image block from the text block. Unlike the overlay layout, the
                // two never overlap here.
                Spacer(
                    modifier = Modifier.height(8.dp),
                )
                // Only the text block is the click target; taps on the image area do nothing.
                Column(
                    modifier = Modifier.clickable(
                        onClick = {
                            onOpenerClick(universalOpenerComponent)
                        },
                        role = Role.Button,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    UniversalOpenerInformation(
                        mobile = false,
                        colorsForGradient = false,
                        onButtonClick = onOpenerClick,
                        universalOpenerComponent = universalOpenerComponent,
                    )
                }
            }
        }
    }
}

/**
 * Phone queue layout: the same structure as the stacked tablet layout, but with a 3:2 image, a
 * SIZE_24 prefix and phone text sizes.
 */
@Composable
private fun UniversalQueueOpenerMobile(
    modifier: Modifier = Modifier,
    universalOpenerComponent: UniversalOpenerComponent,
    onOpenerClick: (UniversalOpenerComponent) -> Unit,
) {
    // Horizontal padding follows the theme's window size, whereas the phone overlay layout uses a
    // fixed 16.dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CtTheme.windowSize.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .aspectRatio(1.5f)
                .fillMaxWidth()
                .height(250.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(1.5f)
                    .fillMaxWidth()
                    .height(250.dp),
                imageData = universalOpenerComponent.image.prefferedSrc_3_2,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // The prefix is overlaid on the image's bottom-left corner with a 16.dp inset.
            universalOpenerComponent.article?.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_24,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(
                            start = 16.dp,
                            bottom = 16.dp,
                        ),
                )
            }
        }
        Spacer(
            modifier = Modifier.height(8.dp),
        )
        // The text column fills the width and is the only click target in this layout besides the
        // button it contains.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        onOpenerClick(universalOpenerComponent)
                    },
                    role = Role.Button,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // colorsForGradient is false because the text sits below the image on the plain
            // background.
            UniversalOpenerInformation(
                mobile = true,
                colorsForGradient = false,
                onButtonClick = onOpenerClick,
                universalOpenerComponent = universalOpenerComponent,
            )
        }
    }
}

/**
 * Shared text block. `mobile` selects smaller type and a tighter title limit, while
 * `colorsForGradient` selects overlay colors for text drawn on an image.
 */
@Composable
private fun UniversalOpenerInformation(
    mobile: Boolean,
    colorsForGradient: Boolean,
    onButtonClick: (UniversalOpenerComponent) -> Unit,
    universalOpenerComponent: UniversalOpenerComponent,
) {
    // A null title is rendered as empty text; the Text itself is never skipped.
    Text(
        text = universalOpenerComponent.title.orEmpty(),
        modifier = Modifier.fillMaxWidth(),
        color = if (colorsForGradient) {
            // Overlay color is used only when the text sits on the image.
            CtTheme.colors.onOverlay
        } else {
            CtTheme.colors.onBg
        },
        textAlign = TextAlign.Start,
        maxLines = if (mobile) {
            // Titles are capped at 3 lines on phones and 4 on tablets, truncating past that limit.
            3
        } else {
            4
        },
        style = if (mobile) {
            // Phones use the 21 header style and tablets the 28 one.
            CtTheme.typography.header21
        } else {
            CtTheme.typography.header28
        },
    )
    // When the lead is null, both the text and its 8.dp top padding are omitted, so the button
    // follows the title directly.
    universalOpenerComponent.lead?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                ),
            color = if (mobile) {
                // On phones the lead follows the same color rule as the title. On tablets it
                // always uses the secondary color, whatever colorsForGradient is.
                if (colorsForGradient) {
                    CtTheme.colors.onOverlay
                } else {
                    CtTheme.colors.onBg
                }
            } else {
                CtTheme.colors.onBgSecondary
            },
            textAlign = TextAlign.Start,
            maxLines = 3,
            style = if (mobile) {
                // The lead is always capped at 3 lines; only its type size depends on `mobile`.
                CtTheme.typography.body16regular
            } else {
                CtTheme.typography.body18regular
            },
        )
    }
    // The label falls back to a string resource when buttonText is null. The button reports the
    // same component as the surrounding click targets, so every path reaches onOpenerClick with
    // identical data.
    PrimaryButtonWithIcon(
        modifier = Modifier
            .padding(
                vertical = 16.dp,
            ),
        text = universalOpenerComponent.buttonText
            ?: stringResource(R.string.queue_opener_more_about_topic_fallback),
        onClick = {
            onButtonClick(universalOpenerComponent)
        },
    )
}
