/*
 * Renders a collapsible panel from a PanelComponent: a header row with an optional flag, the title
 * and a chevron button, plus the panel's HTML blocks and optional image when expanded. Expansion
 * lives in remembered Compose state seeded from panel.expanded and written back to the panel on
 * every toggle, so a recreated composable reopens in the same state. Navigation and analytics
 * callbacks pass through to HtmlView unchanged, except that tag and section ids are first turned
 * into Tag and Section objects.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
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
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Section
import eu.inmite.prj.ct.ct24.android.shared.domain.model.Tag
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.ImageWithDescription

import java.util.Locale

@Composable
fun PanelView(
    panel: PanelComponent,
    modifier: Modifier = Modifier,
    onArticleNavigate: (String) -> Unit,
    analyticsOnItemClick: (ItemInteractionEvent) -> Unit,
    integer: Int? = null,
    onTagNavigate: (Tag) -> Unit,
    onSectionNavigate: (Section) -> Unit,
    onFlashNewsNavigateWithId: (String) -> Unit
) {
    // A null panel.expanded counts as collapsed; with no remember key, the value is read only on
    // first composition, so later outside changes to panel.expanded are not picked up while this
    // stays composed.
    val expanded = remember { mutableStateOf(panel.expanded ?: false) }
    // One 16dp value serves as outer padding, the title's end gap and the vertical spacers.
    val padding = 16.dp
    // animateContentSize animates the height change when the expanded content appears or
    // disappears.
    Column(
        modifier = modifier
            .background(CtTheme.colors.surface)
            .fillMaxWidth()
            .padding(padding)
            .animateContentSize()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) gives the text the width left over after the 32dp button, so long titles
            // wrap instead of pushing the button off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The flag line is drawn only when present, uppercased with the device's default
                // locale.
                panel.flag?.let {
                    Text(
                        text = it.uppercase(Locale.getDefault()),
                        color = CtTheme.colors.accent,
                        style = CtTheme.typography.caption12semibold
                    )
                }
                Text(
                    text = panel.title,
                    modifier = Modifier.padding(top = 4.dp).padding(end = padding),
                    color = CtTheme.colors.onBg,
                    style = CtTheme.typography.header16
                )
            }
            // Goes from 0 to 180 degrees over 500 ms when expanded, and back when collapsed.
            val rotationXX by animateFloatAsState(
                targetValue = if (expanded.value) 180f else 0f,
                animationSpec = tween(500)
            )

            // expand/collapse button
            IconButton(
                onClick = {
                    expanded.value = !expanded.value
                    panel.expanded = expanded.value
                },
                modifier = Modifier.size(32.dp)
            ) {
                // The description names the action a tap performs: close while expanded, open
                // while collapsed.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = stringResource(
                        if (expanded.value) R.string.general_close else R.string.general_open
                    ),
                    modifier = Modifier.size(24.dp)
                        .graphicsLayer {
                            // Rotating around the X axis flips the down chevron vertically, so at
                            // 180 degrees it points up.
                            rotationX = rotationXX
                            // cameraDistance is in pixels, so scaling by density keeps the flip's
                            // perspective the same across screen densities.
                            cameraDistance = 30 * density
                        }
                        .semantics {
                            role = Role.Button
                        },
                    colorFilter = ColorFilter.tint(CtTheme.colors.accent)
                )
            }
        }
        // While collapsed only the header row is composed.
        if (expanded.value) {
            Spacer(Modifier.height(padding))

            // Null content draws nothing and components without html are skipped; tag and section
            // ids are parsed with toInt, which throws on any non-numeric id.
            panel.content?.forEach { component ->
                component.html?.let { html ->
                    HtmlView(
                        html = html,
                        // set as read by default
                        isRead = true,
                        analyticsOnItemClick = analyticsOnItemClick,
                        onArticleNavigate = onArticleNavigate,
                        onTagNavigate = { tagId ->
                            onTagNavigate(Tag(tagId.toInt(), null))
                        },
                        onSectionNavigate = { sectionId ->
                            onSectionNavigate(Section(sectionId.toInt(), "", null, null))
                        },
                        onFlashNewsNavigateWithId = onFlashNewsNavigateWithId,
                        innerPadding = integer
                    )
                    // Each HTML block is followed by a gap, so before an image the blocks are
                    // separated from it by 16dp here plus 16dp below, 32dp in total.
                    Spacer(Modifier.height(padding))

                }
            }

            panel.image?.let {
                Spacer(Modifier.height(padding))
                // The 16:9 source is used, with the image's title and formatted sources shown as
                // its description.
                ImageWithDescription(
                    modifier = Modifier.fillMaxWidth(),
                    image = it.prefferedSrc_16_9,
                    description = it.title,
                    sources = it.sourcesFormatted,
                )
            }

        }
    }

}
