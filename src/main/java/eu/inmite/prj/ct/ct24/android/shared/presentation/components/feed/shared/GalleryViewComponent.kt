/*
 * Renders an article gallery in Compose, either inline or as a full-screen dialog.
 * GalleryViewComponent draws nothing when no item is both non-null and of a known type. Otherwise
 * it either stacks every item as a full photo or video view (open layout) or builds one clickable
 * preview card from the first few items (closed layout), which reports the whole gallery back
 * through onClosedGalleryClick. GalleryDialogSimple forces the open layout inside a scrollable
 * dialog. GalleryDialogShowcase keeps a single selected index that both a swipe pager and a
 * thumbnail strip read and write, so each one follows the other.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.GalleryThumbnailGradient

import kotlinx.coroutines.launch

/**
 * Entry point for an inline gallery. In the open layout, photo and video taps go to onPhotoClick
 * and onVideoClick. The closed layout never uses onPhotoClick: a tap on the card sends the whole
 * gallery to onClosedGalleryClick, and only video views inside it still get onVideoClick.
 * showLabel matters only for the closed layout.
 */
@Composable
fun GalleryViewComponent(
    modifier: Modifier = Modifier,
    gallery: GalleryComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onClosedGalleryClick: (GalleryComponent) -> Unit = {},
    showLabel: Boolean = true,
) {
    // A list with no visible items draws nothing. ClosedGallery takes the first visible item without
    // checking, so it must never be reached with nothing to show.
    if (gallery.items.none { it != null && it.type != GalleryItem.GalleryItemType.UNKNOWN }) return
    // The open layout renders every item. The closed layout shows a preview of at most four items
    // and leaves the full list to whatever onClosedGalleryClick opens.
    when (gallery.galleryType) {
        GalleryComponent.GalleryType.OPEN -> OpenGallery(modifier, gallery, onPhotoClick, onVideoClick)
        GalleryComponent.GalleryType.CLOSED -> ClosedGallery(modifier, gallery, onClosedGalleryClick, onVideoClick, showLabel)
    }
}

/**
 * Items keep their list order, and each one is followed by a 20dp gap, so the last item also
 * leaves a trailing gap. The Column is not lazy, so every item is composed at once; callers that
 * need scrolling must wrap it, as GalleryDialogSimple does.
 */
@Composable
private fun OpenGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null and UNKNOWN entries are dropped before rendering. The UNKNOWN branch below is
        // therefore never reached; it stays only so the when covers every type.
        component.items.filterNotNull().filter {
            it.type != GalleryItem.GalleryItemType.UNKNOWN
        }.forEach { item ->
            when (item.type) {
                GalleryItem.GalleryItemType.VIDEO -> {
                    VideoView(
                        modifier = Modifier,
                        component = VideoComponent(video = (item as GalleryItemVideo).video),
                        onVideoClick = onVideoClick
                    )
                    Spacer(Modifier.height(20.dp))
                }

                GalleryItem.GalleryItemType.IMAGE -> {
                    PhotoView(
                        modifier = Modifier,
                        component = PhotoComponent(image = (item as GalleryItemImage).image),
                        showLabel = component.showAuthors,
                        showAuthors = component.showAuthors,
                        onPhotoClick = onPhotoClick,
                        closedGallery = true
                    )
                    Spacer(Modifier.height(20.dp))
                }

                GalleryItem.GalleryItemType.UNKNOWN -> {}
            }
        }
    }
}

/**
 * Builds a preview card: an optional label and title, the first visible item at full width, then
 * either a second full-width item or a row of thumbnails. For example, 7 visible items give one
 * large item, thumbnails for items 1 and 2, and a tile for item 3 with a counter for the 3 items
 * not shown.
 */
