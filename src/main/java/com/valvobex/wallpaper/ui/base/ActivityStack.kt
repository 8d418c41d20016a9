/*
 * Keeps a global list of activities so that every unfinished instance of a given class can be
 * finished.
 */
package com.valvobex.wallpaper.ui.base

import android.app.Activity

object ActivityStack {
    val activities = ArrayList<Activity>()

    fun finishActivity(clazz: Class<*>) {
        activities.forEach {
            if (clazz.name == it.javaClass.name && !it.isFinishing) {
                it.finish()
            }
        }
    }
}
