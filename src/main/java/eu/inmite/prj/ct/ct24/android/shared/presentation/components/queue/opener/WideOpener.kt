/*
 * Draws a wide article teaser card, the "opener", in a main variant and a queue variant. Each
 * public entry point reads `isTablet` from the current context: on a tablet both entry points use
 * the same tablet layout, and on a phone each uses its own layout. Every layout makes its whole
 * card a combined click target that passes the component's article to `onOpenerClick` on tap and
 * to `onLongPress` on long press. The `showBackground` flag switches the title area between a blue
 * gradient strip and a safety gradient laid over the image. The `isSavedToMy` flag adds a bookmark
 * icon, or an equal-width spacer in its place.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.opener

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.WideOpenerComponent
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.UiDimens
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.BottomSafetyGradient
import eu.inmite.prj.ct.ct24.android.ui.views.LeftSafetyGradient
import eu.inmite.prj.ct.ct24.android.ui.views.blueBackgroundGradient
import eu.inmite.prj.ct.ct24.android.ui.views.blueBackgroundGradientTransparent

/**
 * Main-position entry point. It only picks a layout by device class and passes every argument
 * through unchanged, so all three layouts take the same inputs.
 */
@Composable
fun WideOpenerMainView(
    modifier: Modifier = Modifier,
    wideOpenerComponent: WideOpenerComponent,
    onOpenerClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isSavedToMy: Boolean
) {
    // The device check is made on each composition from the current context. The two branches
    // differ only in which layout they call.
    val isTablet = LocalContext.current.isTablet()
    if (isTablet) {
        WideOpenerTablet(
            modifier = modifier,
            wideOpenerComponent = wideOpenerComponent,
            onOpenerClick = onOpenerClick,
            onLongPress = onLongPress,
            isSavedToMy = isSavedToMy
        )
    } else {
        WideMainOpenerMobile(
            modifier = modifier,
            wideOpenerComponent = wideOpenerComponent,
            onOpenerClick = onOpenerClick,
            onLongPress = onLongPress,
            isSavedToMy = isSavedToMy
        )
    }
}


/**
 * Queue-position entry point. It differs from the main one only on phones, where it uses the
 * stacked image-then-title layout instead of the overlay layout.
 */
@Composable
fun WideOpenerInQueueView(
    modifier: Modifier = Modifier,
    wideOpenerComponent: WideOpenerComponent,
    onOpenerClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isSavedToMy: Boolean
) {
    val isTablet = LocalContext.current.isTablet()
    if (isTablet) {
        WideOpenerTablet(
            modifier = modifier,
            wideOpenerComponent = wideOpenerComponent,
            onOpenerClick = onOpenerClick,
            onLongPress = onLongPress,
            isSavedToMy = isSavedToMy
        )
    } else {
        WideQueueOpenerMobile(
            modifier = modifier,
            wideOpenerComponent = wideOpenerComponent,
            onOpenerClick = onOpenerClick,
            onLongPress = onLongPress,
            isSavedToMy = isSavedToMy
        )
    }
}

/**
 * Phone layout for the main opener: a fixed-height box with the image at the top and the prefix
 * and title column pinned to its bottom edge, so the text overlaps the image.
 */
