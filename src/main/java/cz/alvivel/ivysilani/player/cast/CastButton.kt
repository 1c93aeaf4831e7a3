/*
 * Wraps a MediaRouteButton in AndroidView. The factory runs once, so the tint given at first
 * composition is the one kept. Inside the factory, the button gets an AppCompat-themed context,
 * then swaps in a tinted copy of the ColorCastUtil drawable when one exists, and finally is wired
 * to the Cast framework.
 */
package cz.alvivel.ivysilani.player.cast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import timber.log.Timber

/**
 * The Cast button: it opens the device chooser, or the controller while casting, tinted with
 * [tint].
 */
@Composable
fun CastButton(tint: Color, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            // The button reads the AppCompat theme colors, which a framework-themed host lacks.
            MediaRouteButton(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light)).apply {
                ColorCastUtil.getMediaRouteButtonDrawable(context)?.let { drawable ->
                    val tinted = DrawableCompat.wrap(drawable).mutate()
                    DrawableCompat.setTint(tinted, tint.toArgb())
                    setRemoteIndicatorDrawable(tinted)
                }
                try {
                    // If Cast setup throws, the failure is only logged at debug level and the
                    // button stays in the layout without being set up.
                    CastButtonFactory.setUpMediaRouteButton(context.applicationContext, this)
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
        },
    )
}
