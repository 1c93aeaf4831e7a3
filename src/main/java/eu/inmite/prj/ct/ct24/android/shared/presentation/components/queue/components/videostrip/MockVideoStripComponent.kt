/*
 * Builds fixed sample video strip data for previews: a classic strip and an image-background
 * strip, both in automatic mode and sharing the same two video definitions. The image-background
 * strip also puts together the background image, the logo image and a call-to-action button
 * declared in this file. The images are declared before the strip that uses them because top-level
 * initializers run in file order.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.queue.components.videostrip

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.features.news.domain.model.VideoStripComponent
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripButton
import eu.inmite.prj.ct.ct24.android.shared.domain.model.video.VideoStripMode
import eu.inmite.prj.ct.ct24.android.shared.presentation.video.mockLiveVideoDefinition
import eu.inmite.prj.ct.ct24.android.shared.presentation.video.mockVideoDefinition

/**
 * Mock components for Video Strip module previews.
 */
val mockClassicVideoStrip =
    VideoStripComponent.Classic(
        headerTitle = "Latest Videos",
        mode = VideoStripMode.AUTOMATIC,
        videos = listOf(mockVideoDefinition, mockLiveVideoDefinition),
    )

/**
 * Sample background with one 4:5 crop, where ratio 0.8 equals width over height (1000 / 1250);
 * focusPoint is left null.
 */
val mockBackgroundImage =
    PreviewImage(
        id = 1001,
        href = "https://example.com/background.jpg",
        alt = "Background Image",
        mimeType = "image/jpeg",
        focusPoint = null,
        crops = listOf(
            PreviewImage.Crop(
                ratio = 0.8f,
                ratioName = "4:5",
                height = 1250,
                widthName = "4:5",
                src = "https://example.com/background_4_5.jpg",
                width = 1000
            )
        )
    )

/**
 * Logo sample with both crops and focusPoint null, which covers the case of an image without any
 * crop variants.
 */
val mockLogoImage =
    PreviewImage(
        id = 1002,
        href = "https://example.com/logo.png",
        alt = "Channel Logo",
        mimeType = "image/png",
        focusPoint = null,
        crops = null
    )

/**
 * Reuses the classic strip's two videos and adds background text, both images and a button whose
 * action opens article 12345.
 */
val mockImageBackgroundVideoStrip =
    VideoStripComponent.ImageBackground(
        headerTitle = "Featured Collection",
        mode = VideoStripMode.AUTOMATIC,
        videos = listOf(mockVideoDefinition, mockLiveVideoDefinition),
        backgroundImage = mockBackgroundImage,
        backgroundText = "Watch the best curated videos from our editors.",
        logoImage = mockLogoImage,
        ctaButton =
        VideoStripButton(
            title = "Explore More",
            action = VideoStripButton.Action.OpenArticle(12345),
        ),
    )
