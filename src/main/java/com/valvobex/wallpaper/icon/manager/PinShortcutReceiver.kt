/*
 * Logs which shortcut the launcher reports as pinned; nothing else happens on this callback.
 */
package com.valvobex.wallpaper.icon.manager

import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * The callback that a pinned-shortcut request hands to the launcher: it is sent once the user has
 * added the icon to the home screen.
 */
class PinShortcutReceiver : IconBroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives null, which the string template prints as "shortcut pinned: null".
        Log.i("PinShortcutReceiver", "shortcut pinned: ${intent.getStringExtra(EXTRA_SHORTCUT_ID)}")
    }

    companion object {
        const val EXTRA_SHORTCUT_ID = "shortcut_id"
    }
}
