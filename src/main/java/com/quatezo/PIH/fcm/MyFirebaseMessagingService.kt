/*
 * Receives Firebase Cloud Messaging events: data messages become system notifications, and
 * refreshed tokens are saved to the session. onMessageReceived turns the message's data map into
 * JSON, parses it into a NotificationModel, and picks a title, body, notification id and item key.
 * It passes these, with a badge count, to sendNotification. sendNotification sets up the channel,
 * builds a notification whose PendingIntent opens SplashActivity with the id and key as extras,
 * sends a local broadcast, and posts the notification. Injected fields are filled at the start of
 * each callback, so they can be used only after that call.
 */
package com.quatezo.PIH.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Bundle
import android.support.v4.app.NotificationCompat
import android.support.v4.app.TaskStackBuilder
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.text.TextUtils
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.model.common.NotificationModel
import com.quatezo.PIH.utils.CommonMethods
import com.quatezo.PIH.views.activties.SplashActivity

import javax.inject.Inject

class MyFirebaseMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var commonMethods: CommonMethods

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        // Must run before gson or sessionManager is used; the lateinit fields throw until the
        // component fills them.
        AppController.appComponent.inject(this)
        if (!TextUtils.isEmpty(remoteMessage?.from)) {
            Log.d(TAG, "FCMFrom:" + remoteMessage?.from)
        }
        // Only a non-empty data map produces a notification; a message carrying only a
        // notification payload is logged below and otherwise ignored.
        if (remoteMessage?.data != null && remoteMessage.data.isNotEmpty() ) {
            val message = remoteMessage.data
            // The map is serialized and parsed back so Gson can bind its string values to
            // NotificationModel fields; the same JSON string is passed on but only checked for
            // null.
            val stringResponse = gson.toJson(message)
            val notificationModel: NotificationModel? = gson.fromJson(stringResponse, NotificationModel::class.java)
            Log.d(TAG, "FCMNotification : " + stringResponse)
            var body = ""
            if (!TextUtils.isEmpty(notificationModel?.body)) {
                body = notificationModel?.body.toString()
            }

            // Title falls back to the app name and body to an empty string when the payload leaves
            // them empty.
            var title: String = getString(R.string.app_name)

            if (!TextUtils.isEmpty(notificationModel?.title)) {
                title = notificationModel?.title.toString()
            }
            // A missing notId gives 0, so every such message is posted under id 0 and replaces the
            // previous one.
            val notId = notificationModel?.notId ?: 0
            val itemKey = notificationModel?.itemKey ?: 0
            sendNotification(title, body, stringResponse, notId, itemKey, getBadgeCount())
        }

        // Check if message contains a notification payload.
        if (remoteMessage?.notification != null) {
            if (remoteMessage.notification?.body != null) {
                Log.d(TAG, "FCMBody: " + remoteMessage.notification?.body)
            }
        }
    }

    override fun onNewToken(fcmToken: String?) {
        super.onNewToken(fcmToken)
        AppController.appComponent.inject(this)
        if (!TextUtils.isEmpty(fcmToken)) {
            // A null or empty token changes nothing; otherwise the new token is saved and
            // fcmRegister is reset to false.
            sessionManager.fcmRegister = false
            sessionManager.fcmToken = fcmToken
            Log.d("FCM_TOKEN_REFRESH", "FCM token refreshed")
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private fun sendNotification(
            title: String?,
            messageBody: String?,
            remoteMessage: String?,
            id: Int,
            itemKey: Int, badgeCount: Int
    ) {
        val intent = Intent(this, SplashActivity::class.java)
        // Every notification goes to one channel; on API 26+ creating it again keeps the user's
        // settings.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        // Channel settings such as lights, vibration and badge apply only on API 26 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            val channel = NotificationChannel(channelId, "Pih", NotificationManager.IMPORTANCE_HIGH)

            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.description = getString(R.string.default_notification_channel_id)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            notificationBuilder.setChannelId(channelId)
            if (channel.canShowBadge()) {
                channel.setShowBadge(true)
            }

            notificationManager.createNotificationChannel(channel)
        }
        // On API 21 and above the notification also gets the accent colour, a small badge icon and
        // badgeCount as its number; older versions use the launcher icon instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setSmallIcon(R.mipmap.push_notification)
                    .setColor(ContextCompat.getColor(this, R.color.colorPrimary))  //Set the colour
                    .setContentTitle(title)
                    .setSound(defaultSoundUri)
                    .setContentText(messageBody)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setNumber(badgeCount)


        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setSound(defaultSoundUri)
                    .setContentText(messageBody)
        }
        val stackBuilder = TaskStackBuilder.create(this)
        // onMessageReceived never passes null here, so the extras notid and itemkey are always
        // attached.
        remoteMessage?.let {
            val bundle = Bundle()
            bundle.putInt("notid", id)
            bundle.putInt("itemkey", itemKey)
            intent.putExtras(bundle)
        }
        // Adds any parents declared for SplashActivity beneath the intent in the back stack.
        stackBuilder.addParentStack(SplashActivity::class.java)
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent)
        // The notification id as request code gives each notification its own PendingIntent and
        // extras.
        val resultPendingIntent =
                stackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder.setContentIntent(resultPendingIntent)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setDefaults(7)
        try {
            // Receivers registered for the NotificationCount action are told before the
            // notification is posted; a failure here is only printed and does not stop the post.
            val countIntent = Intent("NotificationCount")
            LocalBroadcastManager.getInstance(this).sendBroadcast(countIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Posting with an id that is already shown replaces that notification.
        notificationManager.notify(id, notificationBuilder.build())
    }

    /**
     * Returns the stored count plus one: "3" gives 4, while an empty, zero or negative value gives
     * 1, and so does an unparsable one, because the exception is caught. The session count itself
     * is not updated here.
     */
    private fun getBadgeCount(): Int {
        var badgeCount = 1
        try {
            if (!TextUtils.isEmpty(sessionManager.notificationCount)) {

                if (sessionManager.notificationCount.toInt() > 0)
                    badgeCount = sessionManager.notificationCount.toInt() + 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return badgeCount
    }
}
