package com.valvobex.wallpaper.ui.coins.lucky

import android.os.Looper
import android.view.View
import ads.AdManager
import com.google.gson.Gson
import com.valvobex.ad.loader.AdPosition
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.fullScreenAdShows
import com.valvobex.wallpaper.data.model.coin.LuckyConfig
import com.valvobex.wallpaper.data.model.coin.LuckyConfigState
import com.valvobex.wallpaper.ui.coins.CoinsOnlineTest
import com.valvobex.wallpaper.ui.coins.holder.LuckySpinViewHolder
import com.valvobex.wallpaper.waitFor
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The lucky spin, opened from the coins center's lucky spin row after an online start. */
@RunWith(RobolectricTestRunner::class)
class LuckySpinTest : CoinsOnlineTest() {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the coins center's lucky spin row and starts the screen it asks for. */
    private fun openLuckySpin(): ActivityController<LuckyActivity> {
        val center = openCoinsCenter()
        rows(center).filterIsInstance<LuckySpinViewHolder>().single().itemView.performClick()
        val intent = await("the lucky spin") { shadowOf(center).nextStartedActivity?.takeIf { it.component?.className == LuckyActivity::class.java.name } }
        return Robolectric.buildActivity(LuckyActivity::class.java, intent).setup()
    }

    @Test
    fun eachSpinCreditsItsPrizeAndTheSeventhStartsTheCountdown() {
        val controller = openLuckySpin()
        val activity = controller.get()
        waitFor { activity.viewModel.config.luckyList?.size == 10 }
        val spinButton = activity.luckyBinding.luckySpinLayout
        var credited = balance() ?: 0
        repeat(7) {
            // The first spin of the day is free; the others play spin_page_reward first (loading it
            // when none is ready yet).
            spinButton.binding.root.performClick()
            idle()
            if (activity.viewModel.awaitLucky) {
                await("the spin ad") { spinButton.spinState.takeIf { it == 12 } }
                spinButton.binding.root.performClick()
                idle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            waitFor { activity.viewModel.luckyStateFlag }
            activity.viewModel.luckyStateFlag = false
            credited += activity.viewModel.lucky!!.value!!
            waitFor { balance() == credited }
            assertEquals(credited, balance())
            (activity.supportFragmentManager.findFragmentByTag(activity.TAG) as? LuckyAwardDialogFragment)
                ?.binding?.tvAwardOk?.performClick()
            idle()
        }
        // Six of the seven spins played the rewarded ad of the app's own ad config.
        assertEquals(6, fullScreenAdShows("spin_page_reward"))
        // Seven spins: the button counts down to tomorrow, and the state is kept in lucky_config.json.
        waitFor { spinButton.spinState == 11 }
        assertEquals(11, spinButton.spinState)
        assertEquals(View.VISIBLE, spinButton.binding.tvSpinTime.visibility)
        controller.pause().stop()
        val cache = File(app.filesDir, "lucky_config.json")
        // Read once: the app may be rewriting the file, which empties it for a moment.
        val text = await("the saved countdown") { cache.takeIf { it.exists() }?.readText()?.takeIf { "\"configState\":1" in it } }
        val saved = Gson().fromJson(text, LuckyConfig::class.java)
        assertEquals(LuckyConfigState.CONFIG_COUNT_DOWN, saved.configState)
        assertTrue(saved.startCountDownTime > 0)
    }

    @Test
    fun aClosedLuckySpinLeavesTheRewardAdNoListenerThatHoldsIt() {
        openLuckySpin().pause().stop().destroy()
        val loader = AdManager.getLoader("spin_page_reward") as AdPosition
        assertEquals(emptyList<Any>(), loader.adLoadListeners.filterIsInstance<LuckyRewardAdListener>())
    }
}
