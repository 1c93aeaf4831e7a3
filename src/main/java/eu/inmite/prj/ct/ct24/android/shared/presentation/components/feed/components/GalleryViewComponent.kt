/*
 * Renders article galleries in four forms: an inline vertical list, a compact preview card, and
 * two full-screen dialogs. GalleryViewComponent picks the inline form from galleryType. OPEN goes
 * to OpenGallery and CLOSED goes to ClosedGallery. GalleryDialogSimple reuses it by forcing a copy
 * to OPEN. GalleryDialogShowcase owns one MutableState page index, and the content passes it to
 * both ImagePager and the ImageGallery thumbnail strip; each one writes the index and reacts to
 * the other's writes through LaunchedEffect. The inline forms drop null and UNKNOWN items, while
 * the showcase drops only nulls.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemImage
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItemVideo
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryItem.GalleryItemType
import eu.inmite.prj.ct.ct24.android.shared.accessibility.getAccessibilityDescription
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared.PhotoView
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.GalleryThumbnailGradient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.getHorizontalPadding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.toPx
import kotlinx.coroutines.launch
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role

// Picks the gallery layout by its type: an open list of all items or a closed preview.
@Composable
fun GalleryViewComponent(
    modifier: Modifier = Modifier,
    gallery: GalleryComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onClosedGalleryClick: ((GalleryComponent) -> Unit) = {},
    showTag: Boolean = true,
) {
    // This checks the raw list, so a gallery holding only null or UNKNOWN entries gets past it. In
    // that case OpenGallery draws an empty column, and ClosedGallery stops after its tag and
    // title.
    if (gallery.items.isEmpty()) return

    when (gallery.galleryType) {
        // OPEN receives onPhotoClick, so each image in the list can report its own tap.
        GalleryComponent.GalleryType.OPEN -> OpenGallery(
            modifier = modifier,
            component = gallery,
            onPhotoClick = onPhotoClick,
            onVideoClick = onVideoClick,
            onPlayAudioClick = onPlayAudioClick,
            onPlayFromStartClick = onPlayFromStartClick
        )

        // CLOSED takes no onPhotoClick. Its images get no click handler here, and the whole card
        // reports the gallery through onClosedGalleryClick instead.
        GalleryComponent.GalleryType.CLOSED -> ClosedGallery(
            modifier = modifier,
            component = gallery,
            onClosedGalleryClick = onClosedGalleryClick,
            onVideoClick = onVideoClick,
            showTag = showTag,
            onPlayAudioClick = onPlayAudioClick,
            onPlayFromStartClick = onPlayFromStartClick
        )
    }
}

/**
 * Stacks every non-null, known-type item vertically and follows each with a 20 dp gap, including
 * after the last one. Each item is wrapped in a fresh VideoComponent or PhotoComponent before it
 * is handed to the shared views.
 */
@Composable
private fun OpenGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayAudioClick: ((VideoDefinition) -> Unit)?,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null entries and UNKNOWN types are removed first, so the casts below only ever see VIDEO
        // or IMAGE items.
        component.items.filterNotNull().filter { item -> item.type != GalleryItem.GalleryItemType.UNKNOWN }
            .forEach { item ->
                when (item.type) {
                    GalleryItem.GalleryItemType.VIDEO -> {
                        // The cast depends on type VIDEO always coming with a GalleryItemVideo
                        // instance; if the two disagreed, the cast would throw ClassCastException.
                        val videoItem = item as GalleryItemVideo
                        VideoViewComponent(
                            videoComponent = VideoComponent(video = videoItem.video),
                            onVideoClick = onVideoClick,
                            modifier = Modifier,
                            onPlayFromStartClick = onPlayFromStartClick,
                            onPlayAudioClick = onPlayAudioClick
                        )

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    GalleryItem.GalleryItemType.IMAGE -> {
                        val imageItem = item as GalleryItemImage
                        // showAuthors drives both the title flag and the source flag, so the two
                        // captions appear together or not at all.
                        PhotoView(
                            modifier = Modifier,
                            photo = PhotoComponent(image = imageItem.image),
                            showTitle = component.showAuthors,
                            showSource = component.showAuthors,
                            onPhotoClick = onPhotoClick
                        )

                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // This branch can't be reached after the filter, but it keeps the when
                    // exhaustive.
                    GalleryItem.GalleryItemType.UNKNOWN -> return@forEach
                }
            }
    }
}

