package com.bumptech.glide

/** App state that the shrunk build merged under this name; not part of Glide. */
object f_2 {
    /** The ad id of the ad on screen, so the next load skips that unit. */
    @JvmField
    var t: Any? = null
}
