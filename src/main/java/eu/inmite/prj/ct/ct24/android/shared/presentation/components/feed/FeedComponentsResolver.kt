/*
 * Renders one article content component as Compose UI. It reads the component's type tag, casts
 * the component to the matching subtype and hands it to that type's view composable. Each branch
 * wires the view to three collaborators passed in by the caller: the navigator for link and
 * content navigation, the analytics listener for view and click events, and the state listener.
 * The state listener handles media actions and keeps the web-view state that embed views read and
 * write under a string key per embed. The caller's context type sets the horizontal padding and
 * the list index sent to analytics, and isInMainNews decides visibility for some types. After the
 * branch, a shared 16 dp spacer separates components unless the branch chose to draw nothing or
 * the context is a text stream.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent.ArticleDetailComponentType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.AttachmentComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.BlueskyComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ContentMultiLink
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EbuOutOfTheBoxComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ElectionComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.EnetComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FacebookComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.FlourishComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.InstagramComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.LinkComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PanelComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.QuoteComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SoundCloudComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.SpotifyComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TextStreamComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.TwitterComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.YouTubeComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.toItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionEvent
import eu.inmite.prj.ct.ct24.android.shared.analytics.events.ItemInteractionType
import eu.inmite.prj.ct.ct24.android.shared.analytics.ktx.modifier.detectAnalyticsOnItemViewed
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ContentMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemContentType
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ItemMetadata
import eu.inmite.prj.ct.ct24.android.shared.analytics.model.ListMetadata
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPaddingArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getVerticalComponentPaddingArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.ComponentAnalyticsInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.core.presentation.StateComponentInteractionListener
import eu.inmite.prj.ct.ct24.android.shared.navigation.utils.StandardNavigator
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.AttachmentViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.BlueskyViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ContentMultilinkViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.EbuOutOfTheBoxViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.ElectionViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.EnetViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.FacebookViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.FlourishViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.GalleryViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.HtmlView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.InstagramViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.LinkView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.PanelView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.PhotoView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.QuoteViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.SoundCloudViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.SpotifyViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.TextStreamView
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.TwitterViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.VideoViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.YouTubeViewComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * Must be called from composition. A null component draws nothing and adds no spacer. The
 * component's type field must agree with its concrete class, because each branch uses an unchecked
 * `as` cast that throws ClassCastException on a mismatch. mainListIndex is the item's position in
 * the enclosing list and goes to analytics as is. Most list metadata in ARTICLE_DETAIL context
 * replaces it with 0.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
fun FeedComponentResolver(
    component: ArticleDetailComponent?,
    type: FeedComponentsResolverType,
    invertHtmlTextColors: Boolean = false,
    mainListIndex: Int? = null,
    isInMainNews: Boolean = false,
    standardNavigator: StandardNavigator,
    componentAnalyticsInteractionListener: ComponentAnalyticsInteractionListener,
    stateComponentInteractionListener: StateComponentInteractionListener
) {
    // Computed once per composition from the context type and applied as horizontal padding by
    // every branch except the EBU embed, which gets no modifier at all.
    val horizontalPadding = resolveHorizontalPadding(type = type)
    val verticalPadding = resolveVerticalPadding(type = type)
    // Set only by branches that draw nothing on purpose, so the trailing spacer is skipped.
    // Branches that draw nothing because a field is null leave it false and still emit the 16 dp
    // spacer. Examples are text without html, embeds without a url or id, and attachments without
    // a list.
    var isSpacerDisabled = false
    // A null component gives a null type and falls to the else branch, as does any enum value with
    // no branch here.
    when (component?.type) {
        ArticleDetailComponentType.TEXT -> {
            // If html is null the branch draws nothing but the trailing spacer is still added.
            // listPosition follows the usual mapping: mainListIndex 4 stays 4 in a feed and
            // becomes 0 in ARTICLE_DETAIL, and a null index stays null outside article detail.
            val htmlText = (component as TextComponent).html
            if (htmlText != null) {
                HtmlView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding),
                    html = htmlText,
                    invertColors = invertHtmlTextColors,
                    analyticsOnLinkClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                    listPosition = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex,
                    standardNavigator = standardNavigator
                )
            }
        }

        // Photo taps go straight to the state listener. No view analytics are attached, unlike the
        // video and embed branches.
        ArticleDetailComponentType.PHOTO -> {
            PhotoView(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                photo = component as PhotoComponent,
                onPhotoClick = stateComponentInteractionListener::onPhotoClick
            )
        }

        ArticleDetailComponentType.VIDEO -> {
            val videoComponent = component as VideoComponent
            // the CH_24 video is not rendered in main news
            if (videoComponent.video.id.id == "CH_24" && isInMainNews) {
                // This also skips the trailing spacer, so the hidden video leaves no empty 16 dp
                // gap in main news. Both conditions must hold, so a video with the same id still
                // renders in article detail and other lists.
                isSpacerDisabled = true
            } else {
                // Attaches a VIEW analytics event for the video. position gets the raw
                // mainListIndex while ListMetadata gets the mapped one. With mainListIndex 2 in
                // ARTICLE_DETAIL, the event carries position 2 but list index 0.
                val modifier = Modifier
                    .detectAnalyticsOnItemViewed(
                        videoComponent.video.toItemInteractionEvent(
                            position = mainListIndex,
                            itemInteractionType = ItemInteractionType.VIEW,
                            listMetadata = ListMetadata(
                                mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                            )
                        ),
                        componentAnalyticsInteractionListener::analyticsOnItemViewed
                    )
                    .padding(horizontal = horizontalPadding)
                // A video tap first reports a CLICK event with the same index mapping, then
                // forwards the video to onVideoClick. Play-from-start is forwarded only when
                // timeshiftStartTime is non-null, and that value is passed as the start position
                // in ms, so a tap on a video without it does nothing. Audio-only taps pass through
                // unchanged.
                VideoViewComponent(
                    videoComponent = videoComponent,
                    onVideoClick = {
                        componentAnalyticsInteractionListener.analyticsOnItemClick(
                            it.toItemInteractionEvent(
                                mainListIndex,
                                ItemInteractionType.CLICK,
                                listMetadata = ListMetadata(
                                    mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) {
                                        0
                                    } else {
                                        mainListIndex
                                    }
                                )
                            )
                        )
                        stateComponentInteractionListener.onVideoClick(it)
                    },
                    modifier = modifier,
                    onPlayFromStartClick = { video ->
                        video.timeshiftStartTime?.let { startTime ->
                            stateComponentInteractionListener.onPlayFromStartClick(
                                video = video,
                                videoPositionMs = startTime
                            )
                        }
                    },
                    onPlayAudioClick = {
                        stateComponentInteractionListener.onPlayAudioOnlyClick(it)
                    }
                )
            }
        }

        // The panel gets the raw mainListIndex, not the 0-mapped one, plus the click analytics
        // callback and the navigator, and does its own click reporting.
        ArticleDetailComponentType.PANEL -> {
            PanelView(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                panel = component as PanelComponent,
                analyticsOnItemClick = componentAnalyticsInteractionListener::analyticsOnItemClick,
                mainListIndex = mainListIndex,
                standardNavigator = standardNavigator
            )
        }

        ArticleDetailComponentType.LINK -> {
            // Only the TEXT_STREAM context draws links on a light background. Every other context
            // passes false.
            val isTextStream = type == FeedComponentsResolverType.TEXT_STREAM
            // On a link tap the CLICK analytics event is reported before the navigator handles the
            // link, with the list index mapped to 0 in ARTICLE_DETAIL.
            LinkView(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                link = component as LinkComponent,
                onLinkClick = {
                    componentAnalyticsInteractionListener.analyticsOnItemClick(
                        it.toItemInteractionEvent(
                            mainListIndex = mainListIndex,
                            itemInteractionType = ItemInteractionType.CLICK,
                            listMetadata = ListMetadata(
                                mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                            )
                        )
                    )
                    standardNavigator.onLinkClick(it)
                },
                lightBackground = isTextStream
            )
        }

        // The quote has no analytics and no callbacks, only padding.
        ArticleDetailComponentType.QUOTE -> {
            QuoteViewComponent(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding),
                quoteComponent = component as QuoteComponent
            )
            // This spacer comes on top of the shared trailing one. Outside TEXT_STREAM context a
            // quote is followed by 32 dp in total, and inside a text stream only by this 16 dp.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // A text stream renders only when its stream is non-null, published and allowed for the
        // place being shown.
        ArticleDetailComponentType.TEXT_STREAM -> {
            val textStreamComponent = component as TextStreamComponent
            // The visibility flag depends on placement. For example, published=true,
            // showOnHomepage=false and showInArticleOrSection=true hide the stream in main news
            // but show it in an article or section. A null stream makes the whole expression false
            // through the elvis fallback.
            val isPublished = textStreamComponent.stream?.let {
                it.published && if (isInMainNews) {
                    it.showOnHomepage
                } else {
                    it.showInArticleOrSection
                }
            } ?: false
            // A stream that cannot be shown turns off the trailing spacer so it leaves no gap.
            if (isPublished) {
                // The stream is read again with let so that TextStreamView gets a non-null value.
                // It cannot be null here because isPublished was true.
                textStreamComponent.stream?.let { textStream ->
                    LaunchedEffect(textStreamComponent) {
                        // Keyed on the component, the fetch starts when this branch enters
                        // composition and restarts only when a component unequal to the previous
                        // one arrives. Recomposing with the same component does not fetch again,
                        // and leaving composition cancels the coroutine.
                        stateComponentInteractionListener.getTextStreamMessages(textStreamComponent)
                    }
                    // The view gets both listeners and the navigator, as well as the component and
                    // its stream.
                    TextStreamView(
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding),
                        textStreamComponent = textStreamComponent,
                        textStream = textStream,
                                                standardNavigator = standardNavigator,
                        stateComponentInteractionListener = stateComponentInteractionListener,
                        componentAnalyticsInteractionListener = componentAnalyticsInteractionListener
                    )
                }
            } else {
                isSpacerDisabled = true
            }
        }

        // Twitter, and in the same shape Spotify, Instagram, YouTube, Facebook, SoundCloud and
        // Flourish, draw only when their url or id is non-null. Each attaches a VIEW event with
        // that value as the item id, its own embedded content type, the raw mainListIndex as
        // position and the mapped list index.
        ArticleDetailComponentType.TWITTER -> {
            val twitterComponent = component as TwitterComponent
            val url = twitterComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = twitterComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_TWITTER,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                // The state is read during composition and written back through the callback under
                // the same url key. The two keys must stay identical for the view to get back what
                // it stored.
                val webViewState = stateComponentInteractionListener.getWebViewState(url)
                TwitterViewComponent(
                    modifier = modifiedModifier,
                    twitterComponent = twitterComponent,
                    webViewState = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) }
                )
            }
        }

        // Same flow as Twitter, but the web-view state key also includes the embed size.
        ArticleDetailComponentType.SPOTIFY -> {
            val spotifyComponent = component as SpotifyComponent
            val url = spotifyComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = spotifyComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_SPOTIFY,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                // The key is the url followed by the size's string form, so the same url embedded
                // at two sizes keeps two separate states. If size were null, the text null would
                // be appended. The setter below builds the identical key.
                val webViewState = stateComponentInteractionListener.getWebViewState(url + spotifyComponent.size)
                SpotifyViewComponent(
                    modifier = modifiedModifier,
                    spotifyComponent = spotifyComponent,
                    webViewState = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url + spotifyComponent.size, webView = it) }
                )
            }
        }

        // Same flow as Twitter, keyed by url alone. The state is passed to a parameter named view.
        ArticleDetailComponentType.INSTAGRAM -> {
            val instagramComponent = component as InstagramComponent
            val url = instagramComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = instagramComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_INSTAGRAM,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                val webViewState = stateComponentInteractionListener.getWebViewState(url)
                InstagramViewComponent(
                    modifier = modifiedModifier,
                    instagramComponent = instagramComponent,
                    view = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) }
                )
            }
        }

        // Bluesky gets web-view state keyed by url but, unlike the other embeds, attaches no view
        // analytics event.
        ArticleDetailComponentType.BLUESKY -> {
            val blueskyComponent = component as BlueskyComponent
            val url = blueskyComponent.url
            if (url != null) {
                val webViewState = stateComponentInteractionListener.getWebViewState(url)
                BlueskyViewComponent(
                    instagramComponent = blueskyComponent,
                    webViewState = webViewState,
                    onWebViewStateChanged = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) },
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                )
            }
        }

        // YouTube is keyed by youTubeId rather than a url. The id serves as both the analytics
        // item id and the web-view state key.
        ArticleDetailComponentType.YOUTUBE -> {
            val youTubeComponent = component as YouTubeComponent
            val url = youTubeComponent.youTubeId
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = youTubeComponent.youTubeId,
                                type = ItemContentType.EMBEDDED_CONTENT_YOUTUBE,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)

                val webViewState = stateComponentInteractionListener.getWebViewState(url)

                YouTubeViewComponent(
                    modifier = modifiedModifier,
                    youTubeComponent = youTubeComponent,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) },
                    view = webViewState
                )
            }
        }

        // Same flow as Twitter: url key, view analytics with the Facebook content type.
        ArticleDetailComponentType.FACEBOOK -> {
            val facebookComponent = component as FacebookComponent
            val url = facebookComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = facebookComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_FACEBOOK,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                val webViewState = stateComponentInteractionListener.getWebViewState(url)
                FacebookViewComponent(
                    modifier = modifiedModifier,
                    facebookComponent = facebookComponent,
                    view = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) }
                )
            }
        }

        // Same flow as Twitter, but the state key also includes the theme.
        ArticleDetailComponentType.SOUNDCLOUD -> {
            val soundCloudComponent = component as SoundCloudComponent
            val url = soundCloudComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = soundCloudComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_SOUNDCLOUD,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                // The key is the url followed by the theme's string form, so one track embedded
                // with two themes keeps two separate states. The setter repeats the same
                // concatenation.
                val webViewState =
                    stateComponentInteractionListener.getWebViewState(url + soundCloudComponent.theme)
                SoundCloudViewComponent(
                    modifier = modifiedModifier,
                    soundCloudComponent = soundCloudComponent,
                    webViewState = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url + soundCloudComponent.theme, webView = it) }
                )
            }
        }

        // On top of the usual view analytics and url-keyed state, the Flourish view gets the
        // mapped list position and a click analytics callback. It also forwards article, tag,
        // section and flash-news navigation to the navigator.
        ArticleDetailComponentType.FLOURISH -> {
            val flourishComponent = component as FlourishComponent
            val url = flourishComponent.url
            if (url != null) {
                val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                    ItemInteractionEvent(
                        itemMetadata = ItemMetadata(
                            false,
                            content = ContentMetadata(
                                id = flourishComponent.url,
                                type = ItemContentType.EMBEDDED_CONTENT_FLOURISH,
                                position = mainListIndex
                            )
                        ),
                        listMetadata = ListMetadata(
                            mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                        ),
                        type = ItemInteractionType.VIEW
                    ),
                    componentAnalyticsInteractionListener::analyticsOnItemViewed
                ).padding(horizontal = horizontalPadding)
                val webViewState = stateComponentInteractionListener.getWebViewState(url)
                FlourishViewComponent(
                    modifier = modifiedModifier,
                    flourishComponent = flourishComponent,
                    listPosition = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex,
                    analyticsOnLinkClick = { componentAnalyticsInteractionListener.analyticsOnItemClick(it) },
                    view = webViewState,
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(key = url, webView = it) },
                    onArticleNavigate = { standardNavigator.onArticleNavigate(it) },
                    onTagNavigate = { standardNavigator.onTagNavigate(it) },
                    onSectionNavigate = { standardNavigator.onSectionNavigate(it) },
                    onFlashNewsNavigateWithId = standardNavigator::onFlashNewsNavigateWithId
                )
            }
        }

        // Enet attaches no view analytics and is keyed by url followed by the component id, so two
        // widgets with the same url but different ids do not share state.
        ArticleDetailComponentType.ENET -> {
            val enetComponent = component as EnetComponent
            val url = enetComponent.url
            if (url != null) {
                val webViewState =
                    stateComponentInteractionListener.getWebViewState(url + enetComponent.id)
                EnetViewComponent(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding),
                    enetComponent = enetComponent,
                    webViewState = webViewState,
                    setWebViewState = {
                        stateComponentInteractionListener.setWebViewState(
                            key = url + enetComponent.id,
                            webView = it
                        )
                    },
                    listPosition = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                )
            }
        }

        // Election has no null guard. base64encoded is used unchanged as the analytics item id and
        // as the web-view state key for both read and write.
        ArticleDetailComponentType.ELECTION -> {
            val electionComponent = component as ElectionComponent
            val modifiedModifier = Modifier.detectAnalyticsOnItemViewed(
                ItemInteractionEvent(
                    itemMetadata = ItemMetadata(
                        false,
                        content = ContentMetadata(
                            id = electionComponent.base64encoded,
                            type = ItemContentType.EMBEDDED_CONTENT_ELECTION,
                            position = mainListIndex
                        )
                    ),
                    listMetadata = ListMetadata(
                        mainListIndex = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex
                    ),
                    type = ItemInteractionType.VIEW
                ),
                componentAnalyticsInteractionListener::analyticsOnItemViewed
            ).padding(horizontal = horizontalPadding)
            // This read and the setter below use the same key, so the view gets back what it
            // stored under it.
            val electionWebViewState = stateComponentInteractionListener.getWebViewState(electionComponent.base64encoded)
            ElectionViewComponent(
                modifier = modifiedModifier,
                electionComponent = electionComponent,
                webViewState = electionWebViewState,
                listPosition = if (type == FeedComponentsResolverType.ARTICLE_DETAIL) 0 else mainListIndex,
                setWebViewState = { stateComponentInteractionListener.setWebViewState(key = electionComponent.base64encoded, webView = it) },
                analyticsOnLinkClick = { componentAnalyticsInteractionListener.analyticsOnItemClick(it) },
                standardNavigator = standardNavigator
            )
        }

        // Each gallery media action goes to the state listener. Play-from-start is forwarded only
        // when the video has a timeshiftStartTime, which becomes the start position in ms; without
        // it the tap is ignored.
        ArticleDetailComponentType.GALLERY -> {
            GalleryViewComponent(
                gallery = component as GalleryComponent,
                onVideoClick = stateComponentInteractionListener::onVideoClick,
                onPhotoClick = stateComponentInteractionListener::onPhotoClick,
                onPlayAudioClick = stateComponentInteractionListener::onPlayAudioOnlyClick,
                onPlayFromStartClick = { video ->
                    video.timeshiftStartTime?.let {
                        stateComponentInteractionListener.onPlayFromStartClick(
                            video = video,
                            videoPositionMs = it
                        )
                    }
                },
                onClosedGalleryClick = stateComponentInteractionListener::onClosedGalleryClick,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
            )
        }

        ArticleDetailComponentType.ATTACHMENT -> {
            // The cast only selects the subtype; the component is otherwise passed on as is.
            val attachmentComponent = (component as AttachmentComponent)
            // The view is drawn only when the attachments list is non-null. The whole component is
            // passed rather than the list, and a null list still gets the trailing spacer.
            attachmentComponent.attachments?.let {
                AttachmentViewComponent(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    attachmentComponent = attachmentComponent
                )
            }
        }

        // The multilink view does its own view and click analytics through the forwarded lambdas,
        // using the raw mainListIndex. Taps go to the navigator.
        ArticleDetailComponentType.CONTENT_MULTILINK -> {
            ContentMultilinkViewComponent(
                multilink = component as ContentMultiLink,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                onClick = standardNavigator::onContentMultilinkClick,
                analyticsOnItemViewed = {
                    componentAnalyticsInteractionListener.analyticsOnItemViewed(it)
                },
                analyticsOnItemClick = {
                    componentAnalyticsInteractionListener.analyticsOnItemClick(it)
                },
                mainListIndex = mainListIndex
            )
        }

        // EBU uses dataId as its web-view state key and draws only when it is non-null. This
        // branch attaches no padding and no analytics.
        ArticleDetailComponentType.EBU_OUT_OF_THE_BOX -> {
            val ebuOutOfTheBoxComponent = component as EbuOutOfTheBoxComponent
            val url = ebuOutOfTheBoxComponent.dataId
            if (url != null) {
                val webViewState =
                    stateComponentInteractionListener.getWebViewState(url)
                EbuOutOfTheBoxViewComponent(
                    setWebViewState = { stateComponentInteractionListener.setWebViewState(url, it) },
                    ebuComponent = ebuOutOfTheBoxComponent,
                    webViewState = webViewState
                )
            }
        }

        else -> {
            // Covers a null component and every type without a branch. Nothing is drawn, so the
            // spacer is skipped.
            isSpacerDisabled = true
        }
    }
    // The trailing 16 dp spacer is added after every component except in TEXT_STREAM context or
    // when a branch turned it off. For example, a photo in ARTICLE_DETAIL gets 16 dp, the same
    // photo in TEXT_STREAM gets none, and an unpublished text stream gets none in any context.
    if (type != FeedComponentsResolverType.TEXT_STREAM && !isSpacerDisabled) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
private fun resolvePaddingValues(type: FeedComponentsResolverType): PaddingValues {
    resolveHorizontalPadding(type = type)
    resolveVerticalPadding(type = type)
    return PaddingValues()
}

/**
 * ARTICLE_DETAIL uses the window size's article detail padding and NESTED_CONTENT the general one.
 * TEXT_STREAM and COLUMN are flush at 0 dp. The when is an exhaustive expression over the enum, so
 * adding a context type requires a branch here.
 */
@Composable
private fun resolveHorizontalPadding(type: FeedComponentsResolverType) = when (type) {
    FeedComponentsResolverType.ARTICLE_DETAIL -> CtTheme.windowSize.getHorizontalPaddingArticleDetail()
    FeedComponentsResolverType.TEXT_STREAM, FeedComponentsResolverType.COLUMN -> 0.dp
    FeedComponentsResolverType.NESTED_CONTENT -> CtTheme.windowSize.getHorizontalPadding()
}

/**
 * NESTED_CONTENT, ARTICLE_DETAIL and TEXT_STREAM all use the article detail vertical component
 * padding, and COLUMN uses 0 dp. Like the horizontal mapping, this when must cover every context
 * type.
 */
@Composable
private fun resolveVerticalPadding(type: FeedComponentsResolverType) = when (type) {
    FeedComponentsResolverType.NESTED_CONTENT, FeedComponentsResolverType.ARTICLE_DETAIL, FeedComponentsResolverType.TEXT_STREAM -> CtTheme.windowSize.getVerticalComponentPaddingArticleDetail()
    FeedComponentsResolverType.COLUMN -> 0.dp
}