/**
 * Compact preview card. It shows an optional tag and title, then the first item at full width.
 * Below that comes either the second item at full width (exactly two items) or a row of up to
 * three thumbnails. When more than four items exist, the last thumbnail is overlaid with a count
 * of the rest.
 */
@Composable
private fun ClosedGallery(
    modifier: Modifier,
    component: GalleryComponent,
    onClosedGalleryClick: (GalleryComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    showTag: Boolean,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
) {
    val context = LocalContext.current
    // isTablet selects the larger spacing: 12 instead of 6 dp under the title, and 8 instead of 6
    // dp under the first item and between thumbnails.
    val isTablet = context.isTablet()
    val accessibilityDescription = component.getAccessibilityDescription()

    // The whole card is one click target. clearAndSetSemantics replaces all descendant semantics,
    // so accessibility services read only the gallery description and not the individual images or
    // videos.
    Column(
        modifier = modifier
            .clickable {
                onClosedGalleryClick(component)
            }
            .clearAndSetSemantics {
                contentDescription = accessibilityDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // showTag defaults to true in GalleryViewComponent; callers pass false to hide the
        // uppercase section label.
        if (showTag) {
            Text(
                text = stringResource(R.string.article_detail_gallery).uppercase(),
                modifier = Modifier,
                color = CtTheme.colors.accent,
                style = CtTheme.typography.caption12semibold
            )
            Spacer(modifier = Modifier.height(4.dp))
        }

        component.title?.let {
            Text(
                text = it,
                modifier = Modifier,
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.header18
            )
            Spacer(modifier = Modifier.height(if (isTablet) 12.dp else 6.dp))
        }

        // Same filter as OpenGallery. Every index used below (first, 1, 3, size) refers to this
        // filtered list, not to component.items.
        val items = component.items.filterNotNull().filter { it.type != GalleryItemType.UNKNOWN }
        // return@Column exits only the column lambda, so the tag and title already emitted stay on
        // screen.
        if (items.isEmpty()) return@Column

        // First item
        when (items.first().type) {
            // The first image fills the width in a 16:9 box, cropped, using the 16:9 source.
            GalleryItemType.IMAGE -> {
                val itemImage = items.first() as GalleryItemImage
                ImageWithPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f),
                    imageData = itemImage.image.prefferedSrc_16_9,
                    contentDescription = itemImage.image.title,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }

            GalleryItemType.VIDEO -> {
                // A leading video uses the full VideoViewComponent with its play-from-start and
                // audio callbacks, unlike the small tiles in the row.
                val itemVideo = items.first() as GalleryItemVideo
                VideoViewComponent(
                    videoComponent = VideoComponent(video = itemVideo.video),
                    onVideoClick = onVideoClick,
                    modifier = Modifier,
                    onPlayFromStartClick = onPlayFromStartClick,
                    onPlayAudioClick = onPlayAudioClick,
                )
            }

            GalleryItemType.UNKNOWN -> {}
        }
        // This spacer is emitted even when only one item exists and nothing follows it.
        Spacer(modifier = Modifier.height(if (isTablet) 8.dp else 6.dp))

        // Layout by count of filtered items. One item gives an empty row. Two give a second
        // full-width item. Three give two thumbnails. Four or more give three thumbnails, where
        // the third is the fourth item, with a hidden-count overlay from five items on.
        if (items.size == 2) {
            // Second item
            when (items[1].type) {
                GalleryItemType.IMAGE -> {
                    val itemImage = items[1] as GalleryItemImage
                    ImageWithPlaceholder(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(16f / 9f),
                        imageData = itemImage.image.prefferedSrc_16_9,
                        contentDescription = itemImage.image.title,
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }

                GalleryItemType.VIDEO -> {
                    val itemVideo = items[1] as GalleryItemVideo
                    VideoViewComponent(
                        videoComponent = VideoComponent(video = itemVideo.video),
                        onVideoClick = onVideoClick,
                        modifier = Modifier,
                            onPlayFromStartClick = onPlayFromStartClick,
                        onPlayAudioClick = onPlayAudioClick,
                    )
                }

                GalleryItemType.UNKNOWN -> {}
            }
        } else {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.spacedBy(if (isTablet) 8.dp else 6.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Second and third small items
                val endIndex = if (items.size >= 4) 3 else items.size
                // endIndex 3 for four or more items reserves index 3 for the overlay tile. For
                // example, size 3 gives subList(1, 3), which is items 1 and 2, and size 1 gives
                // subList(1, 1), which is empty.
                items.subList(1, endIndex).forEach { item ->
                    when (item.type) {
                        GalleryItemType.IMAGE -> {
                            val itemImage = item as GalleryItemImage
                            // A third of the screen width is passed as widthInDp; for example, a
                            // 360 dp screen gives 120 dp.
                            val screenWidth = LocalConfiguration.current.screenWidthDp.dp

                            // weight(1f) splits the row evenly among its two or three tiles after
                            // the 6 or 8 dp gaps, and aspectRatio then derives each tile's height
                            // from its width.
                            ImageWithPlaceholder(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .aspectRatio(16f / 9f),
                                imageData = itemImage.image.prefferedSrc_16_9,
                                contentDescription = itemImage.image.title,
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                                widthInDp = screenWidth / 3,
                            )
                        }

                        GalleryItemType.VIDEO -> {
                            val itemVideo = item as GalleryItemVideo
                            // Videos in the row use SmallVideoView, a thumbnail with a play badge,
                            // rather than the full video component.
                            SmallVideoView(
                                modifier = Modifier.weight(1f),
                                component = VideoComponent(video = itemVideo.video),
                                onVideoClick = onVideoClick,
                            )
                        }

                        GalleryItemType.UNKNOWN -> {}
                    }
                }

                // Fourth item with overlay effect
                if (items.size >= 4) {
                    // The overlay tile takes the same weight and 16:9 ratio as the other
                    // thumbnails, so all tiles in the row match in size.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .aspectRatio(16f / 9f),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Only IMAGE or VIDEO can reach here, so else treats the item as a video.
                        // For a video the 16:9 source is preferred, then the plain src, and
                        // imageUrl is null when the video has no image.
                        val imageUrl = if (items[3].type == GalleryItemType.IMAGE) {
                            (items[3] as GalleryItemImage).image.prefferedSrc_16_9
                        } else {
                            val itemVideo = items[3] as GalleryItemVideo
                            itemVideo.video.image?.prefferedSrc_16_9
                                ?: itemVideo.video.image?.src
                        }
                        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                        // The empty description changes nothing that gets announced, because the
                        // card's clearAndSetSemantics replaces all descendant semantics.
                        ImageWithPlaceholder(
                            modifier = Modifier.fillMaxSize(),
                            imageData = imageUrl,
                            contentDescription = "",
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Crop,
                            widthInDp = screenWidth / 3,
                        )

                        // Four items are visible: the first, two thumbnails, and this tile. Seven
                        // items give hiddenCount 3. Exactly four give 0, so the tile shows only
                        // the plain image.
                        val hiddenCount = items.size - 4
                        if (hiddenCount > 0) {
                            // Box draws its children in order, so the gradient lies over the image
                            // and under the icon and text.
                            GalleryThumbnailGradient(
                                modifier = Modifier.fillMaxSize()
                            )

                            Column(
                                modifier = Modifier.align(Alignment.Center),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_camera),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    colorFilter = ColorFilter.tint(CtTheme.colors.onOverlay)
                                )

                                Spacer(modifier = Modifier.height(2.dp))

                                // The count selects one of two resources: 1 to 4 hidden items use
                                // 4under, and 5 or more use 5more. For example, 6 hidden selects
                                // 5more, with 6 formatted in.
                                Text(
                                    text = if (hiddenCount <= 4) stringResource(
                                        R.string.component_gallery_more_photos_4under,
                                        hiddenCount
                                    ) else stringResource(
                                        R.string.component_gallery_more_photos_5more,
                                        hiddenCount
                                    ),
                                    modifier = Modifier,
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

// Full-screen dialog that shows the gallery in its open form.
@Composable
fun GalleryDialogSimple(
    onClose: () -> Unit,
    galleryComponent: GalleryComponent,
    backgroundColor: Color = CtTheme.colors.bg,
    headingColor: Color = CtTheme.colors.onBg,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    // Create a fullscreen version of the gallery
    val fullscreenGallery = galleryComponent.copy(
        galleryType = GalleryComponent.GalleryType.OPEN,
        showAuthors = true
    )

    // usePlatformDefaultWidth = false lets the dialog span the full window width instead of the
    // platform's default dialog width, and fillMaxSize below depends on that.
    Dialog(
        onDismissRequest = onClose, properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor)
        ) {
            // The single-value padding applies horizontalPadding on all four sides. Inside this
            // column, the scroll area takes the height left after the close button and title, so
            // those two stay fixed while the gallery scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(CtTheme.windowSize.horizontalPadding)
            ) {
                // Close button
                IconButton(onClick = onClose, modifier = Modifier) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close"
                    )
                }

                // Title if available
                if (galleryComponent.title != null) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = galleryComponent.title,
                        style = CtTheme.typography.header18,
                        color = headingColor
                    )

                    // This 16 dp gap is emitted only with a title, so without one the content
                    // starts right under the close button.
                    Spacer(modifier = Modifier.height(16.dp))
                }

                // Scrollable gallery content filling the remaining height
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // Render the copy forced to OPEN with showAuthors, not the caller's
                    // component, so the open form shows whatever type was passed in. Inside
                    // verticalScroll it is measured with unbounded height.
                    GalleryViewComponent(
                        gallery = fullscreenGallery,
                        onVideoClick = onVideoClick,
                        onPhotoClick = onPhotoClick
                    )
                }
            }
        }
    }
}

