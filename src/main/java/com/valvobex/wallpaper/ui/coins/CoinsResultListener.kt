/*
 * Handles fragment results for CoinsCenterActivity, chosen by kind. For kind 0, a result code of
 * RESULT_OK with viewModel.abSwitch() true shows MoreAdCoinsRewardAd through SubscriptionGatedAd.
 * With no network it sets mutableTasks to a new ObjectHolder instead. Any other result just calls
 * animateCoins(). Every other kind calls animateCoins with the result's "value_claimed", which is
 * 0 when missing.
 */
package com.valvobex.wallpaper.ui.coins

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.misc.ad.MoreAdCoinsRewardAd
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import com.valvobex.wallpaper.ObjectHolder

class CoinsResultListener(private val owner: CoinsCenterActivity, private val kind: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> with(owner) {
                if (result.getInt(
                        "resultCode",
                        0
                    ) == Activity.RESULT_OK && viewModel.abSwitch()
                ) {
                    // When offline, the ad is skipped and no coin animation runs.
                    if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
                        viewModel.mutableTasks.setValue(
                            ObjectHolder(
                                Unit
                            )
                        )
                        return
                    }
                    SubscriptionGatedAd.show(MoreAdCoinsRewardAd, this)
                } else {
                    viewModel.animateCoins()
                }
            }

            else -> with(owner) {
                viewModel.animateCoins(
                    result.getInt("value_claimed", 0)
                )
            }
        }
    }
}
