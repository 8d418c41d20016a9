/*
 * Handles the purchase screen's buttons. Type 0 closes the activity, and any other type buys the
 * sku at the adapter's selected position. With no network it posts an error message instead of
 * starting billing, but the click event is logged in both cases.
 */
package com.valvobex.wallpaper.ui.subscribe

import android.view.View
import androidx.core.os.bundleOf
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.report.AnalyticsLogger

class SubscribeClickListener(private val activity: SubscribeActivity, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            else -> {
                // An out-of-range position or a null sku skips everything, including the analytics
                // event.
                val subs = activity.adapter.subsList.getOrNull(activity.adapter.selectedPosition)?.sku
                if (subs != null) {
                    val viewModel = activity.viewModel
                    if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                        viewModel.mutableMessage.value = ObjectHolder(R.string.network_error)
                    } else {
                        // The sku is stored on the view model before billing starts.
                        viewModel.selectedSku = subs
                        viewModel.billingRepository.launchBillingFlow(activity, subs)
                        viewModel.analyticsParams.putString("sku", subs)
                    }
                    AnalyticsLogger.logEvent(bundleOf("source" to activity.source), "subs_page", "buy_button_click")
                }
            }
        }
    }
}