@Composable
private fun ClosedGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onClosedGalleryClick: (GalleryComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    showLabel: Boolean,
) {
    val context = LocalContext.current
    val isTablet = context.isTablet
    val accessibilityDescription = component.getAccessibilityDescription()
    // The whole card is one click target. clearAndSetSemantics replaces the semantics of every
    // child with this single description, so screen readers announce the card as one element
    // instead of its images and texts.
    val mergingModifier = modifier
        .clickable {
            onClosedGalleryClick(component)
        }
        .clearAndSetSemantics {
            contentDescription = accessibilityDescription
        }
    Column(
        modifier = mergingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label text comes from a string resource and is upper-cased at runtime, so the
        // resource itself can stay in normal case.
        if (showLabel) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.article_detail_gallery).uppercase(),
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold
            )
            Spacer(Modifier.height(4.dp))
        }
        component.title?.let {
            Text(
                modifier = Modifier,
                text = it,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header18
            )
            // Tablets get wider gaps here and in the spacings below: 12dp instead of 6dp under the
            // title, and 8dp instead of 6dp elsewhere.
            Spacer(Modifier.height(if(isTablet) 12.dp else 6.dp))
        }
        // This filter is the same test as the guard in GalleryViewComponent, so first() finds an
        // element whenever that guard has let the call through.
        val visibleItems = component.items.filterNotNull().filter { it.type != GalleryItem.GalleryItemType.UNKNOWN }
        // The first item always fills the card width. A video uses VideoView without its label; an
        // image is cropped to 16:9.
        when (visibleItems.first().type) {
            GalleryItem.GalleryItemType.VIDEO -> {
                VideoView(
                    modifier = Modifier,
                    component = VideoComponent(video = (visibleItems.first() as GalleryItemVideo).video),
                    onVideoClick = onVideoClick,
                    showLabel = false
                )
            }

            GalleryItem.GalleryItemType.IMAGE -> {
                ImageWithPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    src = (visibleItems.first() as GalleryItemImage).image.prefferedSrc_16_9,
                    contentDescription = (visibleItems.first() as GalleryItemImage).image.title,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }

            GalleryItem.GalleryItemType.UNKNOWN -> {}
        }
        Spacer(Modifier.height(if(isTablet) 8.dp else 6.dp))
        // With exactly two items, the second one also gets full width instead of a half-empty
        // thumbnail row.
        if (visibleItems.size == 2) {
            when (visibleItems[1].type) {
                GalleryItem.GalleryItemType.VIDEO -> {
                    VideoView(
                        modifier = Modifier,
                        component = VideoComponent(video = (visibleItems[1] as GalleryItemVideo).video),
                        onVideoClick = onVideoClick,
                        showLabel = false
                    )
                }

                GalleryItem.GalleryItemType.IMAGE -> {
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        src = (visibleItems[1] as GalleryItemImage).image.prefferedSrc_16_9,
                        contentDescription = (visibleItems[1] as GalleryItemImage).image.title,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop,
                    )
                }

                GalleryItem.GalleryItemType.UNKNOWN -> {}
            }
        } else {
            // Handles every count other than two. With one item the row stays empty, because the
            // subList below is empty.
            Row(
                horizontalArrangement = Arrangement.spacedBy(if(isTablet) 8.dp else 6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Traced: size 1 gives subList(1, 1), so nothing is drawn. Size 3 draws indices 1
                // and 2, each half the width through weight. Size 4 or more draws indices 1 and 2,
                // and the tile below takes index 3, so the row has three equal slots.
                val itemCount = if (visibleItems.size >= 4) 3 else visibleItems.size
                visibleItems.subList(1, itemCount).forEach {
                    when (it.type) {
                        GalleryItem.GalleryItemType.VIDEO -> {
                            // Videos in the row use the compact view with a play badge, not the
                            // full VideoView.
                            SmallVideoView(
                                modifier = Modifier.weight(1f),
                                component = VideoComponent(video = (it as GalleryItemVideo).video),
                                onVideoClick = onVideoClick
                            )
                        }

                        GalleryItem.GalleryItemType.IMAGE -> {
                            ImageWithPlaceholder(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .aspectRatio(16f / 9f),
                                src = (it as GalleryItemImage).image.prefferedSrc_16_9,
                                contentDescription = it.image.title,
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                                placeholderHorizontalThirdOfScreen = LocalConfiguration.current.screenWidthDp.dp / 3
                            )
                        }

                        GalleryItem.GalleryItemType.UNKNOWN -> {}
                    }
                }
                // The fourth thumbnail also shows how many items are left
                if (visibleItems.size >= 4) {
                    // The fourth slot uses the same weight and 16:9 ratio as the other thumbnails,
                    // so all three line up.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .aspectRatio(16f / 9f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The tile image is chosen by type. An image uses its 16:9 source. A video
                        // uses its poster's 16:9 source, falls back to the poster's plain src, and
                        // gives null if there is no poster. Any other type gives null.
                        val src: String? = when (visibleItems[3].type) {
                            GalleryItem.GalleryItemType.IMAGE -> (visibleItems[3] as GalleryItemImage).image.prefferedSrc_16_9
                            GalleryItem.GalleryItemType.VIDEO -> (visibleItems[3] as GalleryItemVideo).video.image?.let {
                                it.prefferedSrc_16_9 ?: it.src
                            }
                            else -> null
                        }
                        ImageWithPlaceholder(
                            modifier = Modifier.fillMaxSize(),
                            src = src,
                            contentDescription = "",
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                            placeholderHorizontalThirdOfScreen = LocalConfiguration.current.screenWidthDp.dp / 3
                        )
                        // Counts the items beyond the four already shown; for example, 7 visible
                        // items give 3. With exactly 4 items this is 0, and the tile is a plain
                        // thumbnail with no overlay.
                        val nextItemsCount = visibleItems.size - 4
                        if (nextItemsCount > 0) {
                            // Box draws its children in order, so the gradient lies over the
                            // thumbnail and the icon and counter lie over the gradient.
                            GalleryThumbnailGradient(modifier = Modifier.fillMaxSize())
                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_camera),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(CtTheme.colors.onOverlay)
                                )
                                Spacer(Modifier.height(2.dp))
                                // Two resources split the count into 1–4 and 5 or more, so the
                                // wording can differ between the two ranges. Both are formatted
                                // with the count, which is always at least 1 here.
                                Text(
                                    modifier = Modifier,
                                    text = if (nextItemsCount <= 4) stringResource(R.string.component_gallery_more_photos_4under, nextItemsCount)
                                           else stringResource(R.string.component_gallery_more_photos_5more, nextItemsCount),
                                    color = CtTheme.colors.onOverlay,
                                    style = CtTheme.typography.caption12semibold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-screen dialog that lists every gallery item, one under another, under a close button and an
 * optional title. Photo and video taps are passed straight through to the callbacks.
 */
@Composable
fun GalleryDialogSimple(
    onClose: () -> Unit,
    galleryComponent: GalleryComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    headingColor: Color = CtTheme.colors.onBg,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    // copy forces the open layout with authors shown, whatever the incoming gallery was configured
    // as. The caller's component is left as it is.
    val galleryOpen = galleryComponent.copy(galleryType = GalleryComponent.GalleryType.OPEN, showAuthors = true)
    // Turning off the platform default width lets the content fill the whole screen width, and the
    // fillMaxSize Box below then covers the whole screen.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getHorizontalPadding(CtTheme.windowSize)),
            ) {
                IconButton(
                    onClick = onClose
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_main),
                        contentDescription = stringResource(R.string.generic_close)
                    )
                }
                galleryComponent.title?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = headingColor,
                        style = CtTheme.typography.header18
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // weight(1f) gives the scrolling area the height left below the close button and
                // title. verticalScroll needs that bounded height to scroll within the dialog.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // If the gallery has no visible items, the guard inside returns early and the
                    // dialog shows only its close button and title.
                    GalleryViewComponent(
                        gallery = galleryOpen,
                        onVideoClick = onVideoClick,
                        onPhotoClick = onPhotoClick
                    )
                }
            }
        }
    }
}

