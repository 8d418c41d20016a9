package com.valvobex.wallpaper.ui.unlock

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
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
    fun reset() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        ServiceLocator.clear()
    }

    /** Opens detail on a wallpaper of [price] coins with [balance] coins, and taps its unlock button. */
    private fun tapLockedWallpaper(price: Int, balance: Int): WallpaperDetailActivity {
        PreferenceHelper.putInt(balance, "user_coins_balance")
        val intent = retrofit2.a.H(app, "home", wallpaper(price))
        val activity = Robolectric.buildActivity(WallpaperDetailActivity::class.java, intent).setup().get()
        idle()
        activity.binding.tvFunction.performClick()
        idle()
        return activity
    }

    @Test
    fun enoughCoinsUnlockThroughTheCheckoutOntoTheCompletePageWhoseApplyOpensSetAs() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("unlock_success_page" to "1"))
        val activity = tapLockedWallpaper(price = 30, balance = 50)
        val checkout = activity.supportFragmentManager.fragments.filterIsInstance<CoinsCheckoutDialogFragment>().single()
        checkout.binding.okTV.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
        assertTrue(activity.viewModel.wallpaperUpdated.value!!.unlocked)

        // The unlock ends on the complete page; its apply answer opens detail's set-as dialog.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UnlockCompleteActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(UnlockCompleteActivity::class.java, started).setup().get()
        page.binding.tvApply.performClick()
        assertEquals("apply", shadowOf(page).resultIntent.getStringExtra("result_code"))
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(page).resultIntent)
        idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName.contains("SetAs") })
    }

    @Test
    fun tooFewCoinsOpenTheCoinsCenter() {
        val activity = tapLockedWallpaper(price = 80, balance = 30)
        assertEquals(CoinsCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(30, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
    }

}
