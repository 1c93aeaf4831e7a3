/*
 * Shows a cropped picture above its caption lines, loading the picture asynchronously with Coil.
 */
package eu.inmite.prj.ct.ct24.android.ui.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

/**
 * A 16:9 image with its description and sources below it; a missing description or source line is
 * left out.
 */
@Composable
fun ImageWithDescription(
    modifier: Modifier = Modifier,
    image: String?,
    description: String?,
    sources: String?,
) {
    // The placeholder follows the current theme, so an empty frame matches the dark or light
    // background.
    val placeholder = painterResource(
        if (CtTheme.isThemeInDark) R.drawable.placeholder_dark else R.drawable.placeholder_light
    )
    Column(modifier = modifier) {
        // The same placeholder covers loading, a failed load (error) and a null image URL
        // (fallback), so the 16:9 frame never stays blank. The description also serves as the
        // accessibility text.
        AsyncImage(
            model = image,
            contentDescription = description,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16 / 9f),
            placeholder = placeholder,
            error = placeholder,
            fallback = placeholder,
            contentScale = ContentScale.Crop,
        )
        // isNullOrBlank also hides a description made only of spaces.
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                color = CtTheme.colors.onBg,
                style = CtTheme.typography.body14regular,
            )
        }
        // The sources line gets a fixed prefix and no top padding. It sits right under the
        // description, or under the image when there is no description.
        if (!sources.isNullOrBlank()) {
            Text(
                text = "Zdroj: $sources",
                color = CtTheme.colors.onBgSecondary,
                style = CtTheme.typography.body14regular,
            )
        }
    }
}
