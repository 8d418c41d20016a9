package com.valvobex.wallpaper.ui.detail

import android.content.Intent
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.ui.unlock.UnlockCompleteActivity
import holder.DataHolder as IntentStore
import androidx.transition.launchSafely

/**
 * Opens [UnlockCompleteActivity] for the updated wallpaper: bails when there is none, otherwise
 * stores the wallpaper args and the `unlockWithVideo` flag and launches.
 */
internal class UnlockCompleteNavigator(
    private val activity: WallpaperDetailActivity
) : (Boolean) -> Unit {

    override fun invoke(unlockWithVideo: Boolean) {
        // With no updated wallpaper, no intent is built or launched.
        val wallpaper = activity.viewModel.wallpaperUpdated.value ?: return
        val bundle = WallpaperArgs(activity.source, wallpaper)
        val intent = Intent(activity, UnlockCompleteActivity::class.java)
        // Args travel through IntentStore under these keys, not as intent extras, so the receiver
        // must read the same keys.
        IntentStore.put(bundle, "wallpaper_args_unlock")
        IntentStore.put(unlockWithVideo, "boolean_data")
        // Launched through coinLauncher so the result comes back to this activity.
        activity.coinLauncher.launchSafely(intent)
    }
}
