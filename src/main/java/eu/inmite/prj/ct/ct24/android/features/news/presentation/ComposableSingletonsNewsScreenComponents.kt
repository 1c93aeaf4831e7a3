/*
 * Keeps the news screen's settings icon as one composable lambda stored in an object property, so
 * every caller shares the same lambda instance rather than building its own.
 */
package eu.inmite.prj.ct.ct24.android.features.news.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme

internal object ComposableSingletonsNewsScreenComponents {
    // Round settings icon exposed to accessibility as a button.
    internal val settingsIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_settings),
            contentDescription = stringResource(id = R.string.accessibility_section_settings),
            modifier = Modifier
                .clip(shape = CircleShape)
                .size(size = 24.dp)
                .semantics(mergeDescendants = false) {
                    // With mergeDescendants false, the button role goes on the image's own node,
                    // so the string resource still supplies its announced description. The tint
                    // draws it in the theme's disabled-on-background colour.
                    role = Role.Button
                },
            colorFilter = ColorFilter.tint(color = CtTheme.colors.onBgDisabled),
        )
    }
}
