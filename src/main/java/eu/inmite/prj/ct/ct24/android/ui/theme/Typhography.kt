/*
 * Declares three Compose font families that pair bundled font resources with weight and style, so
 * a text style can ask for a weight and style and Compose loads the matching file. Source Sans Pro
 * covers six weights, each both upright and italic, while the two TV families have only upright
 * Normal, Medium and Bold.
 */
package eu.inmite.prj.ct.ct24.android.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import eu.inmite.prj.ct.ct24.android.R

/**
 * Twelve entries; the upright-weight Normal italic file is sourcesanspro_italic, so a request for
 * FontWeight.Normal with FontStyle.Italic resolves there.
 */
val sourceSansPro = FontFamily(
    Font(R.font.sourcesanspro_black, FontWeight.Black, FontStyle.Normal),
    Font(R.font.sourcesanspro_blackitalic, FontWeight.Black, FontStyle.Italic),
    Font(R.font.sourcesanspro_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.sourcesanspro_bolditalic, FontWeight.Bold, FontStyle.Italic),
    Font(R.font.sourcesanspro_extralight, FontWeight.ExtraLight, FontStyle.Normal),
    Font(R.font.sourcesanspro_extralightitalic, FontWeight.ExtraLight, FontStyle.Italic),
    Font(R.font.sourcesanspro_italic, FontWeight.Normal, FontStyle.Italic),
    Font(R.font.sourcesanspro_light, FontWeight.Light, FontStyle.Normal),
    Font(R.font.sourcesanspro_lightitalic, FontWeight.Light, FontStyle.Italic),
    Font(R.font.sourcesanspro_regular, FontWeight.Normal, FontStyle.Normal),
    Font(R.font.sourcesanspro_semibold, FontWeight.SemiBold, FontStyle.Normal),
    Font(R.font.sourcesanspro_semibolditalic, FontWeight.SemiBold, FontStyle.Italic)
)

/**
 * No italic or Light, SemiBold or Black files, so such requests are left to Compose's font
 * matching among these three.
 */
val tvSansScreen = FontFamily(
    Font(R.font.tvsansscreen_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.tvsansscreen_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.tvsansscreen_regular, FontWeight.Normal, FontStyle.Normal)
)

/**
 * Same three upright weights as tvSansScreen, so the two families can be swapped freely.
 */
val tvSlab = FontFamily(
    Font(R.font.tvslab_bold, FontWeight.Bold, FontStyle.Normal),
    Font(R.font.tvslab_medium, FontWeight.Medium, FontStyle.Normal),
    Font(R.font.tvslab_regular, FontWeight.Normal, FontStyle.Normal)
)
