/*
 * Puts off subscribing to the "AllUsers" push topic until the calling thread's message queue goes
 * idle. The subscription is skipped when the has_subscribe_topic preference is true. The calling
 * thread must have a Looper.
 */
package com.valvobex.wallpaper.notification

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.misc.util.IdleHandlerAction

fun setSubscribeTopic() {
    Looper.myQueue().addIdleHandler(IdleHandlerAction {
        if (!PreferenceHelper.getBoolean(
                "has_subscribe_topic",
                false
            )
        ) {
            // Exceptions thrown while starting the subscription are swallowed, and its result is
            // not checked.
            try {
                FirebaseMessaging.getInstance()
                    .subscribeToTopic("AllUsers")
                    .addOnCompleteListener {
                    }
            } catch (ignore: Exception) {
            }
        }
    })
}