/**
 * Shows the gallery full screen in a dialog, paging through its photos and videos. The page index
 * is kept here so the pager and the thumbnail strip read and update this one state.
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
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null
) {
    // Index of the page currently shown in the gallery
    val currentPage = remember { mutableStateOf(0) }
    // The lambdas below widen the typed callbacks to Any?. Because as? yields null for any other
    // type, a value of the wrong type is dropped rather than passed on. onMuteToggle reaches
    // onPlayFromStartClick and onFullscreenToggle reaches onPlayAudioClick.
    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The showcase content pages through all the gallery's items; the optional video
        // callbacks stay unused when null.
        GalleryDialogShowcaseContent(
            containerColor = backgroundColor,
            bottomPadding = bottomPadding,
            onClose = onClose,
            item = galleryComponent,
            textColor = headingColor,
            onImageClick = { photo -> (photo as? PhotoComponent)?.let(onPhotoClick) },
            onVideoPlay = { video -> (video as? VideoDefinition)?.let(onVideoClick) },
            onMuteToggle = { video -> (video as? VideoDefinition)?.let { onPlayFromStartClick?.invoke(it) } },
            onFullscreenToggle = { video -> (video as? VideoDefinition)?.let { onPlayAudioClick?.invoke(it) } },
            state = currentPage,
        )
    }
}

// Content of the gallery dialog showcase: a background box with a close button, an optional
// title, the image pager and the gallery strip below it, both sharing the selected index.
@Composable
private fun GalleryDialogShowcaseContent(
    containerColor: Color,
    bottomPadding: Dp,
    onClose: () -> Unit,
    item: GalleryComponent,
    textColor: Color,
    onImageClick: (Any?) -> Unit,
    onVideoPlay: (Any?) -> Unit,
    onMuteToggle: (Any?) -> Unit,
    onFullscreenToggle: (Any?) -> Unit,
    state: MutableState<Int>,
) {
    // With this delegate, each read subscribes to the caller's MutableState, and each write from
    // the pager or the strip updates that one shared object.
    var selectedIndex by state

    // background comes before padding, so the colour also fills the bottomPadding area below the
    // content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(containerColor)
            .padding(bottom = bottomPadding),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            IconButton(
                onClick = onClose
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = "Close")
            }

            if (item.title != null) {
                // maxLines 3 caps how much height a long title can take from the pager.
                Text(
                    text = item.title,
                    color = textColor,
                    maxLines = 3,
                    style = CtTheme.typography.header21,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CtTheme.windowSize.getHorizontalPadding())
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            // weight(1f) gives the pager all the height left after the close button, title,
            // spacers and thumbnail strip.
            Box(modifier = Modifier.weight(1f)) {
                // The arguments after onPageChanged are positional: onImageClick goes to
                // onPhotoClick, onVideoPlay to onVideoClick, onMuteToggle to onPlayFromStartClick,
                // and onFullscreenToggle to onPlayAudioClick. The (Any?) -> Unit lambdas fit the
                // typed parameters because a function may accept a wider input type. Both lists
                // here come from the same filterNotNull call on the same source, so page n and
                // thumbnail n are always the same item.
                ImagePager(
                    modifier = Modifier.fillMaxSize(),
                    items = item.items.filterNotNull(),
                    selectedIndex = selectedIndex,
                    onPageChanged = { newIndex ->
                        selectedIndex = newIndex
                    },
                    onImageClick,
                    onVideoPlay,
                    onMuteToggle,
                    onFullscreenToggle
                )
            }

            Spacer(modifier = Modifier.height(16.dp))

            // A tap in the strip writes the same selectedIndex, and the pager's LaunchedEffect
            // then scrolls to it.
            ImageGallery(
                items = item.items.filterNotNull(),
                selectedIndex = selectedIndex,
                onImageSelected = { newIndex ->
                    selectedIndex = newIndex
                },
            )

            // The bottom gap under the strip is 40 dp on tablets and 16 dp otherwise.
            Spacer(modifier = Modifier.height(if (LocalContext.current.isTablet()) 40.dp else 16.dp))
        }
    }
}

// ---------------------------------------------------------------------------
// Shared layout — pager + thumbnail strip
// ---------------------------------------------------------------------------

@Composable
private fun ImagePager(
    modifier: Modifier,
    items: List<GalleryItem>,
    selectedIndex: Int,
    onPageChanged: (Int) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null
) {
    // initialPage is used only when the state is first created; later index changes arrive through
    // the LaunchedEffect below. The page count lambda reads items.size, so an item list of any
    // length is paged.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { items.size }

    // Keyed on selectedIndex, this restarts whenever the strip or the pager changes the index.
    // scrollToPage jumps without animation, and after a swipe the pager is already on that page.
    LaunchedEffect(selectedIndex) { pagerState.scrollToPage(selectedIndex) }

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) { page ->
        when (val item = items[page]) {
            is GalleryItemVideo -> {
                // Video pages use VideoViewGallery, which places the player over a spinner and
                // adds a caption. Items that are neither video nor image give an empty page.
                VideoViewGallery(
                    modifier = Modifier,
                    component = VideoComponent(video = item.video),
                    onVideoClick = onVideoClick,
                    onPlayFromStartClick = onPlayFromStartClick,
                    onPlayAudioClick = onPlayAudioClick
                )
            }
            is GalleryItemImage -> {
                // Image pages get a fresh PhotoComponent around the item's image, and a tap hands
                // it to onPhotoClick.
                PhotoViewGallery(
                    modifier = Modifier,
                    photo = PhotoComponent(image = item.image),
                    onPhotoClick = onPhotoClick
                )
            }
            else -> {}
        }
    }

    // snapshotFlow emits currentPage once when collection starts and again on every distinct
    // change, so each swipe writes the index back. Writing a value equal to the current one
    // doesn't invalidate readers under mutableStateOf's default structural policy, so the round
    // trip with the effect above settles instead of looping.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page -> onPageChanged(page) }
    }
}

/**
 * Horizontal thumbnail strip. It scrolls the selected entry into view each time the shared index
 * changes.
 */
