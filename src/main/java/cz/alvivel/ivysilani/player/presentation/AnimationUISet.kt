/*
 * Each of the four accessors only renames one constructor value for the mini bar's or expanded
 * bar's alpha or vertical translation; no value is scaled, clamped or otherwise changed.
 */
package cz.alvivel.ivysilani.player.presentation

/**
 * Where the audio sheet's two faces stand while it is dragged open: the mini bar fades out and
 * moves up by [titleOffset] as [topBarsVisibility] falls, the expanded player fades in with
 * [introVisibility] and slides up as [timeshipOffset] falls to 0.
 */
data class AnimationUISet(
    val titleOffset: Float,
    val timeshipOffset: Float,
    val topBarsVisibility: Float,
    val introVisibility: Float,
) {
    val miniBarAlpha: Float
        get() = topBarsVisibility

    val miniBarTranslateY: Float
        get() = titleOffset

    val expandedBarAlpha: Float
        get() = introVisibility

    val expandedBarTranslateY: Float
        get() = timeshipOffset
}
