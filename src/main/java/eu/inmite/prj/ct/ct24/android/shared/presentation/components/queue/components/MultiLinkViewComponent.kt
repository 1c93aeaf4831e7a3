/*
 * Draws a block of tappable link cards (article, section, tag or URL) and sends view and click
 * analytics for each card. MultiLinkViewComponent picks the layout from the parent container type
 * and, for queues, from CtTheme.windowSize. Some layouts stack or row the cards directly, and
 * others go through TabletPortraitLinkGrid and TabletLinkRow. Every card ends in resolveLinkView,
 * which casts the link to its concrete type and fills the shared LinkView card. Each card's
 * modifier carries a VIEW event, and its click handler first reports a CLICK event with the same
 * position and mainListIndex, then forwards the link to onLinkClick.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkArticleComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkInnerComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkSectionComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkTagComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MultiLinkUrlComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.AnalyticsEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.ColoredPrefix
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.blueBackgroundGradientTransparent

/**
 * Entry point for a multi-link block. A null linkList draws nothing in every branch. The position
 * reported in analytics is the link's index in linkList, and mainListIndex identifies the block
 * within the enclosing list.
 */
@Composable
fun MultiLinkViewComponent(
  modifier: Modifier = Modifier,
  parentType: MultiLinkParentType,
  multiLinkComponent: MultiLinkComponent,
  onLinkClick: (MultiLinkInnerComponent) -> Unit,
  analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
  analyticsOnItemClick: (AnalyticsEvent) -> Unit,
  mainListIndex: Int,
) {
  when (parentType) {
    MultiLinkParentType.QUEUE -> {
      // In a queue, the horizontal window padding goes on each card in the Compact layout. In the
      // Medium and Expanded layouts it goes on the whole container instead.
      when (CtTheme.windowSize) {
        WindowSize.Compact -> {
          Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
          ) {
            // Each card starts from a fresh Modifier rather than the caller's modifier, which
            // stays on the Column. That is why the horizontal padding is repeated per card here.
            multiLinkComponent.linkList?.forEachIndexed { index, linkList ->
              val modifierWithAnalytics = Modifier
                .detectAnalyticsOnItemViewed(
                  event = linkList.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                    listMetadata = ListMetadata(
                      mainListIndex = mainListIndex
                    ),
                  ),
                  onAnalyticsOnItemViewed = analyticsOnItemViewed,
                )
                .fillMaxWidth()
                .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())

              // The CLICK event is sent before onLinkClick runs, using the same index as the VIEW
              // event, so both events for one card share a position.
              linkList.resolveLinkView(modifierWithAnalytics, onLinkClick = { item ->
                analyticsOnItemClick(
                  item.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.CLICK,
                    listMetadata = ListMetadata(
                      mainListIndex = mainListIndex
                    ),
                  ),
                )
                onLinkClick(item)
              })
            }
          }
        }

        // On medium windows the queue reuses the tablet grid, with the window padding applied
        // around the whole grid.
        WindowSize.Medium -> {
          TabletPortraitLinkGrid(
            modifier = modifier.padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
            multiLinkComponent = multiLinkComponent,
            onLinkClick = onLinkClick,
            analyticsOnItemViewed = analyticsOnItemViewed,
            analyticsOnItemClick = analyticsOnItemClick,
            mainListIndex = mainListIndex
          )
        }

        // On expanded windows every link sits in one row, whatever the count; for example, three
        // links each get a third of the width left after two 24dp gaps.
        WindowSize.Expanded -> {
          Row(
            modifier = modifier.padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top,
          ) {
            // weight(1f) is only reachable inside the Row's scope, which is why the card modifiers
            // are built inside this loop.
            multiLinkComponent.linkList?.forEachIndexed { index, linkList ->
              val modifierWithAnalytics = Modifier
                .weight(1f)
                .detectAnalyticsOnItemViewed(
                  event = linkList.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                    listMetadata = ListMetadata(
                      mainListIndex = mainListIndex,
                    ),
                  ),
                  onAnalyticsOnItemViewed = analyticsOnItemViewed,
                )


              // Same click path as the compact layout: analytics first, then the caller's handler.
              linkList.resolveLinkView(modifierWithAnalytics, onLinkClick = { item ->
                analyticsOnItemClick(
                  item.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.CLICK,
                    listMetadata = ListMetadata(
                      mainListIndex = mainListIndex,
                    ),
                  ),
                )
                onLinkClick(item)
              })
            }
          }
        }
      }
    }

    // Big columns always use the grid, whatever the window size, and add no horizontal padding of
    // their own.
    MultiLinkParentType.COLUMN_BIG -> {
      TabletPortraitLinkGrid(
        modifier = modifier,
        multiLinkComponent = multiLinkComponent,
        onLinkClick = onLinkClick,
        analyticsOnItemViewed = analyticsOnItemViewed,
        analyticsOnItemClick = analyticsOnItemClick,
        mainListIndex = mainListIndex
      )
    }

    // Small columns stack every link at full width with 24dp gaps and no extra horizontal padding.
    MultiLinkParentType.COLUMN_SMALL -> {
      Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        // Here fillMaxWidth comes before the analytics detector, but the VIEW and CLICK events are
        // the same as in the queue layouts.
        multiLinkComponent.linkList?.forEachIndexed { index, linkList ->
          val modifierWithAnalytics = Modifier
            .fillMaxWidth()
            .detectAnalyticsOnItemViewed(
              event = linkList.toItemInteractionEvent(
                position = index,
                interactionType = ItemInteractionType.VIEW,
                listMetadata = ListMetadata(
                  mainListIndex = mainListIndex,
                ),
              ),
              onAnalyticsOnItemViewed = analyticsOnItemViewed,
            )

          linkList.resolveLinkView(modifierWithAnalytics, onLinkClick = { item ->
            analyticsOnItemClick(
              item.toItemInteractionEvent(
                position = index,
                interactionType = ItemInteractionType.CLICK,
                listMetadata = ListMetadata(
                  mainListIndex = mainListIndex,
                ),
              ),
            )
            onLinkClick(item)
          })
        }
      }
    }
  }
}