@Composable
private fun ImageGallery(items: List<GalleryItem>, selectedIndex: Int, onImageSelected: (Int) -> Unit) {
    val lazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // 116 dp is converted once per composition with toPx. For example, if toPx gives 319, a
    // 1080-pixel viewport yields an offset of 540 - 319 = 221.
    val itemOffset = 116.dp.toPx()

    // Re-center the selected item when the selection changes
    LaunchedEffect(selectedIndex) {
        // The width comes from the most recent layout pass of the row, read when the effect
        // starts.
        val viewportWidth = lazyListState.layoutInfo.viewportSize.width
        val centerOffset = (viewportWidth / 2) - itemOffset.toInt()
        // This runs in rememberCoroutineScope rather than the effect's own scope, so a new
        // selection that restarts the effect does not cancel a scroll already in progress.
        coroutineScope.launch { scrollToSelectedItem(lazyListState, selectedIndex, centerOffset) }
    }

    // The row has 16 dp padding at each end and 8 dp gaps between cells.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each cell receives its index, the whole list, the current selection and the callback, so
        // the cell itself decides how the selected state looks.
        itemsIndexed(items) { index, _ ->
            ImageGalleryItem(index, items, selectedIndex, onImageSelected)
        }
    }
}

/**
 * Full-page image: a fitted image over a spinner, then a title and an optional source line. The
 * whole column is a single button-role click target.
 */
