/*
 * Whatever activity handles ACTION_VIEW for the URI opens it; a failed launch is only logged.
 */
package com.valvobex.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser; with none installed nothing happens. */
fun open(context: Context, url: String) {
    try {
        // NEW_TASK lets a non-activity context start the activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        android.util.Log.w("Browser", "no browser for $url")
    }
}
