/*
 * Turns incoming Firebase Cloud Messaging data messages into system notifications that open the
 * app at a link. onMessageReceived reads three string keys from the data payload. Only when all
 * three are present does it pack them, with the message id and sender, into a
 * NotificationMetadata. It then hands that to sendNotificationFromFirebase, which builds a tap
 * intent to MainActivity, creates the notification channel and posts the notification.
 */
package eu.inmite.prj.ct.ct24.android.shared.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import eu.inmite.prj.ct.ct24.android.MainActivity
import eu.inmite.prj.ct.ct24.android.R

import timber.log.Timber

class CT24FirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Timber.d("Message data payload: ${remoteMessage.data}")
        }

        // A message lacking any of applink, alert or message is dropped without a notification;
        // the payload is logged above only when it is non-empty.
        val appLink = remoteMessage.data["applink"]
        val title = remoteMessage.data["alert"]
        val body = remoteMessage.data["message"]

        // The sender value is stored as the notification's topic.
        val topic = remoteMessage.from
        val messageId = remoteMessage.messageId

        if (appLink != null && title != null && body != null) {
            sendNotificationFromFirebase(
                notificationMetadata = NotificationMetadata(
                    id = messageId,
                    title = title,
                    body = body,
                    appLink = appLink,
                    topic = topic
                )
            )
        }
    }

    private fun sendNotificationFromFirebase(notificationMetadata: NotificationMetadata) {
        val appLinkUri = Uri.parse(notificationMetadata.appLink)
        // The link is both the intent data and an extra, and the whole metadata travels as a
        // Parcelable extra, so the started activity gets both forms.
        val intent = Intent(Intent.ACTION_VIEW, appLinkUri, this, MainActivity::class.java).apply {
            putExtra("applink", notificationMetadata.appLink)
            putExtra("notification_metadata", notificationMetadata)
        }
        // PendingIntents with the same request code are matched on action, data and component, so
        // different links get separate intents, while a repeated link gets its extras replaced
        // because of FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getActivity(
            this,
            456,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val largeTextStyle = NotificationCompat.BigTextStyle().bigText(notificationMetadata.body)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val largeIcon = BitmapFactory.decodeResource(resources, R.drawable.ic_ct24_logo_color)
        val notificationBuilder = NotificationCompat.Builder(this, "fcm_ct24_channel")
            .setSmallIcon(R.drawable.ic_logo_only_24)
            .setLargeIcon(largeIcon)
            .setContentTitle(notificationMetadata.title)
            .setContentText(notificationMetadata.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setStyle(largeTextStyle)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        val channel = NotificationChannel("fcm_ct24_channel",
            "ČT24",
            NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel that already exists with the same id and values does nothing, so
        // repeating this on every message does not duplicate it.
        notificationManager.createNotificationChannel(channel)

        // Every notification uses id 0, so a new one replaces any still shown.
        notificationManager.notify(0, notificationBuilder.build())
    }
}