@Composable
private fun PhotoViewGallery(
    modifier: Modifier = Modifier,
    photo: PhotoComponent,
    onPhotoClick: (PhotoComponent) -> Unit
) {
    val accessibilityImage = stringResource(R.string.accessibility_image)
    // A null sourcesFormatted is formatted in as an empty string, so this resource always
    // resolves.
    val articleDetailImageDescriptionWithSource = stringResource(
        R.string.article_detail_image_description_with_source,
        photo.image.title,
        photo.image.sourcesFormatted ?: ""
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onPhotoClick(photo) }
            .clearAndSetSemantics {
                // The two strings are joined directly, with no separator added here.
                contentDescription = accessibilityImage + articleDetailImageDescriptionWithSource
                role = Role.Button
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f, fill = false) lets the image box be no taller than its content and no taller
        // than the space left after the captions, so the caption text stays on screen under tall
        // images.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner is drawn first, and the image, drawn on top in the same Box, covers it
            // once painted.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = CtTheme.colors.onBg
            )

            // Fit keeps the whole image visible and uses the full src rather than the 16:9 crop
            // used in the preview card.
            ImageWithPlaceholder(
                imageData = photo.image.src,
                contentDescription = photo.image.title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                contentScale = ContentScale.Fit,
                crossfadeEnabled = true
            )
        }

        Text(
            text = photo.image.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp)
                .padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.body14regular
        )

        // The source line appears only when sourcesFormatted is not null.
        photo.image.sourcesFormatted?.let { source ->
            Text(
                text = "Zdroj: $source",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CtTheme.windowSize.getHorizontalPadding()),
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular
            )
        }
    }
}

