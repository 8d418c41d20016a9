/*
 * Result handler for WallpaperDetailActivity that takes both activity results and fragment
 * results, with kind choosing the branch. The activity results are the set-wallpaper exit code,
 * the unlock screen's apply or exit choice and, by default, the puzzle result. Each can lead to an
 * interstitial, but only when ads are not removed and the network is connected. The fragment
 * results come from the coin shortage dialog, the coin check, the pages that follow setting a
 * wallpaper, the download dialog and the rate dialog, and are mostly forwarded to the activity or
 * its view model.
 */
package com.valvobex.wallpaper.ui.detail

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentResultListener
import com.android.billingclient.api.c_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import ads.AdManager

class DetailResultListener2(
    val activity: WallpaperDetailActivity,
    val kind: Int,
) : FragmentResultListener, ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 5 expects an Int result. Only the value 2 can show the exit interstitial, and a
            // null result does nothing.
            5 -> if ((result as Int?) == 2) {
                if (!SubscribeManager.isRemoveAdsPurchased() &&
                    NetworkUtils.isConnected(activity.applicationContext)
                ) {
                    AdManager.showInterstitial(activity, "set_success_exit_i")
                }
            }

            6 -> {
                // Kind 6 expects an ActivityResult. A result code other than RESULT_OK, or a
                // missing or unknown result_code, is ignored.
                val r = result as ActivityResult
                if (r.resultCode == Activity.RESULT_OK) {
                    when (r.data?.getStringExtra("result_code")) {
                        "apply" -> {
                            if (!SubscribeManager.isRemoveAdsPurchased() &&
                                NetworkUtils.isConnected(activity.applicationContext)
                            ) {
                                AdManager.showInterstitial(activity, "unlock_success_apply_i")
                            }
                            // The set-as dialog opens whether or not an interstitial was shown.
                            activity.showSetAsDialog(false)
                        }

                        "exit" -> {
                            if (!SubscribeManager.isRemoveAdsPurchased() &&
                                NetworkUtils.isConnected(activity.applicationContext)
                            ) {
                                AdManager.showInterstitial(activity, "unlock_success_exit_i")
                            }
                        }
                    }
                }
            }

            else -> {
                // Puzzle unlock: unlock when the solved image matches, otherwise show the exit ad
                PuzzleResultCallback(activity.viewModel, PuzzleUnlockResultAction(activity))
                    .onActivityResult(result as ActivityResult)
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // A missing key gives null and falls through to the else branch, which only clears the
            // dialog state.
            0 -> result["coins_not_enough_result"].let {
                when (it) {
                    "coins_not_enough_liked" -> activity.changeLikedStateForWallpaper(1)
                    "coins_not_coin_change" -> {
                        activity.updateDialogState(false)
                        activity.viewModel.unlockWallpaper(activity, false)
                    }
                    else -> activity.updateDialogState(false)
                }
            }

            1 -> {
                // A missing code reads as 0, which equals RESULT_CANCELED, so it counts as a
                // cancel.
                when (result.getInt("coin_check_resultCode", 0)) {
                    Activity.RESULT_OK -> activity.viewModel.unlockWithCoins()
                    Activity.RESULT_CANCELED -> activity.viewModel.coinsDialogState.value = false
                }
                // The dialog state is cleared after every code, including OK and unknown ones,
                // which makes the CANCELED branch's own write redundant.
                activity.viewModel.coinsDialogState.value = false
            }

            2 -> when (result.getString("subsequent_page")) {
                "show_set_rate_dialog" -> activity.run {
                    // The rate dialog is built and shown only when the view model holds an updated
                    // wallpaper, and is otherwise skipped.
                    viewModel.wallpaperUpdated.value?.let { wallpaper ->
                        val fragment = retrofit2.a.newRateUsDialog(3, WallpaperArgs(source, wallpaper))
                        AppHelpers.showIfAllowed(fragment, supportFragmentManager, TAG)
                    }
                }

                "show_set_wallpaper_success" -> activity.startSetWpSuccess(activity.source, "")
            }

            3 -> if (result.getBoolean("download_result")) {
                // A pending download makes later DetailClickListener3 kind 6 clicks unlock
                // directly instead of offering the download dialog. The button also switches to
                // the set-wallpaper look and text.
                activity.hasPendingDownload = true
                activity.binding.tvFunction.background =
                    ContextCompat.getDrawable(activity, R.drawable.bg_wallpaper_detail)
                activity.binding.tvFunction.text = activity.getString(R.string.set_wallpaper_text)
                // When download_next is set, the set-as dialog follows the download immediately.
                if (result.getBoolean("download_next")) {
                    activity.showSetAsDialog(false)
                }
            }

            else -> when (result.getString("rate_as_result")) {
                "rate_set_wallpaper_success" -> {
                    // Only rate_set_wallpaper_success is handled here, and a missing
                    // rate_follow_type is passed on as an empty string.
                    activity.startSetWpSuccess("unlock", result.getString("rate_follow_type", ""))
                }
            }
        }
    }
}
