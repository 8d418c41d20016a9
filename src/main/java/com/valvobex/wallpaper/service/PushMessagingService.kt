/*
 * Receives Firebase Cloud Messaging callbacks. On creation it registers the notification channel
 * named in string resources. On each new token it subscribes to "AllUsers" again, then gives the
 * token to Singular and AppsFlyer for uninstall tracking. Incoming messages are not handled.
 */
package com.valvobex.wallpaper.service

import android.util.Log
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.singular.sdk.Singular
import kotlinx.coroutines.f0_2
import androidx.transition.createNotificationChannel

class PushMessagingService : FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        applicationContext?.let {
            createNotificationChannel(
                it,
                getString(R.string.fcm_notification_channel_id),
                getString(R.string.fcm_notification_channel_name),
                getString(R.string.fcm_notification_channel_desc)
            )
        }

    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // A failed subscribe is swallowed, so the token still reaches both SDKs below.
        try {
            FirebaseMessaging.getInstance()
                .subscribeToTopic("AllUsers")
                .addOnCompleteListener {
                }
        } catch (ignore: Exception) {
        }
        Singular.setFCMDeviceToken(token)
        if (f0_2.c) {
            Log.d("SingularReporter", "trackUninstall fcmDeviceToken $token")
        }
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    /**
     * Messages that reach this callback produce no notification or other action.
     */
    override fun onMessageReceived(remoteMsg: RemoteMessage) {
        //do nothing
    }
}
