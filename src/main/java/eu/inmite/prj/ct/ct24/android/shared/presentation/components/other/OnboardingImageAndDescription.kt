/*
 * Lays out an onboarding page as one centred column in which the picture gives way to the texts.
 * On a short screen the title and description stay fully visible and the picture shrinks instead.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * One onboarding page: a picture that takes the room left, then the title and the description
 * centred under it.
 */
@Composable
fun OnboardingImageAndDescription(
    modifier: Modifier = Modifier,
    @DrawableRes imgRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int
) {
    // Arrangement.Center centres the whole group vertically when the picture does not use all the
    // height left to it.
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A weighted child is measured after the spacers and texts, so it gets only the height
        // that remains. With fill = false it may stay smaller than that, and ContentScale.Fit
        // keeps the whole picture inside. A null contentDescription marks it as decorative for
        // accessibility.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            painter = painterResource(id = imgRes),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // Fixed gaps: 32 dp between the picture and the title, then 12 dp between the title and
        // the description.
        Spacer(Modifier.height(32.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = titleRes),
            textAlign = TextAlign.Center,
            style = CtTheme.typography.header24.copy(color = CtTheme.colors.onBg)
        )
        Spacer(Modifier.height(12.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = descriptionRes),
            textAlign = TextAlign.Center,
            style = CtTheme.typography.body16regular.copy(color = CtTheme.colors.onBgSecondary)
        )
    }
}
