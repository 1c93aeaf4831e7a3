/*
 * Renders the media that opens an article perex: a video player, a captioned photo or a gallery,
 * chosen by the type of the perex's opening component. Each branch gets the same full width and
 * the caller's horizontal padding, plus 9dp above and below. Taps are passed back through the
 * caller's callbacks. The photo branch also builds one merged accessibility description from the
 * preview image. It shows a visible caption only when the photo has formatted sources. A missing
 * opening component, or any other component type, draws nothing.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.VideoDefinition
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.ArticleDetailComponent.ArticleDetailComponentType
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.GalleryComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.PhotoComponent
import eu.inmite.prj.ct.ct24.android.features.articledetail.domain.model.components.VideoComponent
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.Perex
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.horizontalPaddingArticleDetail
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.ImageWithPlaceholder
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.GalleryViewComponent
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.components.VideoViewComponent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * The audio and play-from-start callbacks are optional and only reach the video and gallery views.
 * The horizontal padding defaults to the article-detail padding for the current theme window size.
 */
@Composable
fun PerexOpeningComponent(
    perex: Perex,
    previewImage: PreviewImage?,
    isTablet: Boolean,
    onVideoClick: (VideoDefinition) -> Unit,
    onPhotoClick: (PhotoComponent) -> Unit,
    onGalleryClick: (GalleryComponent) -> Unit,
    onPlayAudioClick: ((VideoDefinition) -> Unit)? = null,
    onPlayFromStartClick: ((VideoDefinition) -> Unit)? = null,
    horizontalPadding: Dp = CtTheme.windowSize.horizontalPaddingArticleDetail
) {
    val openingComponent = perex.openingComponent

    // The safe call turns a missing opening component into null, which lands in the empty else
    // branch. Each branch casts to the concrete class matching its type, so a type value paired
    // with a different class throws ClassCastException.
    when (openingComponent?.type) {
        ArticleDetailComponentType.VIDEO -> VideoViewComponent(
            videoComponent = openingComponent as VideoComponent,
            onVideoClick = onVideoClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding)
                .padding(vertical = 9.dp),
            onPlayFromStartClick = onPlayFromStartClick,
            onPlayAudioClick = onPlayAudioClick
        )

        ArticleDetailComponentType.PHOTO -> {
            val photo = openingComponent as PhotoComponent

            // The spoken description is the accessibility prefix followed by the formatted
            // title-and-source string. Title and source come from the preview image, not the
            // photo. Either one falls back to an empty string when the preview image or its field
            // is null.
            val accessibilityImage = stringResource(R.string.accessibility_image)
            val imageTitle = previewImage?.title ?: ""
            val imageSource = previewImage?.sourcesFormatted ?: ""
            val imageDescription =
                accessibilityImage + stringResource(
                    R.string.article_detail_image_description_with_source,
                    imageTitle,
                    imageSource
                )

            // Merging descendants and then clearing semantics exposes the whole column as one node
            // that reads only imageDescription. That is why the image below gets an empty content
            // description and the caption is not read on its own.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .padding(vertical = 9.dp)
                    .clickable {
                        // The whole padded column is the tap target, so tapping either the image
                        // or the caption opens the photo.
                        onPhotoClick(photo)
                    }
                    .semantics(mergeDescendants = true) {}
                    .clearAndSetSemantics { contentDescription = imageDescription },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The photo's own 16:9 source wins, and the preview image's 16:9 source is the
                // fallback. If both are null, null goes to ImageWithPlaceholder.
                val url = photo.image.prefferedSrc_16_9 ?: previewImage?.prefferedSrc_16_9
                // The height is 415dp on tablets and 185dp otherwise. The image fills the width
                // without cropping its sides.
                ImageWithPlaceholder(
                    modifier = Modifier
                        .aspectRatio(16f / 9f)
                        .height((if (isTablet) 415 else 185).dp)
                        .fillMaxWidth(),
                    imageData = url,
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )

                // The visible caption appears only when the photo has formatted sources. It uses
                // the photo's own title, whereas the spoken description uses the preview image's.
                val sourcesFormatted = photo.image.sourcesFormatted
                if (sourcesFormatted != null) {
                    Text(
                        text = stringResource(
                            R.string.article_detail_image_description_with_source,
                            photo.image.title,
                            sourcesFormatted
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp),
                        color = CtTheme.colors.onBgSecondary,
                        style = CtTheme.typography.body14regular
                    )
                }
            }
        }

        // Gallery photo taps go to onPhotoClick, and the closed-gallery tap goes to
        // onGalleryClick. The video and audio callbacks pass through unchanged.
        ArticleDetailComponentType.GALLERY -> {
            GalleryViewComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding)
                    .padding(vertical = 9.dp),
                gallery = openingComponent as GalleryComponent,
                onVideoClick = onVideoClick,
                onPhotoClick = { onPhotoClick(it) },
                onPlayAudioClick = onPlayAudioClick,
                onPlayFromStartClick = onPlayFromStartClick,
                onClosedGalleryClick = { onGalleryClick(it) },
            )
        }

        else -> {}
    }
}
