package com.valvobex.wallpaper.ui.detail

import ads.AdManager
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.ViewBindingUtils
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.ui.rateus.RateUsDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

// One result listener class for several fragment results; action picks the result.
class DetailResultListener(
    private val activity: WallpaperDetailTestActivity,
    private val action: Int
) : FragmentResultListener, ActivityResultCallback<Int?> {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (action) {
            0 -> {
                // "coins_not_coin_change" means the balance may now cover the price, so unlocking
                // is retried; any other answer only clears the loading state.
                when (result.get("coins_not_enough_result")) {
                    "coins_not_enough_liked" -> {
                        activity.showCoinsDialog(1)
                    }
                    "coins_not_coin_change" -> {
                        activity.setLoading(false)
                        activity.viewModel.unlockWallpaper(activity.unlockContext(), false)
                    }
                    else -> {
                        activity.setLoading(false)
                    }
                }
            }
            1 -> {
                // A missing result code counts as cancelled. coinsDialogState is cleared after
                // either outcome, so the dialog is always marked closed.
                when (result.getInt("coin_check_resultCode", Activity.RESULT_CANCELED)) {
                    Activity.RESULT_OK -> {
                        // Coins are spent only when checkout returns RESULT_OK.
                        activity.viewModel.unlockWithCoins()
                    }
                    Activity.RESULT_CANCELED -> {
                        activity.viewModel.coinsDialogState.value = false
                    }
                }
                activity.viewModel.coinsDialogState.value = false
            }
            2 -> {
                result.getString("subsequent_page")?.run {
                    if (this == "show_set_wallpaper_success") {
                        activity.showNextStep(activity.wallpaperId, "")
                    } else if (this == "show_set_rate_dialog") {
                        // The rate prompt is shown only once the view model holds a wallpaper;
                        // otherwise nothing happens.
                        activity.viewModel.wallpaperUpdated.value?.run {
                            val data = WallpaperArgs(activity.wallpaperId, this)
                            val prompt =
                                RateUsDialogFragment.create(3, data)
                            ViewBindingUtils.showFragment(prompt, activity.supportFragmentManager, activity.TAG)
                        }
                    }
                }
            }
            3 -> {
                // A failed download leaves the buttons unchanged and never goes on to the next
                // wallpaper.
                if (result.getBoolean("download_result")) {
                    activity.downloaded = true
                    // Apply mode "1" swaps the download button for an apply button; any other mode
                    // restyles the set button instead.
                    if (activity.applyMode == "1") {
                        ViewBindingUtils.show(activity.binding.tvWallpaperApply)
                        ViewBindingUtils.hide(activity.binding.tvWallpaperDownload)
                    } else {
                        activity.binding.btnWallpaperSet.setBackgroundColor(Color.parseColor("#FF0CDA92"))
                        activity.binding.btnWallpaperSet.text =
                            activity.getString(R.string.set_wallpaper_text)
                    }
                    if (result.getBoolean("download_next")) {
                        activity.loadNext(false)
                    }
                }
            }
            else -> {
                result.getString("rate_as_result")?.also {
                    if (it == "rate_set_wallpaper_success") {
                        // A missing follow type is passed on as an empty string.
                        val follow = result.getString("rate_follow_type", "")
                        activity.showNextStep("unlock", follow)
                    }
                }
            }
        }
    }

    override fun onActivityResult(result: Int?) {
        // The `!!` throws if the launcher returns null. The exit ad runs only for result 2,
        // without the remove-ads purchase, and while online.
        if (result!! == 2 && !SubscribeManager.isRemoveAdsPurchased() && NetworkUtils.isNetworkConnected(
                activity.applicationContext
            )
        ) {
            AdManager.show(activity, "set_success_exit_i")
        }
    }
}