/**
 * Full-screen dialog with a swipeable pager of large items and a thumbnail strip underneath.
 * selectedIndex is shared by both, so a swipe moves the strip and a tap on a thumbnail moves the
 * pager.
 */
@Composable
fun GalleryDialogShowcase(
    onClose: () -> Unit,
    galleryComponent: GalleryComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    headingColor: Color = CtTheme.colors.onBg,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    bottomPadding: Dp,
) {
    // The one source of truth for the current item. It starts at 0 and is remembered for the
    // lifetime of this composable, not per galleryComponent.
    var selectedIndex by remember { mutableStateOf(0) }
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
                .padding(bottom = bottomPadding)
        ) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                IconButton(
                    onClick = onClose,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close_main),
                        contentDescription = stringResource(R.string.generic_close)
                    )
                }
                galleryComponent.title?.let {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
                        text = it,
                        color = headingColor,
                        maxLines = 3,
                        style = CtTheme.typography.header21
                    )
                    Spacer(Modifier.height(16.dp))
                }
                // weight(1f) gives the pager all the height between the title and the thumbnail
                // strip.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Both the pager and the strip get the unfiltered items list, so index n means
                    // the same item in each. Null and UNKNOWN entries become blank pages and
                    // image-less thumbnails instead of being skipped.
                    ImagePager(
                        modifier = Modifier.fillMaxSize(),
                        items = galleryComponent.items,
                        selectedIndex = selectedIndex,
                        onPageChanged = {
                            selectedIndex = it
                        },
                        onPhotoClick = onPhotoClick,
                        onVideoClick = onVideoClick
                    )
                }
                Spacer(Modifier.height(16.dp))
                ImageGallery(
                    galleryItems = galleryComponent.items,
                    selectedIndex = selectedIndex,
                    onImageSelected = {
                        selectedIndex = it
                    }
                )
                // The bottom gap is 40dp on tablets and 16dp elsewhere.
                Spacer(Modifier.height(if(LocalContext.current.isTablet) 40.dp else 16.dp))
            }
        }
    }
}