@Composable
private fun WideMainOpenerMobile(
    modifier: Modifier = Modifier,
    wideOpenerComponent: WideOpenerComponent,
    onOpenerClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isSavedToMy: Boolean
) {
    // The clickable comes last in the chain, so the tap and ripple area covers the full
    // fixed-height box. The interaction source is remembered so its state survives recomposition.
    Box(
        modifier = modifier
            .height(UiDimens.PHONE_WIDE_OPENER_HEIGHT)
            .fillMaxWidth()
            .background(CtTheme.colors.bg)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { onLongPress(wideOpenerComponent.article) },
                onClick = { onOpenerClick(wideOpenerComponent.article) }
            )
    ) {
        // The image height is fixed at 468.dp, separate from the box height, and cropped from the
        // 4:5 source. It is composed first, so every later child draws on top of it.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxWidth()
                .height(468.dp)
                .align(Alignment.TopCenter),
            imageData = wideOpenerComponent.article.previewImage.prefferedSrc_4_5,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // Without the blue strip, a bottom gradient sits between the image and the text in drawing
        // order. This keeps the `onOverlay` title readable over the picture.
        if (!wideOpenerComponent.showBackground)
            BottomSafetyGradient(modifier = Modifier.align(Alignment.BottomCenter))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        ) {
            // The coloured prefix is optional. When it is null, neither the prefix nor its spacer
            // is emitted, and the title row starts at the top of the column.
            wideOpenerComponent.article.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_24,
                    modifier = Modifier
                        .padding(start = 16.dp)
                )

                // The gap below the prefix is 16.dp above the blue strip and 8.dp when the title
                // sits directly on the image.
                Spacer(Modifier.height(if (wideOpenerComponent.showBackground) 16.dp else 8.dp))
            }

            // Padding is chained after the optional gradient background, so the gradient also
            // fills the padded area around the title.
            Row(
                modifier = (if (wideOpenerComponent.showBackground) Modifier
                    .fillMaxWidth()
                    .background(brush = blueBackgroundGradientTransparent)
                else Modifier
                    .fillMaxWidth())
                    .padding(start = 16.dp, end = 16.dp, top = 15.dp, bottom = 8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // `weight(1f)` gives the title all the row width left after the trailing slot. A
                // null title renders as an empty string, and long titles are cut at four lines
                // with an ellipsis.
                Text(
                    text = wideOpenerComponent.article.mainTitle ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(bottom = 8.dp),
                    color = CtTheme.colors.onOverlay,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = CtTheme.typography.sectionHeader21
                )

                // The trailing slot has the same width in both branches. Saved gives 3.dp spacer +
                // 6.dp padding + 20.dp icon = 29.dp, and unsaved gives a 29.dp spacer, so the
                // title does not reflow when the bookmark state changes.
                if (isSavedToMy) {
                    Spacer(Modifier.width(3.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_bookmark),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .size(20.dp)
                            .align(Alignment.Bottom),
                        colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.35f))
                    )
                } else {
                    Spacer(Modifier.width(29.dp))
                }
            }
        }
    }
}


/**
 * Phone layout for the queue opener: an image block with the prefix overlaid, and a separate title
 * row below it rather than over it.
 */
@Composable
private fun WideQueueOpenerMobile(
    modifier: Modifier = Modifier,
    wideOpenerComponent: WideOpenerComponent,
    onOpenerClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isSavedToMy: Boolean
) {
    // The horizontal padding comes before the background and the clickable, so both the background
    // and the ripple area are inset by that padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = getHorizontalPadding(CtTheme.windowSize))
            .background(CtTheme.colors.bg)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { onLongPress(wideOpenerComponent.article) },
                onClick = { onOpenerClick(wideOpenerComponent.article) }
            )
    ) {
        // An aspect ratio of 1.5 matches the 3:2 image source. For example, a 360.dp-wide card
        // gives a 240.dp-tall image block.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f),
            content = {
                ImageWithPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.5f),
                    imageData = wideOpenerComponent.article.previewImage.prefferedSrc_3_2,
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )

                wideOpenerComponent.article.coloredPrefix?.let {
                    // Here the prefix sits over the image's bottom-start corner with a 16.dp
                    // inset, not above the title as in the main phone layout.
                    ColoredPrefixComponent(
                        prefixData = it,
                        size = ColoredPrefixSize.SIZE_24,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 16.dp, bottom = 16.dp)
                    )
                }
            }
        )

        // The row uses either the opaque blue gradient or the theme background. The title colour
        // and the bookmark tint follow the same flag, so the text stays readable on either
        // background.
        Row(
            modifier = (if (wideOpenerComponent.showBackground) Modifier
                .fillMaxWidth()
                .background(brush = blueBackgroundGradient)
            else Modifier
                .fillMaxWidth()
                .background(CtTheme.colors.bg))
                .padding(start = 16.dp, end = 16.dp, top = 15.dp, bottom = 12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = wideOpenerComponent.article.mainTitle ?: "",
                modifier = Modifier.weight(1f),
                color = if (wideOpenerComponent.showBackground) CtTheme.colors.onOverlay else CtTheme.colors.onBg,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = CtTheme.typography.sectionHeader21
            )

            // Same fixed-width rule as the main layout, with no 6.dp icon padding. Saved gives
            // 3.dp + 20.dp = 23.dp, which is why the unsaved spacer is 23.dp.
            if (isSavedToMy) {
                Spacer(Modifier.width(3.dp))
                Image(
                    painter = painterResource(R.drawable.ic_bookmark),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .align(Alignment.Bottom),
                    colorFilter = ColorFilter.tint(if (wideOpenerComponent.showBackground) Color.White.copy(alpha = 0.35f) else CtTheme.colors.onBgDisabled)
                )
            } else {
                Spacer(Modifier.width(23.dp))
            }
        }
    }
}

