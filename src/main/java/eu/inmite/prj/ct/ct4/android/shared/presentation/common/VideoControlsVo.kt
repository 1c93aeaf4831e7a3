package eu.inmite.prj.ct.ct4.android.shared.presentation.common

import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.StringModel
import eu.inmite.prj.ct.ct24.android.shared.presentation.components.common.buttons.CtRoundIconButtonStyle

/**
 * Defines the visual configuration of video/user interaction controls
 * across different media types (e.g., LIVE, VIDEO).
 *
 * Add new implementations here when supporting other media types
 * (such as LIVE, VIDEO or any future controls).
 */
sealed interface VideoControlsVo {

    /** Visual style of the control buttons. */
    val buttonStyle: CtRoundIconButtonStyle

    /**
     * Configuration for LIVE media type.
     *
     * @param buttonStyle Visual style of the control buttons.
     */
    data class Live(
        override val buttonStyle: CtRoundIconButtonStyle = CtRoundIconButtonStyle.MEDIUM_40,
    ) : VideoControlsVo

    /**
     * Configuration for LIVE_PROGRAM media type.
     *
     * @param buttonStyle Visual style of the control buttons.
     */
    data class LiveProgram(
        override val buttonStyle: CtRoundIconButtonStyle = CtRoundIconButtonStyle.MEDIUM_40,
    ) : VideoControlsVo

    /**
     * Configuration for VIDEO media type.
     *
     * @param duration Duration of the video content.
     * @param buttonStyle Visual style of the control buttons.
     */
    data class Video(
        val duration: StringModel?,
        override val buttonStyle: CtRoundIconButtonStyle = CtRoundIconButtonStyle.MEDIUM_40,
    ) : VideoControlsVo

    /**
     * Configuration for PODCAST media type.
     *
     * @param buttonStyle Visual style of the control buttons.
     */
    data class Podcast(
        val duration: StringModel?,
        override val buttonStyle: CtRoundIconButtonStyle = CtRoundIconButtonStyle.MEDIUM_40,
    ) : VideoControlsVo
}
