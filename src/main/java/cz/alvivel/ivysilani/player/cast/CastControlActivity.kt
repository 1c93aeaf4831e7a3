package cz.alvivel.ivysilani.player.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * Full-screen controls of what is being cast; opened when casting starts and from the Cast
 * notification.
 */
class CastControlActivity : ExpandedControllerActivity()
