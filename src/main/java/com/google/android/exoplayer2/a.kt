package com.google.android.exoplayer2

import android.content.ComponentName
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/** Helpers that the app's shrunk build merged under this name; not part of ExoPlayer. */
object a {
    /** An intent for [action] that carries [component] under [key]. */
    @JvmStatic
    fun c(action: String, key: String, component: ComponentName): Intent = Intent(action).putExtra(key, component)

    /** Reads a parcelable of [clazz] that was written with writeParcelable. */
    @JvmStatic
    fun d(clazz: Class<*>, parcel: Parcel): Parcelable? = parcel.readParcelable(clazz.classLoader)
}