/**
 * Lays out one to four links: one link fills the area, two share a row, three become a row of two
 * above one full-width card, and four become two rows of two. Any other count, including zero,
 * draws nothing. Analytics positions always match indices in the full list.
 */
@Composable
private fun TabletPortraitLinkGrid(
  modifier: Modifier,
  multiLinkComponent: MultiLinkComponent,
  onLinkClick: (MultiLinkInnerComponent) -> Unit,
  analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
  analyticsOnItemClick: (AnalyticsEvent) -> Unit,
  mainListIndex: Int,
) {
  // A null linkList becomes an empty list, so it falls into the else branch and renders nothing.
  val links = multiLinkComponent.linkList.orEmpty()
  when (links.size) {
    1 -> {
      // A lone link receives the caller's modifier directly, so any padding the caller passed
      // applies to the card itself.
      val link = links[0]
      val modifierWithAnalytics = modifier
        .detectAnalyticsOnItemViewed(
          event = link.toItemInteractionEvent(
            position = 0,
            interactionType = ItemInteractionType.VIEW,
            listMetadata = ListMetadata(
              mainListIndex = mainListIndex,
            ),
          ),
          onAnalyticsOnItemViewed = analyticsOnItemViewed,
        )

      link.resolveLinkView(modifierWithAnalytics, onLinkClick = { item ->
        analyticsOnItemClick(
          item.toItemInteractionEvent(
            position = 0,
            interactionType = ItemInteractionType.CLICK,
            listMetadata = ListMetadata(
              mainListIndex = mainListIndex,
            ),
          ),
        )
        onLinkClick(item)
      })
    }

    // With exactly two links the whole list is a single row, and positions start at 0.
    2 -> {
      TabletLinkRow(
        modifier = modifier,
        links = links,
        onLinkClick = onLinkClick,
        analyticsOnItemViewed = analyticsOnItemViewed,
        analyticsOnItemClick = analyticsOnItemClick,
        mainListIndex = mainListIndex,
        listOffset = 0,
      )
    }

    3 -> {
      Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // The first row holds indices 0 and 1, so the offset is 0.
        TabletLinkRow(
          modifier = Modifier.fillMaxWidth(),
          links = links.take(2),
          onLinkClick = onLinkClick,
          analyticsOnItemViewed = analyticsOnItemViewed,
          analyticsOnItemClick = analyticsOnItemClick,
          mainListIndex = mainListIndex,
          listOffset = 0,
        )
        // The 24dp spacer matches the horizontal gap inside TabletLinkRow, so rows and columns are
        // evenly spaced.
        Spacer(modifier = Modifier.height(24.dp))
        // With exactly three links, takeLast(1).first() is the element at index 2, which is why
        // the VIEW and CLICK events below hard-code position 2.
        val lastLink = links.takeLast(1).first()
        val modifierWithAnalytics = Modifier
          .fillMaxWidth()
          .detectAnalyticsOnItemViewed(
            event = lastLink.toItemInteractionEvent(
              position = 2,
              interactionType = ItemInteractionType.VIEW,
              listMetadata = ListMetadata(
                mainListIndex = mainListIndex,
              ),
            ),
            onAnalyticsOnItemViewed = analyticsOnItemViewed,
          )

        // The third card's click reports position 2 before forwarding, like the cards in the rows.
        lastLink.resolveLinkView(modifier = modifierWithAnalytics, onLinkClick = { item ->
          analyticsOnItemClick(
            item.toItemInteractionEvent(
              position = 2,
              interactionType = ItemInteractionType.CLICK,
              listMetadata = ListMetadata(
                mainListIndex = mainListIndex,
              ),
            ),
          )
          onLinkClick(item)
        })
      }
    }

    // Four links split into two rows of two; subList views the same list, so no links are copied
    // or reordered.
    4 -> {
      Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        TabletLinkRow(
          modifier = Modifier.fillMaxWidth(),
          links = links.subList(0, 2),
          onLinkClick = onLinkClick,
          analyticsOnItemViewed = analyticsOnItemViewed,
          analyticsOnItemClick = analyticsOnItemClick,
          mainListIndex = mainListIndex,
          listOffset = 0,
        )

        // Vertical gap between the two rows, equal to the 24dp gap between cards within a row.
        Spacer(modifier = Modifier.height(24.dp))

        // listOffset 2 makes the second row report positions 2 and 3, not 0 and 1. For example,
        // the second card in this row is reported as 2 + 1 = 3.
        TabletLinkRow(
          modifier = Modifier.fillMaxWidth(),
          links = links.subList(2, 4),
          onLinkClick = onLinkClick,
          analyticsOnItemViewed = analyticsOnItemViewed,
          analyticsOnItemClick = analyticsOnItemClick,
          mainListIndex = mainListIndex,
          listOffset = 2,
        )
      }
    }

    else -> {}
  }
}

