/*
 * Builds the click handler for a card row's unlock button, which runs a rewarded-ad unlock for one
 * icon at a time. A click claims testPosition and shows the progress bar, then registers a
 * RewardAdCallback holding finishCallback and loads or shows the ad through AdPlacement.
 * finishCallback restores the row and frees testPosition. On a true result it also marks the icon
 * unlocked, logs and refreshes the row. Every result is then reported through emitNotVipUnlock.
 */
package com.valvobex.wallpaper.icon.adapter

import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.icon.model.IconData
import com.valvobex.wallpaper.icon.viewmodel.RewardAdCallback
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement
import com.valvobex.wallpaper.misc.util.IoCoroutineScope
import app.databinding.CardItemBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import adapter.CardViewHolder

internal fun ChangeIconAdapter.notVipUnlockListener(
    iconData: IconData,
    binding: CardItemBinding,
    holder: CardViewHolder,
): (View) -> Unit = listener@{
    // A visible mask means the row cannot be unlocked, so the click is dropped.
    if (binding.mask.visibility == View.VISIBLE) {
        return@listener
    }

    // testPosition is shared across the adapter, so a second row cannot start while any unlock is
    // pending.
    if (binding.progressBar.visibility != View.VISIBLE && testPosition == RecyclerView.NO_POSITION) {
        val mContext = binding.itemLayout.context
        // The offline check returns before any state changes, so testPosition stays free.
        if (!NetworkUtils.isConnected(mContext)) {
            Toast.makeText(binding.itemLayout.context, R.string.network_error, Toast.LENGTH_SHORT).show()
            return@listener
        }
        binding.btnUnlock.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // Claims the shared guard with this row's position until finishCallback resets it.
        testPosition = holder.layoutPosition
        viewModel?.apply {
            val mActivity = ActivityTracker.topActivity?.get()
            // It receives the unlock result and runs for success and failure alike, so the guard
            // is always released on either result.
            val finishCallback: (Boolean) -> Unit = {
                binding.btnUnlock.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                testPosition = RecyclerView.NO_POSITION
                if (it) {
                    iconData.unlock = true
                    Toast.makeText(binding.btnUnlock.context, R.string.unlocked_successfully, Toast.LENGTH_SHORT).show()
                    val bundle = Bundle()
                    bundle.putString("name", iconName)
                    Analytics.logEvent(bundle, "w_theme_icon", "unlock")
                    // It uses the holder's position at callback time, since testPosition was
                    // already cleared above.
                    notifyItemChanged(holder.layoutPosition)
                    // The Deferred from this async call is not awaited, so the emit below does not
                    // wait for loadUnlockPreference.
                    IoCoroutineScope.INSTANCE.async { loadUnlockPreference(iconData) }
                }
                IoCoroutineScope.INSTANCE.launch { emitNotVipUnlock(it, iconData) }
            }
            // Without a foreground activity no ad is requested at all.
            if (mActivity != null) {
                AdPlacement.reset()
                AdPlacement.addListener(RewardAdCallback(mActivity, finishCallback))
                // An ad not yet loaded is loaded first. A loaded one goes to canShowFor, but only
                // for a ComponentActivity.
                if (!AdPlacement.isLoaded()) {
                    AdPlacement.load(mActivity)
                } else if (mActivity is ComponentActivity) {
                    AdPlacement.canShowFor(mActivity)
                }
            }
        }
    }
}
