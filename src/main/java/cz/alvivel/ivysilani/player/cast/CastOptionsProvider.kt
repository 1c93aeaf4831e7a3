/*
 * Supplies the Cast framework's options: the receiver application id, plus CastControlActivity as
 * both the target when the media notification is tapped and the expanded controller screen.
 * Returning null from getAdditionalSessionProviders registers no session types beyond the Cast
 * one. The framework reads these options when it creates the shared CastContext.
 */
package cz.alvivel.ivysilani.player.cast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions

class CastOptionsProvider : OptionsProvider {
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName(CastControlActivity::class.java.name)
            .build()
        val castMediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(CastControlActivity::class.java.name)
            .build()
        return CastOptions.Builder()
            .setReceiverApplicationId(RECEIVER_ID)
            .setCastMediaOptions(castMediaOptions)
            .build()
    }

    companion object {
        const val RECEIVER_ID = "YOUR_CAST_RECEIVER_APP_ID"
    }
}
