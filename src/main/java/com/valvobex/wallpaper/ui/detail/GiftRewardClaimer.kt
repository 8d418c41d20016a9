package com.valvobex.wallpaper.ui.detail

import analytics.Analytics
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Grants the detail “gift” reward. The body credits the coins, unlocks the wallpaper and hides the
 * coins center; it runs after the coin-close animation when there is a reward, otherwise right away.
 */
internal class GiftRewardClaimer(
    private val activity: WallpaperDetailActivity
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        // The body is built first so both paths below run the same grant steps.
        val body: () -> Unit = {
            val viewModel = activity.viewModel
            viewModel.unlockInProgress = true
            val wallpaperUpdate = viewModel.wallpaperData
            val target = wallpaperUpdate.value
            if (target != null) {
                val coin = target.lock.rewardCoin
                // A zero or negative reward credits nothing, but the wallpaper is still unlocked.
                if (coin > 0) {
                    viewModel.repository.saveCoins(coin)
                }
                target.state.updateUnlockedBy(4)
                viewModel.onWallpaperUnlocked(target)
                // Reassigned after the state change so observers see the unlocked wallpaper.
                wallpaperUpdate.value = target
                Analytics.logUnlock(
                    target,
                    viewModel.source,
                    "gift",
                    target.lock.rewardCoin,
                    null
                )
            }
            activity.updateDialogState(false)
        }
        // This reward only decides whether to animate. A null wallpaper or lock counts as 0 and
        // skips the animation.
        val wallpaper = activity.viewModel.wallpaperUpdated.value
        val reward = if (wallpaper == null || wallpaper.lock == null) 0 else wallpaper.lock.rewardCoin
        if (reward <= 0) {
            body()
        } else {
            // The animation suspends, so it runs in lifecycleScope and calls body when it ends.
            activity.lifecycleScope.launch {
                activity.runCoinCloseAnim(reward, body)
            }
        }
    }
}
