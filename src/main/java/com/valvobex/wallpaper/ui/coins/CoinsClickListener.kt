/*
 * Serves as one click handler for three screens, chosen by kind. 0 finishes a CoinsCenterActivity,
 * 1 invokes a CoinsViewLayout's coinLayoutClick callback, and any other value marks a
 * CoinMoreReportDialogFragment's result as OK, logs an analytics event and calls
 * AppHelpers.dismissIfAdded on it. The target is cast to the type that kind expects, so a
 * mismatched pair throws ClassCastException on click.
 */
package com.valvobex.wallpaper.ui.coins

import android.app.Activity
import android.view.View
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.coinExtra

class CoinsClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as CoinsCenterActivity) {
                finish()
            }

            1 -> with(target as CoinsViewLayout) {
                coinLayoutClick?.invoke()
            }

            else -> with(target as CoinMoreReportDialogFragment) {
                // The OK result is set before AppHelpers.dismissIfAdded runs.
                resultCode = Activity.RESULT_OK
                // When args is null nothing is logged, but dismissIfAdded still runs.
                args?.let {
                    val bundle = coinExtra(it.total, 2, it.extraBundle)
                    bundle.putString("source", it.source)
                    bundle.putString("type", it.type.toString())
                    bundle.putString("cnt", it.count.toString())
                    AnalyticsLogger.logEvent(
                        bundle,
                        "more_coin_reward_dialog",
                        "ok_click"
                    )
                }
                AppHelpers.dismissIfAdded(this)
            }
        }
    }
}
