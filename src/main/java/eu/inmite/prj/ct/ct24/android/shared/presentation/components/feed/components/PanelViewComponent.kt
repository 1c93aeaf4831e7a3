/*
 * Renders a collapsible panel card: a header row with an optional uppercase flag, the title and a
 * chevron button, and, only while open, the panel's HTML blocks and an optional image. The open
 * state lives in remembered Compose state seeded from panel.expanded, and every toggle also writes
 * back to panel.expanded, so a fresh composition of the same panel object starts in the last
 * chosen state. The analytics callback, list index and navigator are passed through unchanged to
 * each HtmlView.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PanelComponent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.ImageWithDescription
import java.util.Locale

@Composable
fun PanelView(
    panel: PanelComponent,
    modifier: Modifier = Modifier,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    mainListIndex: Int? = null,
    standardNavigator: StandardNavigator,
) {
    // A null panel.expanded starts collapsed; remember has no key, so a different panel passed to
    // the same call site keeps the old open state.
    val expanded = remember { mutableStateOf(panel.expanded ?: false) }
    val spacer16 = Modifier.height(16.dp)

    // animateContentSize sits after padding, so the card's height change animates when the body
    // appears or disappears on toggle.
    Column(
        modifier = modifier
            .background(
                color = CtTheme.colors.surface,
            )
            .fillMaxWidth()
            .padding(16.dp)
            .animateContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the flag and title all width left after the 32dp button, so long
            // titles wrap instead of pushing the chevron off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Display flag if available
                panel.flag?.let { flag ->
                    Text(
                        text = flag.uppercase(Locale.getDefault()),
                        modifier = Modifier,
                        color = CtTheme.colors.accent,
                        style = CtTheme.typography.caption12semibold,
                    )
                }

                Text(
                    text = panel.title,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .padding(end = 16.dp),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header16,
                )
            }
            // The angle runs from 0 (collapsed) to 180 (expanded) over 500 ms, and a toggle
            // mid-animation retargets from the current angle.
            val degrees by animateFloatAsState(
                targetValue = if (expanded.value) 180f else 0f,
                animationSpec = tween(500)
            )

            // The local state drives this composition, while the write to the model keeps the
            // choice once this state is discarded.
            IconButton(
                onClick = {
                    expanded.value = !expanded.value
                    panel.expanded = expanded.value
                          },
                modifier = Modifier.size(32.dp),
                ) {
                // The description names the action the button performs: general_close while open,
                // general_open while closed.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = stringResource(if (expanded.value) R.string.general_close else R.string.general_open),
                    modifier = Modifier
                        .size(24.dp)
                        .graphicsLayer {
                            // rotationX flips the icon about its horizontal axis, so at 180
                            // degrees the down chevron is drawn upside down, pointing up.
                            rotationX = degrees
                            // The larger camera distance, scaled by screen density, keeps the 3D
                            // flip from distorting the icon halfway through.
                            cameraDistance = 30 * density
                        }
                        .semantics { role = Role.Button },
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                )
            }
        }

        // The body is composed only while open, so collapsed panels do no HTML or image work.
        if (expanded.value) {
            Spacer(spacer16)
            // A null content list renders nothing, and components without html are skipped with no
            // spacer.
            panel.content?.forEach { component ->
                if (component.html != null) {
                    HtmlView(
                        html = component.html!!,
                        insideComponent = true,
                        analyticsOnLinkClick = analyticsOnItemClick,
                        listPosition = mainListIndex,
                        standardNavigator = standardNavigator,
                    )
                    // Each HTML block gets a trailing 16dp gap, so it also sits below the last
                    // block.
                    Spacer(spacer16)
                }
            }
            // With content before it, the image's leading spacer plus the last block's trailing
            // one give a 32dp gap; with no content, 16dp from the first spacer plus 16dp here.
            panel.image?.let { image ->
                Spacer(spacer16)
                // Uses the 16:9 source and passes the formatted sources as the caption credit.
                ImageWithDescription(
                    Modifier.fillMaxWidth(),
                    image.prefferedSrc_16_9,
                    image.title,
                    sources = image.sourcesFormatted
                )
            }
        }
    }
}
