package com.valvobex.wallpaper.ui.unlock

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import holder.DataHolder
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

@RunWith(RobolectricTestRunner::class)
class UnlockWithCoinsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun wallpaper(coins: Int) = Wallpaper(
        0, SectionItem("s", "s"), "w1", "Sky", null, null, "", null, null, null, null, null, null,
        Lock(Lock.LOCK_COIN, coinCount = coins, puzzle = null)
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun reset() = ServiceLocator.clear()

    /** Opens detail on a wallpaper of [price] coins with [balance] coins, and taps the wallpaper. */
    private fun tapLockedWallpaper(price: Int, balance: Int): WallpaperDetailActivity {
        PreferenceHelper.putInt(balance, "user_coins_balance")
        val intent = retrofit2.a.H(app, "home", wallpaper(price))
        val activity = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        idle()
        activity.viewModel.showCoinsPrompt(activity, true)
        idle()
        return activity
    }

    @Test
    fun enoughCoinsUnlockThroughTheCheckoutAndLowerTheBalance() {
        val activity = tapLockedWallpaper(price = 30, balance = 50)
        val checkout = activity.supportFragmentManager.fragments.filterIsInstance<CoinsCheckoutDialogFragment>().single()
        checkout.binding.okTV.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
        assertTrue(activity.viewModel.wallpaperUpdated.value!!.unlocked)
    }

    @Test
    fun tooFewCoinsShowNotEnough() {
        val activity = tapLockedWallpaper(price = 80, balance = 30)
        assertTrue(activity.supportFragmentManager.fragments.any { it is CoinsNotEnoughDialogFragment })
        assertEquals(30, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
    }

    @Test
    fun unlockCompleteApplyAndExitAnswerTheCaller() {
        DataHolder.put(WallpaperArgs("home", wallpaper(30)), "wallpaper_args_unlock")
        val apply = Robolectric.buildActivity(UnlockCompleteActivity::class.java).setup().get()
        apply.binding.tvApply.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(apply).resultCode)
        assertEquals("apply", shadowOf(apply).resultIntent.getStringExtra("result_code"))

        DataHolder.put(WallpaperArgs("home", wallpaper(30)), "wallpaper_args_unlock")
        val exit = Robolectric.buildActivity(UnlockCompleteActivity::class.java).setup().get()
        exit.onBackPressed()
        assertEquals("exit", shadowOf(exit).resultIntent.getStringExtra("result_code"))
    }
}
