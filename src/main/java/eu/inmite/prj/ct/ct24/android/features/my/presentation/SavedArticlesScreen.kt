/*
 * Shows the user's saved articles, driven by the screen state that SettingsViewModel streams.
 * SavedArticlesScreen collects that state and switches on hydratedSavedArticlesList. A loading
 * state shows a spinner, an error offers a retry through fetchSavedArticles, and loaded data shows
 * either ArticleListContent or the EmptyDescription placeholder. Each SavedArticle row reports
 * view impressions and clicks to the view model's analytics. A click opens the article, and a long
 * press sends an ArticleToShare back to the view model.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.my.presentation.settings.SettingsViewModel
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleItem
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.ArticleToShare
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.SectionViewEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.PageMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.data.State
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalMessagePaddingFlashNews
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.BaseComponentViewModel
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavController
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.Ct24MediumCollapsibleTopAppBar
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.other.ComponentSupportViews
import eu.inmite.prj.ct.ct24.android.shared.presentation.state.ComponentScreenState
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonErrorFullScreenMessageWithTryAgain
import eu.inmite.prj.ct.ct24.android.shared.presentation.ui.CommonLoadingFullScreen
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
internal fun SavedArticlesScreen(
    viewModel: SettingsViewModel,
    standardNavController: StandardNavController,
) {
    // The same behavior object must go to both the Scaffold's nestedScroll and the top app bar, so
    // that scrolling the list collapses the bar until only its collapsed height remains.
    val scrollTopBarBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    // Reading .value inside composition subscribes this screen to the stream, so every new state
    // emitted by the view model recomposes it.
    val screenState = viewModel.screenStateStream.collectAsState().value
    val hydratedSavedArticlesList = screenState.hydratedSavedArticlesList
    val context = LocalContext.current
    val navigator = standardNavController.asNavigator(context)

    // Keyed on Unit, so the section view is logged once each time this screen enters composition,
    // not on every recomposition.
    LaunchedEffect(key1 = Unit) {
        // The title comes from the same string resource the app bar shows, and the page type is a
        // fixed literal.
        viewModel.logViewEvent(
            SectionViewEvent(
                pageMetadata = PageMetadata(
                    title = context.getString(R.string.settings_saved_articles_title),
                    type = "Favorites",
                ),
                interaction = true,
            ),
        )
    }

    // Nested scroll events from the LazyColumn inside the content travel up to this modifier,
    // which drives the collapsing app bar.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollTopBarBehavior.nestedScrollConnection),
        topBar = {
            Ct24MediumCollapsibleTopAppBar(
                title = stringResource(R.string.settings_saved_articles_title),
                hasNavigateBack = true,
                navController = standardNavController.navController,
                scrollBehavior = scrollTopBarBehavior,
            )
        },
    ) { innerPaddings ->
        @Suppress("UNCHECKED_CAST")
        ComponentSupportViews(
            viewModel as BaseComponentViewModel<ComponentScreenState>,
            screenState,
            innerPaddings.calculateBottomPadding(),
        )
        // The switch runs on a local snapshot of the state. Any State subtype other than Loading,
        // Error or Loaded falls to the else branch and draws nothing beneath the support views.
        when (hydratedSavedArticlesList) {
            is State.Loading -> CommonLoadingFullScreen()
            is State.Error -> CommonErrorFullScreenMessageWithTryAgain(
                modifier = Modifier,
                message = stringResource(id = R.string.settings_saved_articles_loading_error),
                onTryAgainClick = { viewModel.fetchSavedArticles() },
            )

            is State.Loaded -> {
                // The list is read back from screenState rather than from the smart-cast local,
                // and the data it holds may be null.
                val articleList = screenState.hydratedSavedArticlesList.data

                // A null list and an empty list both lead to the empty placeholder, so the list
                // composable is only ever given at least one article.
                if (!articleList.isNullOrEmpty()) {
                    ArticleListContent(
                        modifier = Modifier
                            .padding(innerPaddings)
                            .padding(horizontal = getHorizontalMessagePaddingFlashNews(CtTheme.windowSize))
                            .fillMaxSize(),
                        list = articleList,
                        onLongPress = { viewModel.onArticleLongPress(articleToShare = it) },
                        viewModel = viewModel,
                        navigator = navigator,
                    )
                } else {
                    // This branch gets only horizontal padding and fills the whole size; its
                    // content is then centred by EmptyDescription.
                    EmptyDescription(
                        modifier = Modifier
                            .padding(horizontal = getHorizontalMessagePaddingFlashNews(CtTheme.windowSize))
                            .fillMaxSize(),
                    )
                }
            }

            else -> Unit
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ArticleListContent(
    modifier: Modifier,
    list: List<ArticleItem>,
    onLongPress: (ArticleToShare) -> Unit,
    viewModel: SettingsViewModel,
    navigator: StandardNavigator,
) {
    Column(modifier = modifier) {
        // Adds an 8 dp gap above the first row, matching the 8 dp that spacedBy puts between rows.
        Spacer(modifier = Modifier.height(8.dp))
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Keys use the article id so that rows keep their identity, and animateItem can
            // animate moves, when the list changes. An article with a null id falls back to its
            // index, so a null id at position 2 gets key 2. Lazy lists require keys to be unique,
            // so two articles with the same id would break the list.
            itemsIndexed(list, key = { index, article -> article.id ?: index }) { index, article ->
                val modifierAnimateItem = Modifier.animateItem(placementSpec = tween(300))
                // The VIEW event is built from the row's current index, so after items are removed
                // the same article reports a new position.
                val itemInteractionView = article.toItemInteractionEvent(
                    position = index,
                    interactionType = ItemInteractionType.VIEW,
                )

                // On an impression, the event is handed to analyticsCheckImpressionEvent together
                // with a lambda that logs it. Whether and when logEvent actually runs is decided
                // by that check. A click logs a CLICK event for the same index and then navigates
                // by article.id.
                SavedArticle(
                    modifier = modifierAnimateItem.detectAnalyticsOnItemViewed(itemInteractionView) { toLog ->
                        viewModel.analyticsCheckImpressionEvent(
                            event = toLog,
                        ) { viewModel.logEvent(event = toLog) }
                    },
                    article = article,
                    onArticleClick = { articleItem ->
                        viewModel.logEvent(
                            event = articleItem.toItemInteractionEvent(
                                position = index,
                                interactionType = ItemInteractionType.CLICK,
                            ),
                        )
                        navigator.onArticleNavigate(articleId = article.id)
                    },
                    onLongPress = { onLongPress(ArticleToShare(it, index, 0)) },
                )
            }
            // An empty trailing item has no height, but spacedBy still puts 8 dp before it,
            // leaving a gap below the last row.
            item { }
        }
    }
}

@Composable
private fun EmptyDescription(modifier: Modifier) {
    // The Box fills the space it is given, so the centred column sits in the middle of the screen
    // area.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bookmark icon is drawn at 88 dp and tinted with onBgLight, whatever colour the
            // drawable has.
            Image(
                painter = painterResource(id = R.drawable.ic_bookmark_outline),
                contentDescription = "",
                modifier = Modifier.size(88.dp),
                colorFilter = ColorFilter.tint(
                    color = CtTheme.colors.onBgLight,
                ),
            )
            // Spacing of 20 dp separates the icon from the heading, and 4 dp separates the heading
            // from the message below it.
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.settings_saved_articles_empty_title),
                color = CtTheme.colors.onBg,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.header18,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(id = R.string.settings_saved_articles_empty_message),
                color = CtTheme.colors.onBgSecondary,
                textAlign = TextAlign.Center,
                style = CtTheme.typography.body16regular,
            )
        }
    }
}

/**
 * Draws one tappable row for an article: a cropped preview image with its title beside it. A tap
 * calls onArticleClick and a long press calls onLongPress, and each receives this row's article.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SavedArticle(
    modifier: Modifier = Modifier,
    article: ArticleItem,
    onArticleClick: (ArticleItem) -> Unit,
    onLongPress: (ArticleItem) -> Unit,
) {
    // The interaction source is remembered so that ripple and press state survive recomposition
    // and are not recreated on every frame.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()

    // clearAndSetSemantics drops the semantics of the image and text inside the row and exposes
    // only the title as its content description. A screen reader therefore announces one node per
    // article, and a null title gives an empty description.
    Row(
        modifier = modifier
            .testTag("saved_article")
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { onArticleClick(article) },
                onLongClick = { onLongPress(article) },
            )
            .clearAndSetSemantics { contentDescription = article.mainTitle ?: "" }
            .semantics(mergeDescendants = true) {},
    ) {
        // The 108 by 81 dp box has a 4:3 ratio, while the source is the 16:9 variant.
        // ContentScale.Crop fills the box and trims the wider image at its sides. A missing 16:9
        // source is passed on as an empty string.
        ImageWithPlaceholder(
            modifier = Modifier
                .width(108.dp)
                .height(81.dp),
            imageData = article.previewImage.prefferedSrc_16_9 ?: "",
            contentDescription = "",
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            widthInDp = 108.dp,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // A null title is shown as an empty string, so the row still renders with only its image.
        Text(
            modifier = Modifier.testTag("saved_article_title"),
            text = article.mainTitle ?: "",
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header16,
        )
    }
}