/**
 * Puts the given links side by side at equal widths. listOffset turns each local index into the
 * link's index in the full list for both VIEW and CLICK events.
 */
@Composable
private fun TabletLinkRow(
  modifier: Modifier,
  links: List<MultiLinkInnerComponent>,
  onLinkClick: (MultiLinkInnerComponent) -> Unit,
  analyticsOnItemViewed: (ItemInteractionEvent) -> Unit,
  analyticsOnItemClick: (AnalyticsEvent) -> Unit,
  mainListIndex: Int,
  listOffset: Int,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(24.dp),
    verticalAlignment = Alignment.Top,
  ) {
    // Each card gets weight(1f), so two links each take half the row width after the 24dp gap.
    links.forEachIndexed { index, link ->
      val modifierWithAnalytics = Modifier
        .weight(1f)
        .detectAnalyticsOnItemViewed(
          event = link.toItemInteractionEvent(
            position = listOffset + index,
            interactionType = ItemInteractionType.VIEW,
            listMetadata = ListMetadata(
              mainListIndex = mainListIndex,
            ),
          ),
          onAnalyticsOnItemViewed = analyticsOnItemViewed,
        )

      // The handler receives the link chosen in resolveLinkView and reports it at the same offset
      // position as its VIEW event.
      link.resolveLinkView(modifier = modifierWithAnalytics, onLinkClick = { selectedLink ->
        analyticsOnItemClick(
          selectedLink.toItemInteractionEvent(
            position = listOffset + index,
            interactionType = ItemInteractionType.CLICK,
            listMetadata = ListMetadata(
              mainListIndex = mainListIndex,
            ),
          ),
        )
        onLinkClick(selectedLink)
      })
    }
  }
}

/**
 * A single card: a 3:2 image with an optional live prefix and flag badge in the top-left corner,
 * and a title bar with a chevron along the bottom. To accessibility services the whole card is one
 * button announced by the accessibility_link string filled in with the title.
 */
