package com.valvobex.wallpaper.ui.coins.lucky

import ads.AdConfig2
import ads.AdManager
import android.app.Application
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.data.model.coin.LuckyConfig
import com.valvobex.wallpaper.data.model.coin.LuckyConfigState
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.ad.AdPosition
import com.valvobex.wallpaper.waitFor
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class LuckySpinTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = ApiStubServer.start().pointAppHere()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun online() {
        goOnline(app)
        adsReady()
        AdManager.clear()
        AdManager.loaders.clear()
        AdManager.init(AdConfig(listOf(AdPosition("spin_page_reward", listOf(listOf(AdConfig2(1, "unit/spin", 1))), 1, true)), null))
    }

    @After
    fun reset() {
        server.close()
        AdManager.clear()
        AdManager.loaders.clear()
        ServiceLocator.clear()
    }

    @Test
    fun eachSpinCreditsItsPrizeAndTheSeventhStartsTheCountdown() {
        val controller = Robolectric.buildActivity(LuckyActivity::class.java).setup()
        val activity = controller.get()
        waitFor { activity.viewModel.config.luckyList?.size == 10 }
        val spinButton = activity.luckyBinding.luckySpinLayout
        var credited = 0
        repeat(7) {
            // The first spin of the day is free; the others play the rewarded ad first (loading it
            // when none is ready yet).
            spinButton.binding.root.performClick()
            idle()
            if (activity.viewModel.awaitLucky) {
                waitFor { spinButton.spinState == 12 }
                spinButton.binding.root.performClick()
                idle()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            waitFor { activity.viewModel.luckyStateFlag }
            activity.viewModel.luckyStateFlag = false
            credited += activity.viewModel.lucky!!.value!!
            waitFor { ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value == credited }
            assertEquals(credited, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
            (activity.supportFragmentManager.findFragmentByTag(activity.TAG) as? LuckyAwardDialogFragment)
                ?.binding?.tvAwardOk?.performClick()
            idle()
        }
        // Seven spins: the button counts down to tomorrow, and the state is kept in lucky_config.json.
        waitFor { spinButton.spinState == 11 }
        assertEquals(11, spinButton.spinState)
        assertEquals(View.VISIBLE, spinButton.binding.tvSpinTime.visibility)
        controller.pause().stop()
        val cache = File(app.filesDir, "lucky_config.json")
        waitFor { cache.exists() && cache.readText().contains("\"configState\":1") }
        val saved = Gson().fromJson(cache.readText(), LuckyConfig::class.java)
        assertEquals(LuckyConfigState.CONFIG_COUNT_DOWN, saved.configState)
        assertTrue(saved.startCountDownTime > 0)
    }
}
