/*
 * Shows a four-page onboarding flow: a horizontal pager of image, title and description pages, a
 * page indicator, and a button that either moves to the next page or finishes. The integer state
 * selectedIndex is the shared position. The button and the system back action change it,
 * ContentPager animates the pager to match it, and swipes on the pager write the new page back
 * into it. The close icon, back on the first page and the button on the last page all end the flow
 * through onContinueClick.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.onboarding.domain.model.OnboardingInfoScreen
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getBottomPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getTopPaddingOnboarding
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ToolbarIcon
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButton
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtButtonType
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun OnboardingPager(onContinueClick: () -> Unit) {
    // The pages are a fixed list of four, so every index used below runs from 0 to 3. The pager
    // keys pages by titleResId, so each page needs a distinct title resource.
    val items = listOf(
        OnboardingInfoScreen(R.drawable.ic_about_app_1, R.string.about_app_content_title_1, R.string.about_app_content_description_1),
        OnboardingInfoScreen(R.drawable.ic_about_app_2, R.string.about_app_content_title_2, R.string.about_app_content_description_2),
        OnboardingInfoScreen(R.drawable.ic_about_app_3, R.string.about_app_content_title_3, R.string.about_app_content_description_3),
        OnboardingInfoScreen(R.drawable.ic_about_app_4, R.string.about_app_content_title_4, R.string.about_app_content_description_4)
    )

    // The current page index, starting at the first page. A plain remember keeps it across
    // recompositions but not across a configuration change.
    val selectedIndex = remember { mutableIntStateOf(0) }
    val totalItems = items.size

    // The lambda reads selectedIndex when it runs, so it never holds a stale index. For example,
    // back on index 2 shows index 1, and back on index 0 leaves the flow.
    val onBackClick = remember(onContinueClick) {
        {
            if (selectedIndex.intValue > 0) {
                selectedIndex.intValue = selectedIndex.intValue - 1
            } else {
                onContinueClick()
            }
        }
    }
    // While this composable is on screen, the system back action is taken by onBackClick instead
    // of the default navigation.
    BackHandler(onBack = onBackClick)

    // The remembered lambda keeps the same pageCount instance across recompositions; the pager
    // calls it to read the count of 4.
    val pageCount = remember(totalItems) { { totalItems } }
    // initialPage is read only when the pager state is first created. After that, the pager
    // follows selectedIndex through ContentPager.
    val pagerState = rememberPagerState(pageCount = pageCount, initialPage = selectedIndex.intValue)

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {
                    ToolbarIcon(
                        iconResId = R.drawable.ic_close,
                        contentDescription = stringResource(R.string.general_close),
                        onClick = onContinueClick
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = CtTheme.colors.bg)
            )
        }
    ) { innerPadding ->

        Column(
            modifier = Modifier
                .background(CtTheme.colors.bg)
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .padding(top = getTopPaddingOnboarding(CtTheme.windowSize))
                .padding(bottom = getBottomPaddingOnboarding(CtTheme.windowSize))
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // onPageChanged is remembered once, because it only writes to the same state object,
            // and it carries swipes back into selectedIndex.
            ContentPager(
                modifier = Modifier.weight(1F),
                items = items,
                selectedIndex = selectedIndex.intValue,
                onPageChanged = remember { { index: Int -> selectedIndex.intValue = index } },
                pagerState = pagerState
            )
            Spacer(modifier = Modifier.height(24.dp))
            // The indicator reads pagerState directly, so it also follows a swipe while it is
            // still in progress.
            PageIndicator(count = totalItems, pagerState = pagerState, modifier = Modifier.align(Alignment.CenterHorizontally))
            Spacer(modifier = Modifier.height(24.dp))

            // The column has a fixed height of 88dp, and its 48dp spacer leaves 40dp for the
            // button.
            Column(
                modifier = Modifier
                    .height(88.dp)
                    .padding(horizontal = getHorizontalPaddingOnboarding(CtTheme.windowSize)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(48.dp))

                CtButton(
                    modifier = Modifier.fillMaxWidth(),
                    size = CtButtonSize.MEDIUM_40,
                    type = CtButtonType.PRIMARY,
                    text = stringResource(if (selectedIndex.intValue < totalItems - 1) R.string.general_next else R.string.general_continue),
                    onClick = remember(totalItems, onContinueClick) {
                        {
                            // This uses the same bound as the label. From index 2 the tap moves to
                            // 3, and from index 3 the tap calls onContinueClick.
                            if (selectedIndex.intValue < totalItems - 1) {
                                selectedIndex.intValue++
                            } else {
                                onContinueClick()
                            }
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun ContentPager(
    modifier: Modifier,
    items: List<OnboardingInfoScreen>,
    selectedIndex: Int,
    onPageChanged: (page: Int) -> Unit,
    pagerState: PagerState
) {
    // This effect reruns whenever the button or back changes selectedIndex. The check skips the
    // animation when the change came from a swipe, because the pager is already on that page.
    LaunchedEffect(selectedIndex) {
        if (pagerState.currentPage != selectedIndex) {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }

    // beyondViewportPageCount = 1 also composes the page on each side of the visible one, so
    // neighbours are ready before a swipe reaches them.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        beyondViewportPageCount = 1,
        key = remember(items) { { index: Int -> items[index].titleResId } }
    ) { page ->
        OnboardingImageAndDescription(
            modifier = Modifier.padding(horizontal = getHorizontalPaddingOnboarding(CtTheme.windowSize)),
            imgRes = items[page].imgResId,
            titleRes = items[page].titleResId,
            descriptionRes = items[page].descriptionResId,
        )
    }

    // Observe page changes
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at the start and again whenever currentPage
        // changes. The write back to selectedIndex restarts the effect above, but its check stops
        // a second scroll.
        snapshotFlow { pagerState.currentPage }
            .collect {
                onPageChanged(it)
            }
    }
}
