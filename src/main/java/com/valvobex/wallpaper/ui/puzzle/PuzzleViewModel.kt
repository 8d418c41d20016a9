/*
 * Holds the puzzle screen's state that outlives the activity: the coins balance, the puzzle
 * config, the store item being rewarded and, for each of three reward ads, a loading flag, a
 * counter and callbacks. On creation it loads the config on the IO dispatcher and registers a
 * PuzzleAdCallback with each ad. Those callbacks read the flags and invoke the callbacks held
 * here, so a flag must be set before its ad is shown, and callbacks must be installed through the
 * add methods, or events are dropped. On clearing, it releases the three ad loaders, found by id.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.AdManager
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.data.model.puzzle.StoreRewardState
import com.valvobex.wallpaper.misc.ad.PuzzleHintAd
import com.valvobex.wallpaper.misc.ad.PuzzleLiveRewardAd
import com.valvobex.wallpaper.misc.ad.PuzzleMoreRewardAd
import com.valvobex.wallpaper.data.source.WallpapersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PuzzleViewModel(application: Application, val wallpapersRepository: WallpapersRepository) : AndroidViewModel(application) {

    val coinsBalance = wallpapersRepository.observerCoinsBalance()
    val config = MutableLiveData<PuzzleConfig>()
    /**
     * configData refers to the same LiveData object as config, so both names see each posted
     * value.
     */
    val configData = config
    var storePosition = 0
    var storeType = 1
    var storeAmount = 0


    /**
     * Gates hint ad events in PuzzleAdCallback. resetHintAd and a hint ad error clear it.
     */
    @Volatile
    var hintAdLoading = false
    var onHintLoaded: ((Int) -> Unit)? = null
    var onHintStarted: ((Int) -> Unit)? = null
    var onHintRewarded: ((Int, Boolean) -> Unit)? = null
    var rewardCounter = 0


    @Volatile
    var liveAdLoading = false
    var onLiveFailed: ((Int) -> Unit)? = null
    var onLiveStarted: ((Int) -> Unit)? = null
    var onLiveRewarded: ((Int, Boolean) -> Unit)? = null
    var liveCounter = 0


    @Volatile
    var rewardAdLoading = false
    var onRewardLoaded: (() -> Unit)? = null
    var onRewardStarted: (() -> Unit)? = null
    var onRewardFailed: ((Boolean) -> Unit)? = null

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher. Observers get the config
            // once the repository returns it.
            config.postValue(wallpapersRepository.getPuzzleConfig())
        }
        // These kinds match PuzzleAdCallback's branches: 1 is live, 2 falls into the hint branch
        // and 0 is more-reward.
        PuzzleLiveRewardAd.addListener(PuzzleAdCallback(this, 1))
        PuzzleHintAd.addListener(PuzzleAdCallback(this, 2))
        PuzzleMoreRewardAd.addListener(PuzzleAdCallback(this, 0))
    }

    /** What the pending live or hint ad was asked for: 1 no health left, 3 the prop box, 5 the store. */
    var liveRequestType = 0
    var hintRequestType = 0

    /**
     * An alias of liveAdLoading, so reading or writing either one uses the same flag.
     */
    var liveAdRequested: Boolean
        get() = liveAdLoading
        set(value) {
            liveAdLoading = value
        }

    var hintAdRequested: Boolean
        get() = hintAdLoading
        set(value) {
            hintAdLoading = value
        }

    /** A reward item of the store granted (or not) by its ad; the store dialog shows it. */
    val storeRewardState = MutableLiveData<StoreRewardState>()

    /** The complete dialog's balance animation after a further reward: from, to. */
    val loopCompleteTwoPoint = MutableLiveData<ObjectHolder<Pair<Int, Int>>>()

    /** The state of the complete dialog's reward button. */
    val layoutState = MutableLiveData<ObjectHolder<Int>>()

    fun setStoreRewardResult(state: StoreRewardState) {
        storeRewardState.value = state
    }

    /** Wires the live ad's start, failure and reward to the game. */
    fun addLiveAdCallback(onStart: () -> Unit, onFail: () -> Unit, onReward: () -> Unit) {
        onLiveStarted = { onStart() }
        onLiveFailed = { onFail() }
        onLiveRewarded = { _, rewarded -> if (rewarded) onReward() else onFail() }
    }

    fun addHintAdCallback(onStart: () -> Unit, onFail: () -> Unit, onReward: () -> Unit) {
        onHintStarted = { onStart() }
        // A hint ad error calls onHintLoaded, so here it maps to onFail. A false reward also ends
        // in onFail.
        onHintLoaded = { onFail() }
        onHintRewarded = { _, rewarded -> if (rewarded) onReward() else onFail() }
    }

    fun addMoreRewardAdCallback(onStart: () -> Unit, onFail: () -> Unit, onReward: () -> Unit) {
        onRewardStarted = onStart
        // Likewise, an error on the more-reward ad calls onRewardLoaded, so onFail runs.
        onRewardLoaded = onFail
        onRewardFailed = { rewarded -> if (rewarded) onReward() else onFail() }
    }

    fun resetLiveAd() = resetLiveState()

    fun resetHintAd() {
        hintAdLoading = false
        rewardCounter = 0
    }

    override fun onCleared() {
        // Each loader is looked up by its oid. A missing one is skipped by the safe call.
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_live" }?.release()
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_hint" }?.release()
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_more_reward" }?.release()
        rewardCounter = 0
        liveCounter = 0
    }

    /**
     * Shared by resetLiveAd and by PuzzleAdCallback's error branches for both the live and the
     * more-reward ads.
     */
    fun resetLiveState() {
        liveAdLoading = false
        liveCounter = 0
    }
}
