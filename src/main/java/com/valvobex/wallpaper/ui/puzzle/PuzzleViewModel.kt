package com.valvobex.wallpaper.ui.puzzle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.AdManager
import com.valvobex.wallpaper.data.model.puzzle.PuzzleConfig
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.util.AppDispatchers
import kotlinx.coroutines.launch

class PuzzleViewModel(application: Application, private val wallpapersRepository: WallpapersRepository) : AndroidViewModel(application) {

    val coinsBalance = wallpapersRepository.observerCoinsBalance()
    /**
     * configData is the same LiveData instance as config, not a copy.
     */
    val config = MutableLiveData<PuzzleConfig?>()
    val configData = config
    /**
     * Set from the store dialog result. storeType 1 leads to a hint ad and 2 to a live ad.
     */
    var storePosition = 0
    var storeType = 1
    var storeAmount = 0


    /**
     * Read by PuzzleAdCallback to decide whether an ad event belongs to an active hint request.
     */
    @Volatile
    var hintAdLoading = false
    var onHintLoaded: ((Int) -> Unit)? = null
    var onHintStarted: ((Int) -> Unit)? = null
    var onHintRewarded: ((Int, String) -> Unit)? = null
    var rewardCounter = 0


    @Volatile
    var liveAdLoading = false
    var onLiveFailed: ((Int) -> Unit)? = null
    var onLiveStarted: ((Int) -> Unit)? = null
    var onLiveRewarded: ((Int, String) -> Unit)? = null
    var liveCounter = 0


    @Volatile
    var rewardAdLoading = false
    var onRewardLoaded: (() -> Unit)? = null
    var onRewardStarted: (() -> Unit)? = null
    var onRewardFailed: ((String) -> Unit)? = null

    init {
        // Loaded on the IO dispatcher, so the result is posted rather than set. A failed load
        // posts null. replacePuzzleStore runs before posting, so observers only see the adjusted
        // store.
        viewModelScope.launch(AppDispatchers.io) {
            config.postValue(wallpapersRepository.getPuzzleConfig().getOrNull()?.apply {
                store?.replacePuzzleStore()
            })
        }
    }

    override fun onCleared() {
        // Releases the three puzzle ad loaders by oid. A loader that is not registered is skipped.
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_live" }?.release()
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_hint" }?.release()
        AdManager.loaders.find { adLoader -> adLoader.oid() == "puzzle_more_reward" }?.release()
        rewardCounter = 0
        liveCounter = 0
    }

    /**
     * Clears only the live flow; the hint and reward flags are left unchanged.
     */
    fun resetLiveState() {
        liveAdLoading = false
        liveCounter = 0
    }
}