/**
 * Keeps the pager and the caller's index in sync in both directions. An outside change scrolls the
 * pager, and a swipe reports the new page back through onPageChanged.
 */
@Composable
private fun ImagePager(
    modifier: Modifier,
    items: List<GalleryItem?>,
    selectedIndex: Int,
    onPageChanged: (Int) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    // initialPage is read only when the state is first created; later changes arrive through the
    // effect below. The page count is read from items.size through the lambda.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }
    // Jumps without animation whenever the selection changes from outside, for example after a
    // thumbnail tap. After a swipe, selectedIndex already equals currentPage, so this lands on the
    // page that is already shown.
    LaunchedEffect(selectedIndex) {
        pagerState.scrollToPage(selectedIndex)
    }
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) { page ->
        when (items[page]?.type) {
            // Null items have a null type and fall into the else branch, so they give an empty
            // page.
            GalleryItem.GalleryItemType.IMAGE -> PhotoViewGallery(
                modifier = Modifier,
                component = PhotoComponent(image = (items[page] as GalleryItemImage).image),
                onPhotoClick = onPhotoClick
            )

            GalleryItem.GalleryItemType.VIDEO -> VideoViewGallery(
                modifier = Modifier,
                component = VideoComponent(video = (items[page] as GalleryItemVideo).video),
                onVideoClick = onVideoClick
            )

            else -> {}
        }
    }
    // Keyed on pagerState, so one collector runs for the life of the pager. snapshotFlow emits the
    // current page at start and then only when it changes. A thumbnail tap writes back the value
    // the state already holds, so the loop ends there. The collector keeps the onPageChanged from
    // the first composition; this works here because that lambda only writes to the same
    // remembered state.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect {
            onPageChanged(it)
        }
    }
}

/**
 * Horizontal strip of 120dp square thumbnails. Tapping one reports its index, and the strip
 * scrolls to keep the selected index in view.
 */
@Composable
private fun ImageGallery(
    galleryItems: List<GalleryItem?>,
    selectedIndex: Int,
    onImageSelected: (Int) -> Unit
) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The 116dp offset is converted to pixels with toPx and used below to position the selected
    // thumbnail.
    val itemOffset = 116.dp.toPx()

    // The viewport width is read from the last layout when the effect starts. For example, a 1000
    // px wide viewport with itemOffset at 300 px gives centerOffset 200. The negative scroll
    // offset then places the selected item about 200 px after the point where items normally
    // start.
    LaunchedEffect(selectedIndex) {
        val viewportCenter = listState.layoutInfo.viewportSize.width / 2
        val centerOffset = viewportCenter - itemOffset.toInt()
        // The animation runs on the remembered scope, not the effect's scope, so restarting the
        // effect with a new index does not by itself cancel an animation that is still running.
        scope.launch {
            listState.animateScrollToItem(selectedIndex, -centerOffset)
        }
    }

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // No key is given, so entries are identified only by their position, matching the pager's
        // indices.
        itemsIndexed(
            items = galleryItems,
            contentType = { _, item ->
                when (item?.type) {
                    GalleryItem.GalleryItemType.VIDEO -> "video_compact"
                    else -> "image_small"
                }
            }
        ) {index, item ->
            ImageWithPlaceholder(
                modifier = Modifier
                    .size(120.dp)
                    .clickable(role = Role.Image) {
                        onImageSelected(index)
                    }
                    .semantics {
                        // Marks the current thumbnail as selected for accessibility services, to
                        // match what the pager shows.
                        selected = index == selectedIndex
                    },
                src = when (item?.type) {
                    // Video thumbnails use only the poster's 16:9 source, with no fallback to its
                    // plain src, unlike the fourth tile of the closed card.
                    GalleryItem.GalleryItemType.VIDEO -> (item as GalleryItemVideo).video.image?.prefferedSrc_16_9
                    GalleryItem.GalleryItemType.IMAGE -> (item as GalleryItemImage).image.prefferedSrc_16_9
                    else -> null
                },
                contentDescription = when (item?.type) {
                    GalleryItem.GalleryItemType.VIDEO -> (item as GalleryItemVideo).video.title
                    GalleryItem.GalleryItemType.IMAGE -> (item as GalleryItemImage).image.title
                    else -> null
                }
            )
        }
    }
}

