package com.valvobex.wallpaper.ui.coins

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import kotlinx.coroutines.launch

class CoinsViewModel2(
    private val repository: WallpapersRepository
) : ViewModel() {
    val coinsBalance = repository.observerCoinsBalance()
    var source: String = "unknown"
    /** The coins of the new-user reward, set by the dialog from its arguments. */
    val rewardEvent = MutableLiveData<Int>()

    fun claim() {
        // Only a true value blocks a second claim; null or false lets it proceed.
        if (claimed.value == true) {
            return
        }
        // The claimed mark is stored before the reward is added. The success event is posted
        // only after both finish.
        viewModelScope.launch {
            repository.setNewUserRewardClaimed()
            repository.earnCoins(rewardEvent.value ?: 0)
            claimedEvent.value = ObjectHolder(Unit)
        }
        // Logged at once, before the coroutine above completes.
        AnalyticsLogger.logEvent(bundleOf("source" to source), "new_reward_dialog", "button_click")
    }

    private val claimedEvent = MutableLiveData<ObjectHolder<Unit>>()
    val claimSuccess = claimedEvent
    val claimed = MutableLiveData<Boolean>()

    /** Shows the balance with the reward, once the dialog's count-up has ended. */
    fun updateCoins(amount: Int) = repository.refreshCoinsBalance()
}
