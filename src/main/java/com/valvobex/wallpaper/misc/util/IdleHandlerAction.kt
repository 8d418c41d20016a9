/*
 * Runs the action on the next idle of a message queue, and returning false unregisters the handler
 * after that single run.
 */
package com.valvobex.wallpaper.misc.util

import android.os.MessageQueue

internal class IdleHandlerAction(private val action: () -> Unit) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        action()
        return false
    }
}
