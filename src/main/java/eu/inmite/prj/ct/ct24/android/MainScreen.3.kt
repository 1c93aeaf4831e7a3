package eu.inmite.prj.ct.ct24.android

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import eu.inmite.prj.ct.ct24.android.shared.domain.model.config.InAppMessage
import eu.inmite.prj.ct.ct24.android.shared.navigation.ktx.asNavigator
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.utils.urlhandler.UrlHandlerFactory

@Composable
private fun InAppMessageComponentContent(
    modifier: Modifier = Modifier,
    message: InAppMessage,
    onClose: () -> Unit,
    inAppMessage: InAppMessage,
    controller: NavController,
    onUrlOpen: (String) -> Unit
) {
    // Outer padding comes before clip, so the 16dp acts as a margin outside the rounded surface,
    // while the vertical 14dp sits inside the background. Swapping the order would change which
    // area is rounded and filled.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(size = 8.dp))
                .background(CtTheme.colors.surface)
                .padding(vertical = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column only the width left after the close icon, so long
            // text wraps instead of pushing the icon off the row.
            Column(
                modifier =
                    Modifier
                        .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Title and body text come from inAppMessage, while close-button and action
                // visibility come from message.
                Text(
                    text = inAppMessage.title,
                    color = CtTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CtTheme.typography.body16semibold,
                )
                Text(
                    modifier =
                        Modifier
                            .padding(top = 4.dp),
                    text = inAppMessage.message,
                    color = CtTheme.colors.onSurface,
                    style = CtTheme.typography.body14regular,
                )
            }

            // Without showCloseButton nothing is shown, so the card can only be dismissed through
            // the action button, if there is one.
            if (message.showCloseButton) {
                val closeIcon = painterResource(R.drawable.ic_close)
                val closeIconContentDescription = stringResource(R.string.general_close)
                Icon(
                    modifier =
                        Modifier
                            .padding(start = 12.dp, end = 8.dp)
                            .size(24.dp)
                            .clickable(
                                role = Role.Button,
                                onClick = onClose,
                            ),
                    painter = closeIcon,
                    contentDescription = closeIconContentDescription,
                    tint = CtTheme.colors.onBgDisabled,
                )
            }
        }
        // This spacer is always added, even when the action row below is omitted.
        Spacer(modifier = Modifier.height(10.dp))
        // The action row appears only when both text and link are non-null; either one alone shows
        // nothing.
        if (message.buttonText != null && message.buttonLink != null) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp,
                        ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                val composeContext = LocalContext.current
                val navigator = controller.asNavigator(composeContext)
                // remember has no keys, so the handler is built once and keeps the first
                // navigator, onUrlOpen and context even if they change later.
                val urlHandler =
                    remember {
                        UrlHandlerFactory(navigator = navigator, onShowWeb = onUrlOpen, context = composeContext)
                            .create()
                    }
                // The message is closed first, then the link is handled.
                Text(
                    modifier =
                        Modifier
                            .clickable(
                                onClick = {
                                    onClose()
                                    urlHandler.handleUrl(message.buttonLink)
                                },
                            ),
                    text = message.buttonText,
                    color = CtTheme.colors.accent,
                    style = CtTheme.typography.body14semibold,
                )
            }
        }
    }
}