/**
 * Tablet layout used by both entry points. The card shape, the image source and the text column
 * width all depend on orientation.
 */
@Composable
private fun WideOpenerTablet(
    modifier: Modifier = Modifier,
    wideOpenerComponent: WideOpenerComponent,
    onOpenerClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
    isSavedToMy: Boolean
) {
    val configuration = LocalConfiguration.current
    // In landscape the box uses 2.5, the 5:2 source; otherwise it uses 16:9. For example, a
    // 1000.dp-wide box is 400.dp tall in landscape and 562.5.dp in portrait.
    val horizontalMode = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // The padding comes after the background but before the clickable. The background spans the
    // full width, while the image, the children and the tap area are inset.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(if (horizontalMode) 2.5f else 16f / 9f)
            .background(CtTheme.colors.bg)
            .padding(horizontal = getHorizontalPadding(CtTheme.windowSize))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onLongClick = { onLongPress(wideOpenerComponent.article) },
                onClick = { onOpenerClick(wideOpenerComponent.article) }
            )
    ) {
        // The image fills the padded box and is cropped, choosing the source whose ratio matches
        // the box.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            imageData = if (horizontalMode) wideOpenerComponent.article.previewImage.prefferedSrc_5_2 else wideOpenerComponent.article.previewImage.prefferedSrc_16_9,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // The left gradient's width is 40% of the screen width from the configuration, not of the
        // box. For example, a 1200.dp screen gives 480.dp.
        if (!wideOpenerComponent.showBackground) {
            LeftSafetyGradient(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(configuration.screenWidthDp.dp * 0.4f)
                    .align(Alignment.CenterStart)
            )
        }

        // Without the blue strip, the bookmark is drawn at the box's bottom-start corner, outside
        // the title row. With the strip, it is drawn inside the row instead.
        if (!wideOpenerComponent.showBackground && isSavedToMy) {
            Image(
                painter = painterResource(R.drawable.ic_bookmark),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 16.dp)
                    .size(20.dp),
                colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.35f))
            )
        }

        // The column width is a fraction of the screen width: 0.4 in landscape and 0.6 in
        // portrait. The 40.dp start padding comes out of that width, so a 1000.dp portrait screen
        // leaves 560.dp of content.
        Column(
            modifier = Modifier
                .width(configuration.screenWidthDp.dp * if (horizontalMode) 0.4f else 0.6f)
                .padding(start = 40.dp)
                .padding(bottom = 44.dp)
                .align(Alignment.BottomStart)
        ) {
            // The prefix gets a 16.dp start inset only without the strip. The larger `SIZE_32`
            // prefix matches the tablet title style.
            wideOpenerComponent.article.coloredPrefix?.let {
                ColoredPrefixComponent(
                    prefixData = it,
                    size = ColoredPrefixSize.SIZE_32,
                    modifier = Modifier
                        .padding(start = if (wideOpenerComponent.showBackground) 0.dp else 16.dp)
                )
                // The gap below the prefix is 16.dp with the strip and 12.dp without it.
                Spacer(Modifier.height(if (wideOpenerComponent.showBackground) 16.dp else 12.dp))
            }

            // The 15.dp top padding applies only when the gradient strip is drawn. Without it, the
            // title follows the prefix spacer directly.
            Row(
                modifier = (if (wideOpenerComponent.showBackground) Modifier
                    .fillMaxWidth()
                    .background(brush = blueBackgroundGradientTransparent)
                else Modifier
                    .fillMaxWidth())
                    .padding(start = 16.dp, end = 16.dp, top = if (wideOpenerComponent.showBackground) 15.dp else 0.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // `sectionHeader32` is the larger tablet heading style. The four-line ellipsis
                // limit and the weighted width work as in the phone layouts.
                Text(
                    text = wideOpenerComponent.article.mainTitle ?: "",
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .weight(1f),
                    color = CtTheme.colors.onOverlay,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = CtTheme.typography.sectionHeader32
                )

                // The icon appears in the row only with the strip. In every other case, including
                // saved cards whose icon sits at the corner, a 29.dp spacer keeps the slot width
                // equal to 3.dp + 6.dp + 20.dp.
                if (isSavedToMy && wideOpenerComponent.showBackground) {
                    Spacer(Modifier.width(3.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_bookmark),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .padding(start = 6.dp)
                            .size(20.dp),
                        colorFilter = ColorFilter.tint(Color.White.copy(alpha = 0.35f))
                    )
                } else {
                    Spacer(Modifier.width(29.dp))
                }
            }
        }
    }
}
