/*
 * Routes fragment results and one activity result back into the detail activity and its view
 * model. The integer given at construction decides which Bundle keys onFragmentResult reads. Those
 * keys cover the coins-not-enough outcome, the coin checkout result code, the follow-up page after
 * setting a wallpaper, the download outcome and the rate-dialog outcome. onActivityResult may show
 * an interstitial ad after the set-wallpaper flow.
 */
package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.view.gone
import com.valvobex.view.show

// One result listener class for several fragment results; action picks the result.
class DetailResultListener(
    private val activity: WallpaperDetailTestActivity,
    private val action: Int
) : FragmentResultListener, ActivityResultCallback<Int?> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // The raw value is compared with string constants, so a missing key or any other
                // value falls to the branch that only refreshes the lucky views.
                when (result.get("coins_not_enough_result")) {
                    "coins_not_enough_liked" -> {
                        activity.changeLikedStateForWallpaper(1)
                    }
                    "coins_not_coin_change" -> {
                        activity.updateLuckyViews(false)
                        activity.getDetailViewModel().unlockWallpaper(activity, false)
                    }
                    else -> {
                        activity.updateLuckyViews(false)
                    }
                }
            }
            1 -> {
                // A missing code counts as RESULT_CANCELED. Codes other than OK and CANCELED skip
                // both branches.
                when (result.getInt("coin_check_resultCode", Activity.RESULT_CANCELED)) {
                    Activity.RESULT_OK -> {
                        activity.getDetailViewModel().unlockWithCoins()
                    }
                    Activity.RESULT_CANCELED -> {
                        activity.getDetailViewModel().coinsDialogState.value = false
                    }
                }
                // After any code, the dialog state ends up false, including after a successful
                // coin unlock.
                activity.getDetailViewModel().coinsDialogState.value = false
            }
            2 -> {
                result.getString("subsequent_page")?.run {
                    if (this == "show_set_wallpaper_success") {
                        activity.openSetWpSuccess(activity.source, "")
                    } else if (this == "show_set_rate_dialog") {
                        // The rate dialog opens only when the view model already holds a
                        // wallpaper; otherwise this result is dropped.
                        activity.getDetailViewModel().wallpaperUpdated.value?.run {
                            val data = WallpaperArgs(activity.source, this)
                            val prompt =
                                retrofit2.a.newRateUsDialog(3, data)
                            AppHelpers.showIfAllowed(prompt, activity.supportFragmentManager, activity.TAG)
                        }
                    }
                }
            }
            3 -> {
                // A false or missing download_result leaves the screen unchanged.
                if (result.getBoolean("download_result")) {
                    activity.unlocked = true
                    // With nativeShowSwitch "1", the download button is swapped for the apply
                    // button; with any other value, tvFunction is recolored and relabelled in
                    // place.
                    if (activity.nativeShowSwitch == "1") {
                        activity.binding.tvWallpaperApply.show()
                        activity.binding.tvWallpaperDownload.gone()
                    } else {
                        activity.binding.tvFunction.setBackgroundColor(Color.parseColor("#FF0CDA92"))
                        activity.binding.tvFunction.text =
                            activity.getString(R.string.set_wallpaper_text)
                    }
                    // If download_next is set, the set-as dialog opens straight after a successful
                    // download.
                    if (result.getBoolean("download_next")) {
                        activity.showSetAsDialog(false)
                    }
                }
            }
            else -> {
                // Only this one value opens the success page, with source "unlock" and a follow
                // type that defaults to "".
                result.getString("rate_as_result")?.also {
                    if (it == "rate_set_wallpaper_success") {
                        val follow = result.getString("rate_follow_type", "")
                        activity.openSetWpSuccess("unlock", follow)
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Int?) {
        // The interstitial needs all three conditions: result code 2, no remove-ads purchase, and
        // a network connection.
        if (result!! == 2 && !SubscribeManager.isRemoveAdsPurchased() && NetworkUtils.isNetworkConnected(
                activity.applicationContext
            )
        ) {
            AdManager.showInterstitial(activity, "set_success_exit_i")
        }
    }
}
