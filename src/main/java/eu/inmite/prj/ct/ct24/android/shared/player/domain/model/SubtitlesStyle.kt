/*
 * Defines four subtitle looks, each giving its colours twice: as Compose Color values for drawing
 * in the UI and as a media3 CaptionStyleCompat for the player. Nothing ties the two forms
 * together, so an entry's colours must be changed in both places at once. DEFAULT and
 * allTextStyles give the starting style and the ordered list of choices.
 */
package eu.inmite.prj.ct.ct24.android.shared.player.domain.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.media3.ui.CaptionStyleCompat

/**
 * id is a numeric key separate from the ordinal; dropShadow is true only where the player style
 * uses EDGE_TYPE_DROP_SHADOW.
 */
enum class SubtitlesStyle(
    val id: Int,
    val textColor: Color,
    val backgroundColor: Color,
    val dropShadow: Boolean,
    val styleForPlayer: CaptionStyleCompat,
) {
    /**
     * White text on black at 60% alpha; the window colour is transparent in every entry, so only
     * the box behind the text is shaded.
     */
    STYLE1(
        id = 0,
        textColor = Color.White,
        backgroundColor = Color.Black.copy(alpha = 0.6f),
        dropShadow = false,
        styleForPlayer = CaptionStyleCompat(
            /* foregroundColor= */  Color.White.toArgb(),
            /* backgroundColor= */  Color.Black.copy(alpha = 0.6f).toArgb(),
            /* windowColor= */  Color.Transparent.toArgb(),
            /* edgeType= */ CaptionStyleCompat.EDGE_TYPE_NONE,
            /* edgeColor= */  Color.Transparent.toArgb(),
            /* typeface= */  null
        )
    ),

    /**
     * Opaque yellow text, the same ARGB value for textColor and foregroundColor, on solid black.
     */
    STYLE2(
        id = 1,
        textColor = Color(0xFFFFFF00),
        backgroundColor = Color.Black,
        dropShadow = false,
        styleForPlayer = CaptionStyleCompat(
            /* foregroundColor= */  Color(0xFFFFFF00).toArgb(),
            /* backgroundColor= */  Color.Black.toArgb(),
            /* windowColor= */  Color.Transparent.toArgb(),
            /* edgeType= */ CaptionStyleCompat.EDGE_TYPE_NONE,
            /* edgeColor= */  Color.Transparent.toArgb(),
            /* typeface= */  null
        )
    ),

    /**
     * Has no background; the text stands out through a black drop shadow at 70% alpha, and this is
     * the only entry with dropShadow true.
     */
    STYLE3(
        id = 2,
        textColor = Color.White,
        backgroundColor = Color.Transparent,
        dropShadow = true,
        styleForPlayer = CaptionStyleCompat(
            /* foregroundColor= */  Color.White.toArgb(),
            /* backgroundColor= */  Color.Transparent.toArgb(),
            /* windowColor= */  Color.Transparent.toArgb(),
            /* edgeType= */ CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
            /* edgeColor= */  Color.Black.copy(alpha = 0.7f).toArgb(),
            /* typeface= */  null
        )
    ),

    /**
     * Black text on a solid white box, the reverse of STYLE1's colours.
     */
    STYLE4(
        id = 3,
        textColor = Color.Black,
        backgroundColor = Color.White,
        dropShadow = false,
        styleForPlayer = CaptionStyleCompat(
            /* foregroundColor= */  Color.Black.toArgb(),
            /* backgroundColor= */  Color.White.toArgb(),
            /* windowColor= */  Color.Transparent.toArgb(),
            /* edgeType= */ CaptionStyleCompat.EDGE_TYPE_NONE,
            /* edgeColor= */  Color.Transparent.toArgb(),
            /* typeface= */  null
        )
    );

    companion object {
        /**
         * Always resolves to STYLE1.
         */
        val DEFAULT: SubtitlesStyle
            get() = STYLE1

        /**
         * Each read builds a new list in id order, 0 to 3.
         */
        val allTextStyles: List<SubtitlesStyle>
            get() = ArrayList<SubtitlesStyle>().apply {
                add(STYLE1)
                add(STYLE2)
                add(STYLE3)
                add(STYLE4)
            }

    }
}