@Composable
private fun LinkView(
  modifier: Modifier,
  flag: String?,
  livePrefix: ColoredPrefix? = null,
  title: String,
  image: PreviewImage?,
  onLinkClick: () -> Unit,
) {
  // The title is passed as a format argument to the string resource, so the spoken label changes
  // with each card.
  val accessibiltyDescription = stringResource(R.string.accessibility_link, title)

  // The outer Box takes the caller's modifier, which carries weight, width and the view detector,
  // while the inner Box handles clicks and semantics.
  Box(
    modifier = modifier,
  ) {

    // whole box should be clickable
    Box(
      modifier = Modifier
        .clickable(
          role = Role.Button,
          onClick = { onLinkClick() },
        )
        .semantics(mergeDescendants = true) {}
        .clearAndSetSemantics { contentDescription = accessibiltyDescription },
    ) {
      // An aspect ratio of 1.5 is 3:2, matching the 3:2 image source chosen here. The empty
      // description adds nothing because the parent clears its children's semantics.
      ImageWithPlaceholder(
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.5f),
        imageData = image?.prefferedSrc_3_2,
        contentDescription = "",
        contentScale = ContentScale.Crop,
      )

      // This overlay has the same width and 3:2 ratio as the image, so it covers exactly the
      // image's bounds. Its 16dp padding insets both the badges and the title bar from the image
      // edges.
      Box(
        modifier = Modifier
          .fillMaxWidth()
          .aspectRatio(1.5f)
          .padding(16.dp)
      ) {

        // live or flag
        Row(
          modifier = Modifier.align(Alignment.TopStart),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {

          // Only some links carry a live prefix (resolveLinkView passes one only for articles).
          // The 8dp spacer is added only with a prefix, so a flag without one starts flush at the
          // corner.
          livePrefix?.let {
            ColoredPrefixComponent(
              prefixData = it,
              size = ColoredPrefixSize.SIZE_22,
              modifier = Modifier,
            )
            Spacer(modifier = Modifier.width(8.dp))
          }

          // The flag is shown in uppercase on an overlay-colored chip with 2dp rounded corners.
          if (flag != null) {
            Box(
              modifier = Modifier
                .background(
                  color = CtTheme.colors.overlay,
                  shape = RoundedCornerShape(2.dp)
                )
                .padding(
                  horizontal = 8.dp,
                  vertical = 4.dp
                )
            ) {
              Text(
                text = flag.uppercase(),
                style = CtTheme.typography.label12small,
                color = CtTheme.colors.onOverlay,
              )
            }
          }
        }

        // The title bar is pinned to the bottom of the overlay box over a gradient brush, with
        // asymmetric padding of 12dp at the start and 8dp at the end.
        Row(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(brush = blueBackgroundGradientTransparent)
            .padding(vertical = 8.dp)
            .padding(start = 12.dp, end = 8.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // weight(1f) gives the title whatever width is left after the 8dp spacer and the 24dp
          // chevron. Text too long for that space is cut with an ellipsis.
          Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = CtTheme.typography.sectionHeader16,
            color = CtTheme.colors.onOverlay,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
          )

          Spacer(modifier = Modifier.width(8.dp))

          // The chevron is decorative, tinted with the same overlay text color as the title.
          Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = "",
            colorFilter = ColorFilter.tint(color = CtTheme.colors.onOverlay),
          )
        }
      }
    }
  }
}

/**
 * Dispatches on the type field and casts to the matching subclass. If type and the actual class
 * disagree, the cast throws ClassCastException. Title and image fallbacks differ per type, and the
 * click passes the cast instance, the same object as this.
 */
@Composable
fun MultiLinkInnerComponent.resolveLinkView(
  modifier: Modifier,
  onLinkClick: (MultiLinkInnerComponent) -> Unit
) {
  when (this.type) {
    // An article uses its own title, or else the article's main title, or else an empty string.
    // Its image likewise falls back to the article's preview image. Only articles supply a live
    // prefix.
    MultiLinkInnerComponent.MultiLinkInnerType.ARTICLE -> {
      (this as MultiLinkArticleComponent).let {
        LinkView(
          modifier = modifier,
          flag = it.flag,
          livePrefix = it.article.coloredPrefix,
          title = it.title ?: it.article.mainTitle.orEmpty(),
          image = it.image ?: it.article.previewImage,
          onLinkClick = { onLinkClick(it) },
        )
      }
    }

    // A section falls back to the section's name when it has no title. Its image comes only from
    // the link itself, with no fallback.
    MultiLinkInnerComponent.MultiLinkInnerType.SECTION -> {
      (this as MultiLinkSectionComponent).let {
        LinkView(
          modifier = modifier,
          flag = it.flag,
          title = it.title ?: it.section.name,
          image = it.image,
          onLinkClick = { onLinkClick(it) },
        )
      }
    }

    // A tag falls back to the tag's name, or to an empty string when that is null too.
    MultiLinkInnerComponent.MultiLinkInnerType.TAG -> {
      (this as MultiLinkTagComponent).let {
        LinkView(
          modifier = modifier,
          flag = it.flag,
          title = it.title ?: it.tag.name.orEmpty(),
          image = it.image,
          onLinkClick = { onLinkClick(it) },
        )
      }
    }

    // A URL link has no fallback source, so a null title renders as an empty string.
    MultiLinkInnerComponent.MultiLinkInnerType.URL -> {
      (this as MultiLinkUrlComponent).let {
        LinkView(
          modifier = modifier,
          flag = it.flag,
          title = it.title.orEmpty(),
          image = it.image,
          onLinkClick = { onLinkClick(it) },
        )
      }
    }
  }
}
