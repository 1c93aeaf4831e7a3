/*
 * Replaces the media route chooser dialog with one built on a context wrapped in the AppCompat
 * light theme, so the dialog resolves AppCompat attributes from that theme.
 */
package cz.alvivel.ivysilani.player.cast

import android.content.Context
import android.os.Bundle

import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment

class MediaRouteSafeChooserDialogFragment : MediaRouteChooserDialogFragment() {
    override fun onCreateChooserDialog(
        context: Context,
        savedInstanceState: Bundle?,
    ): MediaRouteChooserDialog = MediaRouteChooserDialog(ContextThemeWrapper(context, R.style.Theme_AppCompat_Light))
}
