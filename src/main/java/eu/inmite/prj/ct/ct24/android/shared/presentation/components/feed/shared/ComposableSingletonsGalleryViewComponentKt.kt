/*
 * Holds two interchangeable composable lambdas that each draw the close icon, tinted with the
 * theme accent and labelled with the localized close text. The Button role makes screen readers
 * announce the image as a button. The image sets no click handler itself, so any click must come
 * from where it is placed.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.feed.shared

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

internal object ComposableSingletonsGalleryViewComponentKt {
    internal var lambda_1: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.ic_close),
            contentDescription = stringResource(R.string.general_close),
            modifier = Modifier.semantics { role = Role.Button },
            colorFilter = ColorFilter.tint(CtTheme.colors.accent)
        )
    }
    /**
     * Same content as lambda_1, written on a single line.
     */
    internal var lambda_2: @Composable () -> Unit = { Image(painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.general_close), modifier = Modifier.semantics { role = Role.Button }, colorFilter = ColorFilter.tint(CtTheme.colors.accent))}
}