/**
 * Full-page video using the same spinner-under-content layout as PhotoViewGallery, followed by a
 * single caption line.
 */
@Composable
private fun VideoViewGallery(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = CtTheme.colors.onBg,
            )

            VideoViewComponent(
                videoComponent = component,
                onVideoClick = onVideoClick,
                modifier = Modifier.align(Alignment.Center),
                false,
                onPlayFromStartClick = onPlayFromStartClick,
                onPlayAudioClick = onPlayAudioClick,
            )
        }

        // The caption is the title alone, or the title followed by the source in parentheses when
        // sourcesFormatted is not null.
        Text(
            text = "${component.video.title}${component.video.sourcesFormatted?.let { " (zdroj: $it)" } ?: ""}",
            style = CtTheme.typography.body14regular,
            color = CtTheme.colors.onBgSecondary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getHorizontalPadding(CtTheme.windowSize)),
        )
    }
}

// Small video tile: a clickable, labelled thumbnail with a play badge laid over the preview image.
@Composable
@Suppress("LongMethod")
private fun SmallVideoView(
    modifier: Modifier = Modifier,
    component: VideoComponent,
    onVideoClick: (VideoDefinition) -> Unit,
) {
    // The context is read during composition so that the remembered block below can resolve the
    // string resource.
    val context = LocalContext.current
    val contentDescription =
        remember(component) {
            context.getString(
                R.string.accessibility_video_play,
                component.video.title,
            )
        }
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable {
                    // The click reports the component's VideoDefinition, not the component itself.
                    onVideoClick(component.video)
                }.clearAndSetSemantics {
                    this.contentDescription = contentDescription
                    role = Role.Button
                },
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // aspectRatio sets a 16:9 height from the width, and FillWidth scales the preview
            // image to that width.
            ImageWithPlaceholder(
                modifier = Modifier.aspectRatio(16 / 9f).fillMaxWidth(),
                imageData = component.video.image?.prefferedSrc_16_9,
                contentDescription = component.video.image?.title,
                contentScale = ContentScale.FillWidth,
            )

            // The badge is centred over the preview with 6 dp of padding around it.
            Box(modifier = Modifier.align(Alignment.Center).padding(6.dp)) {
                // FillBounds stretches the badge drawable to exactly 36 by 24 dp, whatever the
                // drawable's own ratio.
                Image(
                    painter = painterResource(id = R.drawable.ic_play_badge),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(
                                width = 36.dp,
                                height = 24.dp,
                            ),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
