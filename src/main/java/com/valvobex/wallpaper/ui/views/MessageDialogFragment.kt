/*
 * Builds a one-button alert from the fragment's arguments. onCreateDialog reads the message and
 * positive-button text, inflates dialog_alert into an AdLoaderListener dialog that holds this
 * fragment weakly, and returns that dialog. onStart then widens the window to 88% of the screen
 * width and keeps its current height.
 */
package com.valvobex.wallpaper.ui.views

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.snackbar.a
import com.valvobex.wallpaper.icon.fragment.AlertListener
import java.lang.ref.WeakReference

class MessageDialogFragment : SafeDismissDialogFragment() {

    companion object {
        const val DEFAULT_STYLE = 0
    }

    var listener: AlertListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Arguments must be set before the dialog is created; without a bundle this throws instead
        // of showing an empty alert.
        val args = arguments ?: throw IllegalArgumentException("title, message, negativeText and positiveText not set")
        // Missing keys fall back to empty strings, so a missing positive_text hides the OK button
        // below.
        val message = args.getString("message", "")
        val positiveText = args.getString("positive_text", "")

        activity ?: throw IllegalStateException("activity is null")
        val adLoaderListener = AdLoaderListener(requireActivity())
        adLoaderListener.fragmentRef = WeakReference(this)
        val rootView = View.inflate(context, R.layout.dialog_alert, null)
        adLoaderListener.setContentView(rootView)
        val tvMessage = rootView.findViewById<TextView>(R.id.tvMessage)
        val btnOk = rootView.findViewById<TextView>(R.id.btnOk)

        tvMessage.text = message
        //positive button
        if (!TextUtils.isEmpty(positiveText)) {
            btnOk.text = positiveText
            btnOk.setOnClickListener(
                a(
                    11,
                    this,
                    adLoaderListener
                )
            )
        } else {
            btnOk.visibility = View.GONE
        }
        return adLoaderListener
    }
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.run {
            windowManager?.let { wm ->
                wm.defaultDisplay?.let {
                    it.getMetrics(dm)
                }
            }
        }
        val screenWidth = dm.widthPixels
        val percent = 0.88
        // For a 1080-pixel-wide screen, 1080 * 0.88 = 950.4, which toInt truncates to 950 pixels.
        val w = (screenWidth * percent).toInt()

        // If the dialog or its window is null, onStart returns here without resizing.
        val h  = dialog?.window?.attributes?.height ?: return
        dialog?.window?.setLayout(w, h)
    }
}
