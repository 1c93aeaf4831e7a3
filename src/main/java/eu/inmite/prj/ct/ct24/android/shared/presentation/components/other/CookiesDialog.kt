/*
 * Shows a modal cookie-consent dialog with a title, a scrollable explanation ending in a tappable
 * document link, and three stacked buttons. The dialog keeps no visibility or choice state of its
 * own. Each button and the back gesture only invoke the matching callback. The caller decides what
 * happens next, including when to stop showing the dialog. Width depends on whether the device
 * counts as a tablet: a fixed card on tablets and edge to edge on phones.
 */
package eu.inmite.prj.ct.ct24.android.shared.presentation.components.other

import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import eu.inmite.prj.ct.ct24.android.R
import eu.inmite.prj.ct.ct24.android.shared.core.ktx.isTablet
import eu.inmite.prj.ct.ct24.android.ui.theme.CtTheme
import eu.inmite.prj.ct.ct24.android.ui.views.PrimaryButton

/**
 * The dialog stays on screen as long as the caller keeps composing CookiesDialog. None of the
 * callbacks hide it, so the caller must drop it from composition after any of the four callbacks
 * runs.
 */
@Suppress("AssignedValueIsNeverRead", "detekt:UnusedParameter")
@Composable
fun CookiesDialog(
    onAcceptAllClicked: () -> Unit,
    onRejectClicked: () -> Unit,
    onAdjustSettingsClicked: () -> Unit,
    onDismissed: () -> Unit,
) {
    // Read once per composition and captured by the link's click lambda, which uses it later to
    // start the viewer activity and to read the package name.
    val context = LocalContext.current
    // Evaluated on each recomposition of this function and used only to pick the Box width below.
    val isTablet = context.isTablet()

    // Back press dismisses through onDismissed, but taps outside do nothing, so the dialog only
    // closes by the back gesture or one of the three buttons. The platform default width is turned
    // off so the Box below decides the width.
    Dialog(
        onDismissRequest = onDismissed,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // On a tablet the Box is 400dp wide. The Surface's 16dp padding sits inside it, so the
        // visible card is 400 - 2 × 16 = 368dp wide. On a phone the card spans the dialog width
        // minus the same 16dp on each side.
        Box(
            modifier = if (isTablet) Modifier.width(400.dp) else Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The padding comes before the Surface's own background and shape in the modifier
            // chain, so it acts as an outer margin around the rounded card rather than as inner
            // spacing.
            Surface(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(16.dp),
                color = CtTheme.colors.surface
            ) {
                // The two padding modifiers add up, giving the content 24dp on top, 16dp at the
                // bottom and 16dp on each side.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 16.dp)
                        .padding(horizontal = 16.dp)
                ) {
                    // Title
                    Text(
                        text = stringResource(R.string.cookies_title),
                        color = CtTheme.colors.onSurface,
                        style = CtTheme.typography.header21,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // Description Text
                    Spacer(modifier = Modifier.height(16.dp))
                    // Only this inner column is weighted and scrollable. When the text is taller
                    // than the space left on screen, it shrinks and scrolls, while the title and
                    // buttons stay fully visible. With fill = false, short text takes only its
                    // natural height instead of stretching to fill the card.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // The first paragraph is separated from the second by 20dp.
                        Text(
                            text = stringResource(R.string.cookies_description_part1),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16regular,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // This is the only gap inside the scrollable text. The second paragraph
                        // and the underlined link below follow each other with no spacing.
                        Spacer(modifier = Modifier.height(20.dp))
                        // The link text comes directly after this paragraph, so it reads as the
                        // paragraph's closing line.
                        Text(
                            text = stringResource(R.string.cookies_description_part2),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16regular,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // Link
                        Text(
                            text = stringResource(R.string.cookies_description_part3_link),
                            color = CtTheme.colors.onSurface,
                            style = CtTheme.typography.body16semibold,
                            textAlign = TextAlign.Center,
                            textDecoration = TextDecoration.Underline,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The fixed document address is opened with a generic view
                                    // action, so the system picks whatever app is registered for
                                    // it, such as a browser or a PDF viewer.
                                    val intent = Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://img.tv.example/boss/document/1236.pdf")
                                    )
                                    // Tagging the intent with this app's package lets a browser
                                    // that honours the extra reuse the same window for repeated
                                    // taps instead of opening a new one each time.
                                    intent.putExtra(
                                        Browser.EXTRA_APPLICATION_ID,
                                        context.packageName
                                    )
                                    // This runs on every tap, so each tap launches the viewer
                                    // again with the same intent.
                                    context.startActivity(intent)
                                }
                        )
                    }
                    // Buttons Section
                    Spacer(modifier = Modifier.height(32.dp))
                    // The buttons are stacked with 16dp between neighbours and none before the
                    // first or after the last. Each button is full width and at least 40dp tall.
                    // The accept button keeps PrimaryButton's default colours, while reject and
                    // settings share a muted container colour with on-surface text.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Accept All Button
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(40.dp),
                            text = stringResource(R.string.cookies_button_agree),
                            onClick = onAcceptAllClicked
                        )

                        // Decline All Button
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(40.dp),
                            text = stringResource(R.string.cookies_button_decline_all),
                            onClick = onRejectClicked,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = CtTheme.colors.onSurfaceDisabled,
                            ),
                            textColor = CtTheme.colors.onSurface,
                        )

                        // Settings Button
                        PrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(40.dp),
                            text = stringResource(R.string.cookies_button_settings),
                            onClick = onAdjustSettingsClicked,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = CtTheme.colors.onSurfaceDisabled,
                            ),
                            textColor = CtTheme.colors.onSurface,
                        )
                    }
                }
            }
        }
    }
}
