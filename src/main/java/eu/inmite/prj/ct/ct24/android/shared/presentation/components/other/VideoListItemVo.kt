/*
 * Carries the display data for one entry in a video list.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import eu.inmite.prj.ct.ct24.android.features.news.domain.model.PreviewImage
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct4.android.shared.presentation.common.VideoControlsVo

/**
 * note, videoControls and image default to null. availableToFormatted is nullable but has no
 * default, so callers must pass it explicitly.
 */
data class VideoListItemVo(
    val title: StringModel,
    val label: StringModel,
    val note: StringModel? = null,
    val videoControls: VideoControlsVo? = null,
    val image: PreviewImage? = null,
    val isPlayableNow: Boolean,
    val availableToFormatted: String?,
)
