/*
 * Two full-screen loading placeholders. One centres a progress spinner over a fill in the theme's
 * bg color. The other centres a 120 dp logo whose drawable depends on whether the theme is dark.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
fun CommonLoadingFullScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CtTheme.colors.bg),
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses the theme's onBg color over the box's bg fill.
        CircularProgressIndicator(
            color = CtTheme.colors.onBg
        )
    }
}

@Composable
fun LogoLoadingFullScreen() {
    // Unlike CommonLoadingFullScreen, this box sets no background, so whatever lies beneath shows
    // around the logo.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The drawable is chosen from CtTheme.isThemeInDark() each time this composes. A dark
        // theme gives the dark variant, and any other theme gives the light one.
        val image = painterResource(if (CtTheme.isThemeInDark()) R.drawable.ic_icon_forceupdate_dark else R.drawable.ic_icon_forceupdate_light)
        Image(
            painter = image,
            contentDescription = "",
            modifier = Modifier
                .size(120.dp)
                .align(Alignment.Center)
        )
    }
}
