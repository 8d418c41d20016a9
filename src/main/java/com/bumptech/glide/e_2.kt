package com.bumptech.glide

/** App state that the shrunk build merged under this name; not part of Glide. */
object e_2 {
    /** Set when the coins balance changed elsewhere, so the coins center reloads it. */
    @JvmField
    var d = false
}
