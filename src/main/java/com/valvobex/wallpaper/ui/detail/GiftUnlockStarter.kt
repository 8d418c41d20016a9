package com.valvobex.wallpaper.ui.detail

import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.extra

/**
 * Starts the “gift” unlock by ad: when the view model allows it for the context, captures the
 * current wallpaper, sets the pending flag, shows the ad (falling back when it can't be shown) and
 * logs the `gift_unlock_click` event with the reward coin count.
 */
internal class GiftUnlockStarter(
    private val activity: WallpaperDetailActivity
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        val viewModel = activity.viewModel
        val context = activity.activityContext
        val loadGiftAd: (Wallpaper) -> Unit = { wallpaper: Wallpaper ->
            activity.detailViewModel.emitProgress(258)
            if (InterstitialAdManager.isLoaded()) {
                // A loaded ad can still be refused here. Either refusal falls back to the
                // ad-unavailable path.
                if (!InterstitialAdManager.showIfAllowed(activity, true)) {
                    activity.onMysteryUnlockFailed()
                }
            } else if (!InterstitialAdManager.load(activity)) {
                // A load that cannot start fails the unlock; a started one is shown by
                // MysteryDetailAdLoadedAction once it has loaded.
                activity.onMysteryUnlockFailed()
            }
            val bundle = wallpaper.extra(activity.viewModel.source)
            bundle.putString("reason", "gift")
            bundle.putString("cnt", wallpaper.lock.rewardCoin.toString())
            AnalyticsLogger.logEvent(bundle, "w_detail", "gift_unlock_click")
        }
        // Without network nothing happens: no flag, no ad and no event.
        if (viewModel.isNetworkAvailable(context.applicationContext)) {
            // The flag is set only once a wallpaper exists, so the loaded action never waits on a
            // missing target.
            val wallpaper = viewModel.wallpaperUpdated.value ?: return
            viewModel.coinCheckPending = true
            // The click event inside is logged whether or not the ad showed.
            loadGiftAd(wallpaper)
        }
    }
}