/**
 * One pager page for a photo: the image fitted into the remaining height, a title caption and an
 * optional source line. The whole page is one button that sends the photo to onPhotoClick.
 */
@Composable
private fun PhotoViewGallery(
    modifier: Modifier = Modifier,
    component: PhotoComponent,
    onPhotoClick: (PhotoComponent) -> Unit
) {
    // Joins the generic image prefix with a formatted title-and-source string. Missing sources are
    // passed as an empty string, so the formatted string is still built.
    val accessibilityDescription = stringResource(R.string.accessibility_image) + stringResource(
        R.string.article_detail_image_description_with_source,
        component.image.title,
        component.image.sourcesFormatted ?: ""
    )
    // clearAndSetSemantics hides the image's and texts' own descriptions and exposes a single
    // button with the combined description.
    val mergingModifier = modifier
        .fillMaxWidth()
        .clickable {
            onPhotoClick(component)
        }
        .clearAndSetSemantics {
            contentDescription = accessibilityDescription
            role = Role.Button
        }
    Column(
        modifier = mergingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the image area take the height the caption lines leave over. The
        // caller's modifier is applied here as well as on the Column.
        Box(
            modifier = modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner is added first, so the image, once painted over it in the same Box,
            // covers it.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = CtTheme.colors.onBg
            )
            ImageWithPlaceholder(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                src = component.image.src,
                contentDescription = component.image.title,
                contentScale = ContentScale.Fit,
                verticalScroll = true
            )
        }
        // The caption is padded with the window-size horizontal padding, while the image above
        // keeps the full width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
            text = component.image.title,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body14regular
        )
        // The source line appears only when sources are present, with a "Zdroj: " prefix.
        component.image.sourcesFormatted?.let {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
                text = "Zdroj: $it",
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular
            )
        }

    }
}

/**
 * One pager page for a video: the video view over a loading spinner, then a single caption line.
 * This view adds no click handling of its own; taps are left to VideoView.
 */
@Composable
private fun VideoViewGallery(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn before VideoView, so the video view covers it once drawn.
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = CtTheme.colors.onBg
            )
            VideoView(
                modifier = Modifier
                    .align(Alignment.Center),
                component = component,
                onVideoClick = onVideoClick,
                showLabel = false
            )
        }
        // The caption is the title, followed by " (zdroj: …)" only when sources are present;
        // otherwise it is the title alone.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
            text = "${component.video.title}${component.video.sourcesFormatted?.let { sources -> " (zdroj: $sources)" } ?: ""}",
            color = CtTheme.colors.onBgSecondary,
            style = CtTheme.typography.body14regular
        )
    }
}

/**
 * Compact video thumbnail used in the closed card's row: a 16:9 poster with a centred play badge.
 * The whole view is one button that sends the video to onVideoClick.
 */
@Composable
private fun SmallVideoView(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit
) {
    val context = LocalContext.current
    // The description is rebuilt only when component changes, compared by equality; otherwise it
    // is reused across recompositions.
    val accessibilityDescription = remember(component) {
        context.getString(R.string.accessibility_video_play, component.video.title)
    }
    // The view becomes a single accessible button whose description replaces those of the poster
    // and the badge.
    val mergingModifier = modifier
        .fillMaxWidth()
        .clickable {
            onVideoClick(component.video)
        }
        .clearAndSetSemantics {
            contentDescription = accessibilityDescription
            role = Role.Button
        }
    Column(
        modifier = mergingModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            val thumbImage = component.video.image
            // With no poster, both the source and the description are null, and the placeholder is
            // shown.
            ImageWithPlaceholder(
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .fillMaxWidth(),
                src = thumbImage?.prefferedSrc_16_9,
                contentDescription = thumbImage?.title,
                contentScale = ContentScale.FillWidth,
            )
            // The badge is centred on the poster, with 6dp padding around it.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(6.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // FillBounds stretches the drawable to exactly 36×24dp, whatever its own aspect
                // ratio.
                Image(
                    painter = painterResource(R.drawable.ic_play_badge),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp, 24.dp),
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
