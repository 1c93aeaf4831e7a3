/*
 * Draws one clickable entry of the section menu and holds the scroll-to-top helpers for the phone
 * and tablet feeds.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.news.data.api.MenuItemDestinationDTO
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory

/**
 * One entry of the section menu above the home feed: a section or a tag opens its queue, an
 * address goes through the URL routing (own pages in the app, others in the browser).
 */
@Composable
fun SectionMenuItem(
    items: List<MenuItem>,
    index: Int,
    navigator: StandardNavigator,
    context: Context,
) {
    // index must lie within items, or the lookup throws IndexOutOfBoundsException.
    val item = items[index]
    // The clip comes before clickable, so the ripple stays inside the rounded corners. The padding
    // comes after it, so the touch area includes the padding.
    Text(
        modifier = Modifier
            .testTag("section_menu_item")
            .clip(RoundedCornerShape(16.dp))
            .clickable(role = Role.Button) {
                // A new UrlHandlerFactory and handler are built on every tap of a url entry.
                // Sections and tags go straight to the navigator with their id and name.
                when (val destination = item.destination) {
                    is MenuItemDestinationDTO.Section -> navigator.onSectionNavigate(destination.id, destination.name)
                    is MenuItemDestinationDTO.Tag -> navigator.onTagNavigate(destination.id, destination.name)
                    is MenuItemDestinationDTO.Url ->
                        UrlHandlerFactory(standardNavigator = navigator, context = context).create().handleUrl(destination.url)
                }
            }
            .padding(horizontal = 4.dp, vertical = 6.dp),
        text = item.title,
        color = CtTheme.colors.onBrand,
        style = CtTheme.typography.body16semibold,
    )
}

/**
 * Lists further down than this many items jump close to the top first, so the animation stays
 * short.
 */
private const val ANIMATED_SCROLL_ITEMS = 5

/**
 * Scrolls the phone feed back to its first item.
 */
suspend fun animateListToTopMobile(listState: LazyListState) {
    // Example: with item 40 first visible, the list jumps to item 5 and then animates five items
    // up. At item 3, or at exactly 5, it animates straight from there.
    if (listState.firstVisibleItemIndex > ANIMATED_SCROLL_ITEMS) {
        listState.scrollToItem(ANIMATED_SCROLL_ITEMS)
    }
    // This suspends until the animation ends or is cancelled.
    listState.animateScrollToItem(0)
}

/**
 * Scrolls the tablet feed back to its first item.
 */
suspend fun animateListToTopTablet(listState: LazyListState) {
    // Same steps as on phone, so the tablet animation is bounded the same way.
    if (listState.firstVisibleItemIndex > ANIMATED_SCROLL_ITEMS) {
        listState.scrollToItem(ANIMATED_SCROLL_ITEMS)
    }
    listState.animateScrollToItem(0)
}
