package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * One onboarding page: the picture, the title under it and the description, centred.
 */
@Composable
fun OnboardingImageAndDescription(
    modifier: Modifier = Modifier,
    @DrawableRes imageResId: Int,
    @StringRes titleResId: Int,
    @StringRes descriptionResId: Int,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(imageResId),
            contentDescription = null,
            modifier = Modifier.heightIn(max = 200.dp),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(titleResId),
            modifier = Modifier.fillMaxWidth(),
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header24,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(descriptionResId),
            modifier = Modifier.fillMaxWidth(),
            color = CtTheme.colors.onBgSecondary,
            style = CtTheme.typography.body16regular,
            textAlign = TextAlign.Center,
        )
    }
}
