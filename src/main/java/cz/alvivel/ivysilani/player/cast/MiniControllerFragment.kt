/*
 * Extends the Cast SDK mini controller so that the shared CastContext is obtained when the
 * fragment is created.
 */
package cz.alvivel.ivysilani.player.cast

import android.os.Bundle

import com.google.android.gms.cast.framework.CastContext

import timber.log.Timber

class MiniControllerFragment : com.google.android.gms.cast.framework.media.widget.MiniControllerFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializes the shared CastContext; getSharedInstance(Context) may throw
        try {
            CastContext.getSharedInstance(requireContext().applicationContext)
        } catch (e: Exception) {
            // The failure is only logged, so the fragment is still created when Cast is
            // unavailable.
            Timber.d(e)
        }
    }
}
