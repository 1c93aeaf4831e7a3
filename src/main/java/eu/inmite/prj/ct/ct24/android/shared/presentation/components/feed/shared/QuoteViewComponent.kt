/*
 * Renders a feed quote from a QuoteComponent in Compose, using either a layout with an image
 * behind the text or a plain text layout. Both layouts put the quote text between low opening and
 * high closing quotation marks. Both then call QuoteInformation for the author, the author's
 * function and the date and source. The caller passes in the colours, so the same lines fit a dark
 * overlay or the normal background. The image layout stacks the image, a gradient and the text in
 * a Box, and gives the whole card one accessibility description.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.QuoteComponent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.quoteGradientTransparent

@Composable
fun QuoteViewComponent(
    modifier: Modifier = Modifier,
    quoteComponent: QuoteComponent
) {
    // showImage is nullable, and only an explicit true picks the image layout, so both null and
    // false render the text-only version.
    if (quoteComponent.showImage == true) {
        QuoteWithImage(modifier = modifier, component = quoteComponent)
    } else {
        QuoteWithoutImage(modifier = modifier, component = quoteComponent)
    }
}

@Composable
private fun QuoteWithImage(
    modifier: Modifier,
    component: QuoteComponent
) {
    // The description is built once here, and clearAndSetSemantics below replaces the semantics of
    // every child with it, so screen readers announce the card as a single node instead of reading
    // each Text.
    val accessibilityDescription = getAccessibilityDescription(component)
    // aspectRatio(1.5f) sets height to width divided by 1.5, so a 360dp wide card is 240dp tall,
    // which matches the 3:2 image source requested below.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)
            .clearAndSetSemantics {
                contentDescription = accessibilityDescription
            }
            .semantics(mergeDescendants = true) {}
    ) {
        // Box children are drawn in order, so the image sits at the bottom, the gradient covers it
        // and the text column is drawn last on top; when component.image is null a null url is
        // passed through.
        ImageWithPlaceholder(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            imageUrl = component.image?.prefferedSrc_3_2,
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(quoteGradientTransparent)
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
        ) {
            // This weighted spacer takes all leftover height, so the quote and its information sit
            // at the bottom edge over the gradient.
            Spacer(modifier = Modifier.weight(1f))
            val quoteTextWithMarksAround = "„${component.quoteText}“"
            Text(
                modifier = Modifier,
                text = quoteTextWithMarksAround,
                style = CtTheme.typography.sectionHeader16,
                color = CtTheme.colors.onOverlay,
                textAlign = TextAlign.Start,
            )
            Spacer(modifier = Modifier.height(13.dp))
            QuoteInformation(
                component = component,
                authorColor = CtTheme.colors.onOverlay,
                secondaryColor = CtTheme.colors.onOverlaySecondary,
            )
        }
    }
}

@Composable
private fun QuoteWithoutImage(
    modifier: Modifier,
    component: QuoteComponent
) {
    Column(
        modifier = modifier.padding(vertical = 16.dp)
    ) {
        val quoteTextWithMarksAround = "„${component.quoteText}“"
        Text(
            modifier = Modifier,
            text = quoteTextWithMarksAround,
            style = CtTheme.typography.sectionHeader16,
            color = CtTheme.colors.accent,
            textAlign = TextAlign.Start,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // showSource is false here because this layout has no image whose credit could be shown.
        QuoteInformation(
            component = component,
            authorColor = CtTheme.colors.onBg,
            secondaryColor = CtTheme.colors.onBgSecondary,
            showSource = false,
        )
    }
}

@Composable
private fun QuoteInformation(
    component: QuoteComponent,
    authorColor: Color,
    secondaryColor: Color,
    showSource: Boolean = true,
) {
    // These texts are emitted without their own container, so they stack vertically inside the
    // caller's Column.
    Text(
        modifier = Modifier,
        text = component.authorName,
        style = CtTheme.typography.caption12semibold,
        color = authorColor,
        textAlign = TextAlign.Start,
    )
    component.authorFunction?.let {
        Text(
            modifier = Modifier,
            text = it,
            style = CtTheme.typography.caption12semibold,
            color = secondaryColor,
            textAlign = TextAlign.Start,
        )
    }
    Row(modifier = Modifier.fillMaxWidth()) {
        val date = component.date
        val source = component.source
        // If date is "1.2." and source is "ČTK", the line reads "1.2., ČTK". If only one of them
        // is non-empty, it is shown alone. If both are null or empty, the result is "", and the
        // check below skips the Text.
        val dateWithSource = when {
            !date.isNullOrEmpty() && !source.isNullOrEmpty() -> "$date, $source"
            !date.isNullOrEmpty() -> date
            !source.isNullOrEmpty() -> source
            else -> ""
        }
        if (dateWithSource.isNotEmpty()) {
            Text(
                modifier = Modifier,
                text = dateWithSource,
                style = CtTheme.typography.caption11,
                color = secondaryColor,
                textAlign = TextAlign.Start,
            )
        }
        // The weighted spacer pushes the image credit to the right end of the row, away from the
        // date and source.
        Spacer(modifier = Modifier.weight(1f))
        if (showSource) {
            // The credit appears only when showSource is true, an image exists and its
            // sourcesFormatted is non-null; the value is inserted into the component_quote_source
            // string resource.
            component.image?.sourcesFormatted?.let {
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.component_quote_source, it),
                    style = CtTheme.typography.caption12semibold,
                    color = secondaryColor,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
