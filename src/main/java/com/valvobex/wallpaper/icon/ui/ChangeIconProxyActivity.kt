/*
 * Reads a target package and activity class name from the launching intent and asks the package
 * manager whether that activity exists and is exported. If it is, the activity is started in a new
 * task; if not, a custom toast shows a failure message. Any exception during the attempt is
 * swallowed. The proxy then finishes itself, so it never stays on screen.
 */
package com.valvobex.wallpaper.icon.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class ChangeIconProxyActivity: Activity()  {
    companion object {
        /**
         * Passed as the flags argument of resolveActivity, so no extra match options are
         * requested.
         */
        private const val noFlags = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageName = intent?.getStringExtra("packageName")
        val mainActivity = intent?.getStringExtra("mainActivity")
        // If either extra is missing or empty, nothing is launched and no toast is shown; the
        // activity only finishes.
        if (!packageName.isNullOrEmpty() && !mainActivity.isNullOrEmpty()) {
            try {
                val componentName = ComponentName(packageName, mainActivity)
                val localIntent = Intent().apply {
                    component = componentName
                }
                // A null result or a null activityInfo makes the check below compare null with
                // true, which is false, so an unresolvable target takes the toast branch.
                val resolveInfo = packageManager.resolveActivity(localIntent, noFlags)
                if (resolveInfo?.activityInfo?.exported == true) {
                    localIntent.apply {
                        // The new-task flag is added only after the exported check passes, so a
                        // rejected target never gets a flagged intent.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(localIntent)
                } else {
                    //toast
                    val text = resources.getString(R.string.proxy_failed)
                    // The toast layout is inflated with no parent, and its text view is filled
                    // from the proxy_failed string before the layout becomes the toast's view.
                    val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val layout: View = inflater.inflate(R.layout.custom_toast, null)
                    val textView = layout.findViewById(R.id.custom_toast_text) as TextView
                    textView.text = text
                    val toast = Toast(this)
                    toast.view = layout
                    toast.show()
                }
            } catch (_: Exception) {
            }
        }
        // Runs after both branches and after a caught exception.
        finish()
    }
}
