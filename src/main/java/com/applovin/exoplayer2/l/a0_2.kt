package com.applovin.exoplayer2.l

import android.os.Handler
import android.os.Message

import com.valvobex.wallpaper.ui.coins.lucky.view.LuckyLayout

/**
 * b is the owner object and a selects how to interpret it; b must be of the type that a expects or
 * the cast fails. Kinds 0 and 1 (ExoPlayer's own handlers) are in LibraryInternals.kt and the last
 * kind (another version's native-ad refresh) in OtherVersion.kt: nothing builds those kinds, and
 * they leave the message unhandled here.
 */
class a0_2 (@JvmField val b: Any, @JvmField val a: Int) :
    Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (a) {
            2 -> { // LuckyLayout
                val view = b as LuckyLayout
                // message 11 flips the bitmap and re-posts itself every 500 ms
                if (msg.what != 11) {
                    // Any other message is left unhandled so the default handler path can see it.
                    return false
                }
                view.alternateBitmap = !view.alternateBitmap
                view.invalidate()
                // Re-posting keeps the blink running until message 11 is removed from
                // blinkHandler.
                view.blinkHandler.sendEmptyMessageDelayed(
                    11,
                    500L
                )
                // Returns false even after handling, so Handler.handleMessage also runs.
                return false
            }
            else -> return false
        }
    }
}
