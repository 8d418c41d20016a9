/*
 * Routes a Handler message by the kind a. With 0, b is cast to p_2 and handled by p_2.c; with any
 * other value, b is cast to ListenerSet. A kind paired with the wrong b throws ClassCastException.
 */
package com.applovin.exoplayer2.l

// Library callbacks that the shrunk build merged into a0_2: ExoPlayer's playback-thread handler
// (kind 0) and its ListenerSet (kind 1). They use the library's private internals under shrunk
// names, and nothing of the app builds them, so this file stays out of the build (see the
// README); the app's part is a0_2.kt.

import android.os.Message

import com.google.android.exoplayer2.util.ListenerSet

internal object LibraryInternals {
    fun handleMessage(a: Int, b: Any, msg: Message): Boolean {
        when (a) {
            0 -> {
                // The boolean that p_2.c returns is passed back unchanged.
                return p_2.c(b as p_2, msg)
            }
            // Delegates to ListenerSet, whose return value decides whether the message counts as
            // handled.
            else -> { // ListenerSet
                return ListenerSet.b(b as ListenerSet, msg)
            }
        }
    }
}
