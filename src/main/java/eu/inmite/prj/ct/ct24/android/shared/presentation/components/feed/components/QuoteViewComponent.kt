/*
 * Renders a quote from an article as a feed item in one of two layouts. QuoteViewComponent picks
 * the layout from the showImage flag, the quote's length and whether the device is a tablet.
 * QuoteWithImage lays the text over a cropped picture and a gradient, while QuoteWithoutImage
 * stacks plain text. Both layouts end with QuoteInformation, which writes the author's name,
 * function, a date-and-source line and, in the image layout, the image credit. Two sample quotes
 * are defined: one short enough for the image layout and one longer than either limit.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.QuoteComponent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.preview.ComponentPreview
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.quoteGradientTransparent
import eu.inmite.prj.ct.ct4.android.shared.presentation.preview.PreviewSurface

/**
 * Longest quote, counted in characters, that still gets the image layout on a phone; the tablet
 * limit below is higher.
 */
private const val MAX_QUOTE_LENGTH_WITH_IMAGE = 150
private const val MAX_QUOTE_LENGTH_WITH_IMAGE_TABLET = 250

/**
 * The quote is about 70 characters, under both limits, so the preview shows the image layout; with
 * image null, ImageWithPlaceholder receives null image data.
 */
val mockQuoteComponent = QuoteComponent(
    showImage = true,
    source = "Interview for The Productivity Journal",
    image = null,
    quoteText = "Consistency beats motivation. Small steps, done daily, change everything.",
    authorName = "James Clear",
    authorFunction = "Author of Atomic Habits",
    date = "2024-11-12",
)

/**
 * The quote is about 300 characters, over both limits, so it takes the layout without image even
 * though showImage is true.
 */
val longMockQuoteComponent = QuoteComponent(
    showImage = true,
    source = "Mindful Progress Conference",
    image = null,
    quoteText = "Growth rarely looks like a dramatic breakthrough. More often, it is quiet, repetitive, and even boring \u2014 showing up on days when motivation is gone, choosing discipline over comfort, and trusting that small efforts compound into something meaningful over time, even when results are not immediately visible.",
    authorName = "Sophia Martinez",
    authorFunction = "Behavioral Coach",
    date = "2025-01-18",
)

@Composable
fun QuoteViewComponent(
    modifier: Modifier = Modifier,
    quoteComponent: QuoteComponent,
) {
    val context = LocalContext.current
    // The tablet flag sets both the length limit here and the box's aspect ratio in
    // QuoteWithImage.
    val isTablet = context.isTablet()

    val maxLengthThreshold = if (isTablet) {
        MAX_QUOTE_LENGTH_WITH_IMAGE_TABLET
    } else {
        MAX_QUOTE_LENGTH_WITH_IMAGE
    }

    // A missing quote text counts as length 0 and passes the check; on a phone, a 150-character
    // quote gets the image and a 151-character one does not.
    val shouldDisplayImage = quoteComponent.showImage == true &&
            (quoteComponent.quoteText?.length ?: 0) <= maxLengthThreshold

    if (shouldDisplayImage) {
        // Layout pro krátké citáty s obrázkem
        QuoteWithImage(modifier, quoteComponent, isTablet)
    } else {
        // Jednoduchý vzhled pro dlouhé citáty nebo bez obrázku
        QuoteWithoutImage(modifier, quoteComponent)
    }
}

@Composable
private fun QuoteWithImage(
    modifier: Modifier,
    component: QuoteComponent,
    isTablet: Boolean,
) {
    // Computed once for the whole card, because clearAndSetSemantics below drops the semantics of
    // every child, so screen readers announce only this description instead of the separate texts
    // and image.
    val accessibilityDescription = component.getAccessibilityDescription()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(if (isTablet) 16 / 9f else 3 / 2f)
            .clearAndSetSemantics { contentDescription = accessibilityDescription }
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopStart,
    ) {
        val quoteText = "\u201e${component.quoteText}\u201c"

        // Box children are drawn in order, so the image is at the bottom, the gradient sits over
        // it and the text column is painted last; the empty description is fine because the Box's
        // semantics replace it.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            imageData = component.image?.prefferedSrc_3_2,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // Gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(quoteGradientTransparent)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes all free height, pushing the quote and author lines down
            // to the bottom of the picture.
            Spacer(modifier = Modifier.weight(1f))

            // Text citátu
            Text(
                text = quoteText,
                modifier = Modifier,
                color = CtTheme.colors.onOverlay,
                textAlign = TextAlign.Start,
                style = CtTheme.typography.sectionHeader16
            )

            Spacer(modifier = Modifier.height(13.dp))

            // Autorské info dole
            QuoteInformation(
                quoteComponent = component,
                mainColor = CtTheme.colors.onOverlay,
                secondaryColor = CtTheme.colors.onOverlaySecondary
            )
        }
    }
}

