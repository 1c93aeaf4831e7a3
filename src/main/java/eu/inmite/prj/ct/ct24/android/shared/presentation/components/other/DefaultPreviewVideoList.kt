/*
 * Provides a one-item sample list for video grid previews: a video playable now, with a fixed
 * title and length label and no availableToFormatted text.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel

/**
 * Sample grid items for the video grid previews.
 */
object DefaultPreviewVideoList {
    val list = listOf(
        VideoListItemVo(
            title = StringModel.String("Sample Video Title"),
            label = StringModel.String("3 minuty"),
            isPlayableNow = true,
            availableToFormatted = null,
        ),
    )
}
