package com.valvobex.wallpaper.ui.coins.lucky

import android.view.View
import ads.AdManager
import androidx.activity.viewModels
import app.databinding.ActivityLuckyBinding
import callback.LuckyAwardListener
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.coin.LuckyConfigState
import com.valvobex.wallpaper.data.model.coin.LuckyResult
import com.valvobex.wallpaper.misc.ad.RewardAdManager
import com.valvobex.wallpaper.ui.base.BaseActivity
import holder.DataHolder
import androidx.transition.getViewModelFactory

/**
 * The lucky spin: the wheel of the ten prizes of task 400, seven spins a day (the first free,
 * the others after a rewarded ad), then a countdown to the next day. Each prize is credited and
 * shown in the award dialog.
 */
class LuckyActivity : BaseActivity<ActivityLuckyBinding>() {

    val viewModel: LuckyViewModel by viewModels { getViewModelFactory() }
    val luckyBinding: ActivityLuckyBinding get() = binding
    val luckyPool = LuckyPool()
    var source = ""
    var wallpaper: Wallpaper? = null
    private val rewardAdListener = LuckyRewardAdListener(this)

    /** Starts the countdown to the next spins; the argument is the time left in milliseconds. */
    val countDownLuckySpinTime: (Long) -> Unit = { millis ->
        viewModel.config.configState = LuckyConfigState.CONFIG_COUNT_DOWN
        viewModel.isTimerRunning = true
        binding.luckySpinLayout.startCountDown(millis)
        viewModel.saveLuckyConfigToCache()
    }

    override fun createBinding() = ActivityLuckyBinding.inflate(layoutInflater)

    override fun initData() {
        source = DataHolder.getString("source", "")
        wallpaper = DataHolder.get("wallpaper") as Wallpaper?
    }

    override fun initViews() {
        AppHelpers.setStatusBarColor(this, 0)
        binding.ivBack.setOnClickListener(LuckyActivityClickListener(this, 0))
        binding.tvRetry.setOnClickListener(LuckyActivityClickListener(this, 1))
        binding.luckyLayout.luckySpinCallback = LuckySpinResultHandler(this)
        lifecycle.addObserver(binding.luckySpinLayout)
        binding.luckySpinLayout.onSpinClick = { state -> onSpinClick(state) }
        binding.luckySpinLayout.onCountDownFinish = {
            viewModel.config.configState = LuckyConfigState.CONFIG_SPIN
            viewModel.config.exemptAdNumber = 0
            viewModel.isTimerRunning = false
            viewModel.reStartLuckySpin()
        }
        viewModel.coinsBalance.observe(this) { binding.tvCoins.text = (it ?: 0).toString() }
        viewModel.mutableLuckyState.observe(this) { loading ->
            if (loading) binding.luckySpinLayout.setState(13)
        }
        viewModel.mutableResult.observe(this, EventObserver {
            binding.tvRetry.visibility = View.VISIBLE
        })
        viewModel.result.observe(this) { applyResult(it) }
        RewardAdManager.addListener(rewardAdListener)
        viewModel.loadLuckyConfig()
    }

    /** Takes a loaded or reset spin state: the prizes, the pool of prizes not won yet, the countdown. */
    private fun applyResult(result: LuckyResult) {
        binding.tvRetry.visibility = View.GONE
        val luckyList = result.luckyList.orEmpty()
        viewModel.config.apply {
            configState = result.configState
            luckNumber = result.luckNumber
            startCountDownTime = result.startCountDownTime
            alreadyLotteryList = result.alreadyLotteryList ?: mutableListOf()
            this.luckyList = result.luckyList
            exemptAdNumber = result.exemptAdNumber
            exemptAdTime = result.exemptAdTime
        }
        binding.luckyLayout.setLuckyList(luckyList)
        // The pool draws by the cumulative probabilities and never gives a prize won this round.
        luckyPool.reset()
        var sum = 0.0
        luckyList.forEach {
            sum += it.probability ?: 0.0
            luckyPool.weights.add(sum)
        }
        viewModel.config.alreadyLotteryList?.forEach { luckyPool.markDrawn(it) }
        if (result.configState == LuckyConfigState.CONFIG_COUNT_DOWN && result.residueCountTime > 0) {
            viewModel.isTimerRunning = true
            binding.luckySpinLayout.startCountDown(result.residueCountTime)
        } else {
            updateSpinState(true)
        }
    }

    private fun onSpinClick(state: Int) {
        when (state) {
            14 -> spin()
            12 -> {
                // The spin waits for the rewarded ad; LuckyRewardAdListener spins when it closes.
                // Without a loaded ad the button shows loading until the ad is there.
                if (RewardAdManager.isLoaded()) {
                    RewardAdManager.show(this)
                } else {
                    viewModel.awaitLucky = true
                    binding.luckySpinLayout.setState(13)
                    RewardAdManager.load(this)
                }
            }
        }
    }

    /** Draws a prize not won yet this round and turns the wheel to it. */
    fun spin() {
        if (viewModel.config.luckyList.isNullOrEmpty()) return
        val index = luckyPool.drawIndex()
        val drawn = viewModel.config.alreadyLotteryList ?: mutableListOf()
        drawn.add(index)
        viewModel.config.alreadyLotteryList = drawn
        binding.luckySpinLayout.setState(13)
        binding.luckyLayout.startSpin(index)
    }

    /** The state of the spin button: 11 counting down, 14 a free spin, 12 a spin after an ad. */
    fun computeSpinStatus(): Int = when {
        viewModel.config.configState == LuckyConfigState.CONFIG_COUNT_DOWN -> 11
        viewModel.config.exemptAdNumber == 0 -> 14
        else -> 12
    }

    fun updateSpinState(ready: Boolean) {
        binding.luckySpinLayout.setState(if (ready) computeSpinStatus() else 12)
    }

    /** Credits the prize and shows it; "spin again" spins at once while spins are left. */
    fun showAwardCoinDialogFragment(coins: Int) {
        viewModel.repository.saveCoins(coins)
        val dialog = LuckyAwardDialogFragment()
        dialog.coins = (viewModel.coinsBalance.value ?: 0) + coins
        dialog.luckyReward = coins
        dialog.canSpinAgain = viewModel.config.luckNumber in 1 until 7
        dialog.listener = LuckyAwardListener { type ->
            if (type == 2) onSpinClick(computeSpinStatus())
        }
        AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
    }

    override fun onStop() {
        viewModel.saveLuckyConfigToCache()
        super.onStop()
    }

    /** The reward ad's loader outlives this screen, so it lets go of the listener that holds it. */
    override fun onDestroy() {
        AdManager.removeListener(RewardAdManager.adId, rewardAdListener)
        super.onDestroy()
    }
}
