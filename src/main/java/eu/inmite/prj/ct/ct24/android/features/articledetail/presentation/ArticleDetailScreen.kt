/*
 * Renders the article detail screen: a Scaffold whose top bar holds bookmark, font-size and share
 * actions once the article has loaded, and whose body switches between loading, error and article
 * content from the view model's screen state stream. ScreenContent lays the loaded article out in
 * a LazyColumn. It counts the header items it adds so that body components, main news and related
 * articles get analytics positions that continue after them. Reading progress goes back to the
 * view model: a lifecycle observer reports reading time and an item near the end reports reaching
 * it. Once state carries both flags, the screen logs a read event and asks the app state manager
 * for a rating dialog.
 */
package eu.inmite.prj.ct.ct24.android.features.articledetail.presentation

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.ArticleDetail
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toChartbeatViewEvent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.model.ArticleDetailScreenState
import eu.inmite.prj.ct.ct24.android.features.articledetail.presentation.view.RelatedArticles
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ArticleDetailViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ArticleReadEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPaddingArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.core.utils.WindowSize
import eu.inmite.prj.ct.ct24.android.shared.domain.model.SnackBarModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24CommonTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ToolbarIcon
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.HtmlView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.other.ColoredPrefixSize
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PerexOpeningComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.PullToRefreshBoxWithIndicator
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorFullScreenMessage
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorHandlingComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.ScreenTimeObserver
import eu.inmite.prj.ct.ct24.android.utils.appstate.AppStateManager
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * Wires the view model and the app-wide state manager, both injected through Koin by default, into
 * one Scaffold. State is collected on every recomposition, so the bookmark icon and the body
 * follow the latest emissions.
 */
