/*
 * Replaces the media route controller dialog with one created on a context wrapped in the
 * AppCompat light theme, so its views resolve AppCompat attributes from that theme.
 */
package cz.alvivel.ivysilani.player.cast

import android.content.Context
import android.os.Bundle

import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import androidx.mediarouter.app.MediaRouteControllerDialog
import androidx.mediarouter.app.MediaRouteControllerDialogFragment

class MediaRouteSafeControllerDialogFragment : MediaRouteControllerDialogFragment() {
    override fun onCreateControllerDialog(
        context: Context,
        savedInstanceState: Bundle?,
    ): MediaRouteControllerDialog = MediaRouteControllerDialog(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light))
}
