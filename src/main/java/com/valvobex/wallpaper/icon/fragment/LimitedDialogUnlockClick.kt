/*
 * Handles a click on the limited dialog. When offline it only shows a toast, and it ignores repeat
 * clicks while the dialog's progress bar is visible. Otherwise it registers a LimitedAdCallback
 * bound to the fragment's view model, then either shows the ad if it is already loaded or starts
 * loading it.
 */
package com.valvobex.wallpaper.icon.fragment

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.isNetworkAvailable
import com.valvobex.wallpaper.icon.viewmodel.LimitedAdCallback
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import util.toast

internal class LimitedDialogUnlockClick(
    private val fragment: ThemeIconFragment,
    private val dialog: Dialog,
    private val tvCount: TextView,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!fragment.requireContext().isNetworkAvailable()) {
            fragment.toast(R.string.network_error)
            return
        }

        val pbLoading = dialog.findViewById<ProgressBar>(R.id.lvLoading)
        // A visible progress bar marks a request already in progress, so this guard stops a second
        // click from adding another callback or load.
        if (pbLoading.visibility == View.VISIBLE) {
            return
        }
        pbLoading.visibility = View.VISIBLE
        tvCount.visibility = View.INVISIBLE
        val viewModel = fragment.viewModel
        val activity = fragment.requireActivity()
        // Requires the fragment's view to exist.
        val lifecycleOwner = fragment.viewLifecycleOwner
        // When the ad is loaded, showing it through SubscriptionGatedAd requires a
        // ComponentActivity. When it is not loaded, load is started instead.
        if (activity is Activity) {
            val ad = AdPlacement3
            ad.prepare()
            ad.addCallback(LimitedAdCallback(activity, viewModel))
            if (ad.isLoaded()) {
                if (activity is ComponentActivity) {
                    SubscriptionGatedAd.show(ad, activity)
                }
            } else {
                ad.load(activity)
            }
        }
    }
}
