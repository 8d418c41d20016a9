/*
 * Passes a touch event and its view to c_2.b for kind 0 or to d_2.a for kind 1, and returns their
 * result. Any other kind reports the touch as not consumed.
 */
package com.applovin.impl.adview.activity.a

// The AppLovin SDK's own touch handlers that the shrunk build merged into e_2 as its kinds 0 and 1.
// They are the SDK's private internals under shrunk names, and nothing of the app builds an e_2
// with these kinds, so this file stays out of the build (see the README).

import android.view.MotionEvent
import android.view.View
import com.applovin.impl.adview.d_2

fun dispatchSdkTouch(kind: Int, view: View, event: MotionEvent): Boolean {
    return when (kind) {
            0 -> {
                c_2.b(event, view)
            }
            1 -> {
                d_2.a(event, view)
            }
            else -> false
    }
}
