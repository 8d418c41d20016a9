/*
 * Tracks a one-time new-user coin reward: the screen supplies the amount with setRewardValue, then
 * claim saves it through the repository, emits a one-shot animation event and marks the reward
 * claimed in shared preferences. hasBeingClaimEvent guards claim so only the first tap that gets
 * past it saves; coinBalance exposes the repository's balance stream.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.util.SPUtils
import com.valvobex.wallpaper.Event
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.report.reportNewUserRewardButtonClick
import kotlinx.coroutines.launch

class NewUserRewardViewModel(private val wallpapersRepository: WallpapersRepository) :
    ViewModel() {

    internal var source: String = "unknown"

    val coinBalance = wallpapersRepository.observerCoinsBalance()
    private val _rewardCount = MutableLiveData<Int>()

    private val _startAnimatorEvent = MutableLiveData<Event<Unit>>()
    val startAnimatorEvent: LiveData<Event<Unit>> = _startAnimatorEvent

    val hasBeingClaimEvent = MutableLiveData<Boolean>()

    fun setRewardValue(count: Int) {
        _rewardCount.value = count
    }

    fun claim() {
        if (hasBeingClaimEvent.value == true) return
        viewModelScope.launch {
            hasBeingClaimEvent.value = true
            // With no amount set, the flag stays true and nothing is saved, so every later tap
            // returns early too.
            val value = _rewardCount.value ?: return@launch
            wallpapersRepository.saveCoins(value)
            startCheckedInAnimator()
            SPUtils.putBoolean(COIN_NEW_USER_REWARD_CLAIMED, true)
        }
        reportNewUserRewardButtonClick(source)
    }

    private fun startCheckedInAnimator() {
        _startAnimatorEvent.value = Event(Unit)
    }

    companion object {
        const val COIN_NEW_USER_REWARD_CLAIMED = "coin_new_user_reward_claimed"
    }
}