@Composable
private fun QuoteWithoutImage(modifier: Modifier, component: QuoteComponent) {
    // Has no fixed size or background, so its height follows the text; the quote uses the accent
    // colour and the author lines use the on-background colours.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Quote text
        val quoteText = "\u201e${component.quoteText}\u201c"

        Text(
            text = quoteText,
            modifier = Modifier,
            color = CtTheme.colors.accent,
            textAlign = TextAlign.Start,
            style = CtTheme.typography.sectionHeader16
        )

        // The author block below hides the image credit, because this layout shows no image.
        Spacer(modifier = Modifier.height(16.dp))

        // Author info
        QuoteInformation(
            quoteComponent = component,
            mainColor = CtTheme.colors.onBg,
            secondaryColor = CtTheme.colors.onBgSecondary,
            showImageSource = false
        )
    }
}

/**
 * Emits its texts straight into the caller's Column without its own container, so the name,
 * function and date row stack in the caller's order.
 */
@Composable
private fun QuoteInformation(
    quoteComponent: QuoteComponent,
    mainColor: Color,
    secondaryColor: Color,
    showImageSource: Boolean = true,
) {
    // The name line is always emitted, as empty text when the name is null, while the function
    // line below appears only when one is set.
    Text(
        text = quoteComponent.authorName.orEmpty(),
        modifier = Modifier,
        color = mainColor,
        textAlign = TextAlign.Start,
        style = CtTheme.typography.caption12semibold,
    )

    quoteComponent.authorFunction?.let {
        Text(
            text = it,
            modifier = Modifier,
            color = secondaryColor,
            textAlign = TextAlign.Start,
            style = CtTheme.typography.caption12semibold
        )
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val datePart = quoteComponent.date

        // With date "2024-11-12" and source "Interview for The Productivity Journal", this gives
        // "2024-11-12, Interview for The Productivity Journal"; with only one of them, that value
        // alone; with neither, an empty string and no Text.
        val resolvedText = when {
            !datePart.isNullOrEmpty() && !quoteComponent.source.isNullOrEmpty() -> {
                "$datePart, ${quoteComponent.source}"
            }

            !datePart.isNullOrEmpty() -> datePart
            !quoteComponent.source.isNullOrEmpty() -> quoteComponent.source
            else -> ""
        }

        if (resolvedText.isNotEmpty()) {
            Text(
                text = resolvedText,
                modifier = Modifier,
                color = secondaryColor,
                textAlign = TextAlign.Start,
                style = CtTheme.typography.caption11
            )
        }

        // Pushes the image credit to the right end of the row, whatever the length of the date
        // text.
        Spacer(modifier = Modifier.weight(1f))

        if (showImageSource) {
            // The credit appears only when the caller allows it and the image has formatted
            // sources, which are inserted into the string resource.
            quoteComponent.image?.sourcesFormatted?.let { sourcesFormatted ->
                Text(
                    text = stringResource(R.string.component_quote_source, sourcesFormatted),
                    modifier = Modifier,
                    color = secondaryColor,
                    textAlign = TextAlign.Start,
                    style = CtTheme.typography.caption12semibold
                )
            }
        }
    }
}

@ComponentPreview
@Composable
fun QuoteViewComponentPreview() {
    PreviewSurface {
        // Uses the short sample, so on a phone-sized preview the image layout with its placeholder
        // is shown.
        QuoteViewComponent(quoteComponent = mockQuoteComponent)
    }
}
