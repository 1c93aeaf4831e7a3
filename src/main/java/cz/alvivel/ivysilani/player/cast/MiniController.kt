/*
 * Embeds a fragment-based mini controller in Compose. It adds the host fragment into a freshly
 * created FrameLayout and removes it when the view is released.
 */
package cz.alvivel.ivysilani.player.cast

import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun MiniController() {
    // The cast throws unless the composition's context is an AppCompatActivity.
    val fragmentManager = (LocalContext.current as AppCompatActivity).supportFragmentManager
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                // A generated id gives each container its own id, so the fragment can be added to
                // it and found again by findFragmentById in onRelease.
                id = View.generateViewId()
                fragmentManager
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(id, MiniControllerHostFragment())
                    .commitAllowingStateLoss()
            }
        },
        onRelease = { view ->
            fragmentManager.findFragmentById(view.id)?.let { fragment ->
                fragmentManager
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
            }
        },
    )
}