@Composable
fun ArticleDetailScreen(
    standardNavController: StandardNavController,
    viewModel: ArticleDetailViewModel = koinViewModel(),
    appStateManager: AppStateManager = koinInject(),
) {
    val context = LocalContext.current
    // The navigator is rebuilt from the controller and current context on each recomposition and
    // is passed down to every clickable item in the content.
    val navigator = standardNavController.asNavigator(LocalContext.current)
    // Reads the current value instead of using a delegate, so the whole screen state is captured
    // as one snapshot per recomposition and passed on to ScreenContent and the slider as it
    // stands.
    val state = viewModel.screenStateStream.collectAsState().value
    val userState by appStateManager.appStateStream.collectAsState()
    // Derives the saved flag by comparing each saved article id with the loaded article's id
    // turned into a string. A null saved list gives false, so the icon shows the outline variant
    // until saved articles are known.
    val articleSave = userState.savedArticles?.any { it.id == state.articleDetail.data?.id?.toString() } ?: false
    // Held with remember only, so the font-size panel closes again whenever the screen leaves
    // composition or the activity is recreated.
    var isFontSizeSheetVisible by remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer in onDispose before a
    // fresh one is added. Without the removal, a stale observer would keep calling
    // readingTimeReached.
    DisposableEffect(lifecycleOwner) {
        val observer = ScreenTimeObserver {
            viewModel.readingTimeReached()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Restarts whenever either flag changes and acts only when both are true. For example,
    // reaching the end at 10 s logs nothing; the event fires when the 30-second flag turns true as
    // well.
    LaunchedEffect(state.reachedArticleEnd, state.readFor30seconds) {
        if (state.reachedArticleEnd && state.readFor30seconds) {
            viewModel.logEvent(
                ArticleReadEvent(
                    pageMetadata = PageMetadata(
                        title = ContextCompat.getString(context, R.string.article_detail_header),
                        type = "Article",
                        content = PageMetadata.Content(
                            id = state.articleDetail.data?.id?.toString().toString(),
                            title = state.articleDetail.data?.title,
                            type = "article",
                        ),
                    ),
                    interaction = true,
                ),
            )
            // The rating dialog request comes only after the read event has been logged, within
            // the same effect run.
            appStateManager.requestRatingDialog()
        }
    }

    Scaffold(
        topBar = {
            Column(modifier = Modifier.background(CtTheme.colors.bg)) {
                // The title is empty and the actions lambda adds icons only for a Loaded article,
                // so loading and error states show just the back navigation.
                Ct24CommonTopAppBar(
                    title = "",
                    actions = {
                        if (state.articleDetail is State.Loaded) {
                            ToolbarIcon(
                                modifier = Modifier.testTag("bookmark_icon"),
                                iconResId = if (articleSave) R.drawable.ic_bookmark else R.drawable.ic_bookmark_outline,
                                contentDescription = stringResource(
                                    if (articleSave) {
                                        R.string.accessibility_remove_from_favorites
                                    } else {
                                        R.string.accessibility_save_to_favorites
                                    },
                                ),
                                onClick = {
                                    if (articleSave) {
                                        // The id may be null when Loaded carries no data; the call
                                        // passes it on unchanged. The analytics event is logged
                                        // only when article data exists.
                                        viewModel.removeArticleFromMy(state.articleDetail.data?.id)
                                        state.articleDetail.data?.let {
                                            viewModel.logEvent(it.toItemInteractionEvent(ItemInteractionType.ARTICLE_REMOVE_FROM_FAVORITES))
                                        }
                                    } else {
                                        viewModel.saveArticleToMy(state.articleDetail.data?.id)
                                        state.articleDetail.data?.let {
                                            viewModel.logEvent(it.toItemInteractionEvent(ItemInteractionType.ARTICLE_ADD_TO_FAVORITES))
                                        }
                                    }
                                    val message = context.getString(
                                        if (articleSave) {
                                            R.string.article_detail_article_removed_from_my
                                        } else {
                                            R.string.article_detail_article_saved_to_my
                                        },
                                    )
                                    viewModel.showSnackbar(
                                        SnackBarModel(message, SnackBarModel.SnackBarType.SUCCESS),
                                    )
                                },
                            )
                            // Toggles the font-size panel shown under the app bar; the same flag
                            // is cleared by the panel's own close callback.
                            ToolbarIcon(
                                modifier = Modifier,
                                iconResId = R.drawable.ic_font_size_thin,
                                contentDescription = stringResource(R.string.bottom_sheet_change_font_size),
                                onClick = { isFontSizeSheetVisible = !isFontSizeSheetVisible },
                            )
                            // Resolved during composition because stringResource cannot be called
                            // inside onClick. Missing title or URL become empty strings, so the
                            // message is always built.
                            val shareMessage = stringResource(
                                R.string.article_detail_share_message,
                                state.articleDetail.data?.title.orEmpty(),
                                state.articleDetail.data?.shareUrl.orEmpty(),
                            )
                            ToolbarIcon(
                                modifier = Modifier,
                                iconResId = R.drawable.ic_share,
                                contentDescription = stringResource(R.string.bottom_sheet_share_article),
                                onClick = {
                                    state.articleDetail.data?.let {
                                        viewModel.logEvent(it.toItemInteractionEvent(ItemInteractionType.ARTICLE_SHARE))
                                        // A plain-text ACTION_SEND intent carries the prepared
                                        // message. Wrapping it in a chooser with no title makes
                                        // the system ask for the target app every time.
                                        val sendIntent = Intent().apply {
                                            action = Intent.ACTION_SEND
                                            putExtra(Intent.EXTRA_TEXT, shareMessage)
                                            type = "text/plain"
                                        }
                                        context.startActivity(Intent.createChooser(sendIntent, null))
                                    }
                                },
                            )
                        }
                    },
                    hasNavigateBack = true,
                    navController = standardNavController.navController,
                )
                // The slider sits inside the top bar column, so it expands below the app bar and
                // pushes the Scaffold's top padding down along with it.
                AnimatedVisibility(visible = isFontSizeSheetVisible) {
                    TextResizeSlider(state, viewModel) { isFontSizeSheetVisible = false }
                }
            }
        },
    ) { paddingValue ->

        ComponentSupportViews(
            viewModel = viewModel as BaseComponentViewModel<ComponentScreenState>,
            state = state,
            bottomPadding = paddingValue.calculateBottomPadding(),
        )

        // Pull to refresh calls forceRefresh, while the error view's retry calls fetchData. The
        // top padding keeps content below the top bar, including the open font-size panel.
        PullToRefreshBoxWithIndicator(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = paddingValue.calculateTopPadding())
                .background(CtTheme.colors.bg),
            isRefreshing = state.isContentRefreshing,
            onRefresh = { viewModel.forceRefresh() },
        ) {
            // Loaded with null data returns out of the refresh box lambda by drawing a full-screen
            // error message. Any state other than Loading, Loaded or Error draws nothing inside
            // the refresh box.
            when (val data = state.articleDetail) {
                is State.Loading -> CommonLoadingFullScreen()
                is State.Loaded -> ScreenContent(data.data ?: return@PullToRefreshBoxWithIndicator CommonErrorFullScreenMessage(), viewModel, navigator, state)
                is State.Error -> CommonErrorHandlingComponent(
                    modifier = Modifier.fillMaxSize(),
                    error = data.error,
                    onTryAgainClick = { viewModel.fetchData() },
                    analyticsOnErrorLog = { viewModel.logEvent(it) },
                )
                else -> Unit
            }
        }
    }
}

/**
 * Builds the article list and logs the view events. Positions are computed as items are declared:
 * every counted header item raises visibleComponentsCounter, and later items add offsets to it.
 */
@Composable
private fun ScreenContent(
    detail: ArticleDetail,
    model: ArticleDetailViewModel,
    navigator: StandardNavigator,
    state: ArticleDetailScreenState,
) {
    val context = LocalContext.current
    // Tablet layout picks the larger colored prefix and is handed to the opening component and
    // related articles.
    val isTablet = context.isTablet()
    // Plain counters set while the list is built; they feed the analytics positions of later items
    var visibleComponentsCounter = 0
    var firstSectionCount = 0
    // Used only for related articles; other items use the shared article detail padding helper.
    // Expanded windows get 64 dp, others 16 dp.
    val articleImageHorizontalPadding = (if (CtTheme.windowSize == WindowSize.Expanded) 64 else 16).dp

    // Keyed on Unit, so the article view, Chartbeat view and readability events are logged once
    // each time ScreenContent enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        model.logViewEvent(
            ArticleDetailViewEvent(
                pageMetadata = PageMetadata(
                    title = ContextCompat.getString(context, R.string.article_detail_header),
                    type = "Article",
                    content = PageMetadata.Content(
                        id = state.articleDetail.data?.id?.toString().toString(),
                        title = state.articleDetail.data?.title,
                        type = "article",
                    ),
                ),
                interaction = true,
            ),
        )
        model.logChartbeatViewEvent(detail.toChartbeatViewEvent())
        model.logReadabilityEvent()
    }

    // Article content
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The LazyColumn content lambda can run again on recomposition. Resetting here stops
        // counts from building up across runs, which would shift every later analytics position.
        visibleComponentsCounter = 0
        firstSectionCount = 0
        detail.coloredPrefix?.let {
            // Counted while the list is built, so the prefix adds to later positions only
            // if it is present.
            visibleComponentsCounter++
            item {
                ColoredPrefixComponent(
                    modifier = Modifier.padding(
                        horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize),
                    ),
                    prefixData = it,
                    size = if (isTablet) ColoredPrefixSize.SIZE_40 else ColoredPrefixSize.SIZE_32,
                )
            }
        }
        // The title item is always added, but it only counts toward positions when a title exists,
        // matching what is actually drawn.
        if (detail.title != null) visibleComponentsCounter++
        item {
            detail.title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize))
                        .padding(top = 16.dp, bottom = 5.dp)
                        .testTag("article_title")
                        .semantics { heading() },
                    text = it,
                    style = CtTheme.typography.header28,
                    color = CtTheme.colors.onBg,
                )
            }
        }
        item {
            PublishedUpdatedAuthorsSource(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize))
                    .padding(
                        top = 4.dp,
                        bottom = 9.dp,
                    ),
                articleDetail = detail,
            )
        }

        // An open gallery as the opening component puts the perex text above the opening
        // component. Otherwise the text comes after it, in the branch further below.
        val isGalleryPerex = detail.perex.openingComponent.let { comp -> comp is GalleryComponent && comp.galleryType == GalleryComponent.GalleryType.OPEN }
        if (isGalleryPerex) {
            // Only one of the two perex text branches runs, so the text is counted at most once.
            if (detail.perex.text != null) visibleComponentsCounter++
            item {
                detail.perex.text?.let { text ->
                    HtmlView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize))
                            .padding(top = 8.dp, bottom = 16.dp),
                        html = text,
                        analyticsOnLinkClick = {
                            model.logEvent(it)
                        },
                        standardNavigator = navigator,
                    )
                }
            }
        }

        // The opening component item is always added and always counted, even when its perex holds
        // nothing to show.
        visibleComponentsCounter++
        item {
            PerexOpeningComponent(
                perex = detail.perex,
                previewImage = detail.previewImage,
                isTablet = isTablet,
                onVideoClick = { model.onVideoClick(it) },
                onPhotoClick = { model.onPhotoClick(it) },
                onGalleryClick = { model.onClosedGalleryClick(it) },
                onPlayFromStartClick = { video ->
                    video.timeshiftStartTime?.let { model.onPlayFromStartClick(video, it) }
                },
            )
        }
        if (!isGalleryPerex) {
            if (detail.perex.text != null) visibleComponentsCounter++
            item {
                detail.perex.text?.let { text ->
                    HtmlView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize))
                            .padding(top = 8.dp, bottom = 16.dp),
                        html = text,
                        analyticsOnLinkClick = {
                            model.logEvent(it)
                        },
                        standardNavigator = navigator,
                    )
                }
            }
        }
        // Component positions start one after the header count. For example, with prefix, title,
        // perex text and opening component the counter is 4, so index 0 gets position 5. The
        // counter is read when each item composes, and nothing increments it after this point.
        detail.components?.let { comp ->
            firstSectionCount = comp.size
            itemsIndexed(comp) { index, component ->
                ArticleDetailComponentItem(
                    component = component,
                    position = visibleComponentsCounter + index + 1,
                    navigator = navigator,
                    listener = model,
                )
            }
        }
        item {
            // Shows where the article is published and can navigate through the shared navigator.
            PublishedUnder(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 18.dp)
                    .padding(horizontal = getHorizontalPaddingArticleDetail(CtTheme.windowSize)),
                articleDetail = detail,
                standardNavigator = navigator,
            )
        }

        // Lazy items compose only near the viewport, so this effect runs when the list is scrolled
        // to just after the published-under row. It sets the end flag that the screen-level read
        // effect waits for. The effect runs again each time the item re-enters composition.
        item {
            LaunchedEffect(Unit) {
                model.reachedArticleEnd()
            }
        }

        item {
            // Main news continues the numbering after all components. With a counter of 4 and 6
            // components it gets index 10, and related articles below get 11.
            MainNews(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, bottom = 17.dp),
                state = state,
                standardNavigator = navigator,
                componentAnalyticsInteractionListener = model,
                mainListIndex = visibleComponentsCounter + firstSectionCount,
            )
        }

        // Called directly in the list scope rather than wrapped in item, with its article and
        // section clicks routed through the navigator. Its index is one more than main news.
        RelatedArticles(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = articleImageHorizontalPadding),
            mainListIndex = visibleComponentsCounter + firstSectionCount + 1,
            componentAnalyticsInteractionListener = model,
            isTablet = isTablet,
            onArticleClick = { articleItem ->
                navigator.onArticleNavigate(articleItem.id.toString(), true)
            },
            onSectionClick = { section ->
                navigator.onSectionNavigate(section)
            },
        )

        // A trailing spacer sized by the navigation bar insets keeps the last related item from
        // ending under the system navigation bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
