/*
 * Renders one cookie SDK entry as a full-width, top-aligned column: the SDK name as an 18 header
 * in the theme's onBg color, followed by its description in regular body text only when one
 * exists.
 */
package eu.inmite.prj.ct.ct24.android.features.my.presentation.cookies

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.features.my.domain.model.CookiesConsent
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

@Composable
internal fun SdkItem(cookiesSdk: CookiesConsent.CookieSDK) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = cookiesSdk.name,
            color = CtTheme.colors.onBg,
            style = CtTheme.typography.header18,
        )

        // When desc is null the let block is skipped, so neither the 6 dp spacer nor the
        // description is emitted and the item shows only the name, with no trailing gap.
        cookiesSdk.desc?.let{
            Spacer(modifier = Modifier.height(6.dp))
            Text(
                text = it,
                color = CtTheme.colors.onSurface,
                style = CtTheme.typography.body16regular,
            )
        }
    }
}
