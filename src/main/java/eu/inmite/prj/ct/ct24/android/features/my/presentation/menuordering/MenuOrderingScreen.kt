/*
 * Shows a screen where the user drags menu sections into a new order, switches each one visible or
 * hidden, and can reset the order. MenuOrderingScreen builds the scaffold with a collapsing top
 * bar and logs one view event. DraggableList copies the view model's menuItems into a local state
 * list and reorders that copy while a drag is in progress. The view model receives the new order
 * only when a drag stops. MenuListItem reports visibility changes through
 * toggleMenuItemVisibility, and ResetListItem calls resetItemsOrder; the view model's next state
 * then flows back into the list.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.menuordering

import android.os.Build
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyColumnState
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.MenuItem
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.OtherViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SettingsChangeEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SettingsResetEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.SettingsMetadata
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24MediumCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun MenuOrderingScreen(
    viewModel: MenuOrderingViewModel = koinViewModel(),
    standardNavController: StandardNavController,
) {
    // The nestedScroll modifier below connects this behavior to the list's scrolling, so the top
    // bar collapses as the list scrolls up and expands again only when the list is back at its
    // top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    val context = LocalContext.current
    // Keyed on Unit, this runs once when the screen enters composition, not on every
    // recomposition, so the view event is logged once per visit.
    LaunchedEffect(Unit) {
        viewModel.logViewEvent(OtherViewEvent(PageMetadata("Rubriky", "SettingsSections"), true))
    }
    Scaffold(
        modifier = Modifier
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            Ct24MediumCollapsibleTopAppBar(
                title = "Rubriky",
                hasNavigateBack = true,
                navController = standardNavController.navController,
                scrollBehavior = scrollBehavior
            )
        }
    ) {
        // Only the scaffold's top padding is applied here; the list adds its own bottom content
        // padding.
        Box(
            modifier = Modifier
                .background(CtTheme.colors.bg)
                .padding(top = it.calculateTopPadding())
                .fillMaxSize()
                .testTag("title")
        ) {
            DraggableList(viewModel)
        }
    }
}

@Composable
fun DraggableList(viewModel: MenuOrderingViewModel) {
    val view = LocalView.current
    // collectAsState makes DraggableList recompose whenever the view model emits a new screen
    // state.
    val state: MenuOrderingScreenState = viewModel.screenStateStream.collectAsState().value
    // A local copy lets drag moves show immediately, without going through the view model on every
    // step; remember keeps it across recompositions, and a null menuItems becomes an empty list.
    val menuItemsState: MutableState<List<MenuItem>> = remember {
        mutableStateOf(state.menuItems ?: listOf())
    }

    // Whenever the view model emits a different menuItems list, for example after a reset, that
    // list replaces the local copy; null again becomes an empty list.
    LaunchedEffect(state.menuItems) {
        state.menuItems?.let { menuItemsState.value = it } ?: run { menuItemsState.value = emptyList() }
    }

    val listState = rememberLazyListState()

    // List indices are shifted by one because of the leading header item
    val reorderableLazyListState = rememberReorderableLazyColumnState(listState) { from, to ->
        val mutableList = menuItemsState.value.toMutableList()
        // Example: with items [A,B,C,D], dragging A from list index 1 to list index 3 removes
        // position 0, giving [B,C,D], then inserts at 2, giving [B,C,A,D], so A ends up at list
        // index 3.
        mutableList.add(to.index - 1, mutableList.removeAt(from.index - 1))
        // A new list instance is assigned so the state change is observed; changing the old list
        // in place would not trigger recomposition.
        menuItemsState.value = mutableList

        // SEGMENT_FREQUENT_TICK exists only from API 34, so older devices get no tick for each
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            view.performHapticFeedback(HapticFeedbackConstants.SEGMENT_FREQUENT_TICK)
        }
    }

    // Rows in order: a blank header, the reorderable menu items, a spacer row, and the reset
    // button.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // This blank header takes list index 0, which is why the reorder callback subtracts one;
        // it is not wrapped in ReorderableItem, so it cannot be dragged.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CtTheme.colors.bg),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(Modifier.width(40.dp))
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(40.dp))
            }
        }
        // Rows are keyed by item id so the lazy list and the reorder state follow each row as it
        // moves; ids must be unique, because LazyColumn rejects duplicate keys.
        items(
            menuItemsState.value.size,
            key = { menuItemsState.value[it].id },
        ) { index ->
            val item = menuItemsState.value[index]
            // This key must match the items() key, or the reorder state cannot match this row to
            // its list entry.
            ReorderableItem(
                reorderableLazyListState,
                key = item.id
            ) { isDragging ->
                Surface(
                    shadowElevation = animateDpAsState(if (isDragging) 4.dp else 0.dp, label = "").value
                ) {
                    // Only the icon button receives this drag handle modifier, so a drag starts
                    // only from the icon. When the drag stops, the local order is sent to the view
                    // model and logged as ids joined by semicolons, for example "3;1;2".
                    MenuListItem(
                        modifier = Modifier.draggableHandle(
                            onDragStarted = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                    view.performHapticFeedback(HapticFeedbackConstants.DRAG_START)
                                }
                            },
                            onDragStopped = {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    view.performHapticFeedback(HapticFeedbackConstants.GESTURE_END)
                                }
                                viewModel.changeMenuItemsOrder(menuItemsState.value)
                                viewModel.logEvent(
                                    SettingsChangeEvent(
                                        true,
                                        settingMetadata = SettingsMetadata(
                                            name = "SectionsOrderChanged",
                                            value = menuItemsState.value.joinToString(";") { it.id.toString() },
                                        )
                                    )
                                )
                            }
                        ),
                        viewModel = viewModel,
                        item = item,
                    )
                }
            }
        }
        // Its 16dp top padding separates the menu items from the reset button.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(CtTheme.colors.bg)
                    .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Spacer(Modifier.width(40.dp))
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.width(40.dp))
            }
        }
        item {
            // Kept outside the reorderable items, so it always stays last.
            ResetListItem(viewModel)
        }
    }
}

@Composable
private fun MenuListItem(
    modifier: Modifier,
    viewModel: MenuOrderingViewModel,
    item: MenuItem,
) {
    // Because remember has no key, this holds item.isVisible as read when the row first composed;
    // after that, only the switch's own callback changes it.
    val isChecked = remember { mutableStateOf(item.isVisible) }

    Row(
        modifier = Modifier
            .background(CtTheme.colors.bg),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is empty; the button is a touch target for the drag handle modifier passed in
        // from DraggableList.
        IconButton(onClick = {},
            modifier = modifier
                .width(32.dp)
                .padding(end = 8.dp)
                .testTag("drag_icon")
        ) {
            Icon(
                painter = painterResource(eu.inmite.prj.ct.ct24.android.R.drawable.ic_menu),
                contentDescription = "icon menu",
                modifier = Modifier,
                tint = CtTheme.colors.onBg
            )
        }
        // weight(1f) gives the title all the width left between the drag icon and the switch.
        Text(
            text = item.title, modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .testTag("column_name"),
            style = CtTheme.typography.body20,
            color = CtTheme.colors.onBg,
        )
        // The callback passes the item, not the new checked value, to the view model, then updates
        // the local switch state and logs a value such as "5 - Sport - VISIBLE: false".
        Switch(
            modifier = Modifier.testTag("switch_button"),
            checked = isChecked.value,
            onCheckedChange = {
                viewModel.toggleMenuItemVisibility(item)
                isChecked.value = it

                val settingsMetadata =
                    SettingsMetadata(
                        name = "SectionVisibilityChanged",
                        value = "${item.id} - ${item.title} - VISIBLE: ${it}",
                    )
                val event = SettingsChangeEvent(
                    interaction = true,
                    settingMetadata = settingsMetadata
                )
                viewModel.logEvent(event)
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = CtTheme.colors.bg,
                checkedTrackColor = CtTheme.colors.accent,
                uncheckedThumbColor = CtTheme.colors.onBgSecondary,
                uncheckedTrackColor = CtTheme.colors.surface,
                uncheckedBorderColor = CtTheme.colors.onBgSecondary,
            )
        )
    }
}

@Composable
private fun ResetListItem(viewModel: MenuOrderingViewModel) {
    // The click resets the order in the view model, whose next state reaches the list through the
    // LaunchedEffect in DraggableList; the reset event is logged under the same setting name as a
    // reorder.
    Row(
        modifier = Modifier
            .background(CtTheme.colors.onBgLight, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = {
                    viewModel.resetItemsOrder()
                    viewModel.logEvent(
                        SettingsResetEvent(
                            interaction = true,
                            settingsName = "SectionsOrderChanged",
                        )
                    )
                }
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Text(
                text = stringResource(eu.inmite.prj.ct.ct24.android.R.string.settings_menu_order_reset),
                style = CtTheme.typography.body18semibold,
                color = CtTheme.colors.onBg,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
            )
        }
    )
}
