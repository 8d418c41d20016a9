package com.applovin.exoplayer2.l

// Kinds 0 and 1 of the Handler.Callback a0_2, as the shrunk build merged them: ExoPlayer's own
// message handlers (its playback loop and ListenerSet) under shrunk names. Nothing of the app
// builds an a0_2 with these kinds, so this file stays out of the build (see the README).

import android.os.Message
import com.google.android.exoplayer2.util.ListenerSet

fun handleLibraryMessage(b: Any, a: Int, msg: Message): Boolean {
        when (a) {
            0 -> {
                return p_2.c(b as p_2, msg)
            }
            // Delegates to ListenerSet, whose return value decides whether the message counts as
            // handled.
            else -> { // ListenerSet
                return ListenerSet.b(b as ListenerSet, msg)
            }
        }
}
