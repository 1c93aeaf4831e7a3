/*
 * Receives media-notification broadcasts and maps each action to a hook method. The play, pause,
 * stop and next actions from PlayerNotificationManager are handled, along with the custom
 * NOTIFY_OPEN action. getIntentFilter builds the filter used to register the receiver.
 */
package cz.alvivel.ivysilani.player.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.media3.ui.PlayerNotificationManager

class PlayerNotificationBroadcast : BroadcastReceiver() {

    fun onNotifyClose() {}

    fun onNotifyOpen() {}

    fun onNotifyPause() {}

    fun onNotifyPlay() {}

    /**
     * Actions that match no branch are ignored. The context is never read, so a null value is
     * harmless.
     */
    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            // Runs the open hook first, then the play hook.
            NOTIFY_OPEN -> {
                onNotifyOpen()
                onNotifyPlay()
            }

            PlayerNotificationManager.ACTION_PLAY -> {
                onNotifyPlay()
            }

            PlayerNotificationManager.ACTION_PAUSE -> {
                onNotifyPause()
            }

            PlayerNotificationManager.ACTION_STOP -> {
                onNotifyClose()
            }

            PlayerNotificationManager.ACTION_NEXT -> {
                onNotifyClose()
            }
        }
    }

    companion object {
        /**
         * getIntentFilter lists only the four PlayerNotificationManager actions and does not
         * include this one.
         */
        val NOTIFY_OPEN = "cz.valnovia.NotificationHelper.NOTIFY_OPEN"

        fun getIntentFilter(): IntentFilter {
            return IntentFilter().apply {
                addAction(PlayerNotificationManager.ACTION_PLAY)
                addAction(PlayerNotificationManager.ACTION_PAUSE)
                addAction(PlayerNotificationManager.ACTION_STOP)
                addAction(PlayerNotificationManager.ACTION_NEXT)
            }
        }
    }
}
