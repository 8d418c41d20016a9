package com.bumptech.glide

import android.net.Uri

/** App helpers that the shrunk build merged under this name; not part of Glide. */
object g_2 {
    /** The file path of a file:// url, or "" when there is none. */
    @JvmStatic
    fun J(url: String?): String = url?.let { Uri.parse(it).path } ?: ""
}
