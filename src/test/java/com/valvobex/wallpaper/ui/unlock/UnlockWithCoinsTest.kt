/*
 * Robolectric tests of unlocking a coin-locked wallpaper from its detail page. A helper stores a
 * coin balance, starts the app against the stub server, opens the wallpaper from the feed and taps
 * unlock. With enough coins, the unlock goes through a checkout dialog and lowers the balance. It
 * then moves to the complete page, whose apply answer, passed back to detail, opens the set-as
 * dialog. With too few coins, detail sends the user to the coins center and the balance is left
 * alone.
 */
package com.valvobex.wallpaper.ui.unlock

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.openFromFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Coin unlocks from detail, opened by a feed tap on a coin-locked wallpaper after an online start. */
@RunWith(RobolectricTestRunner::class)
class UnlockWithCoinsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @get:Rule
    val server = StubServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun reset() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * With [balance] coins, as a returning user has them, taps the feed's wallpaper [key] (the
     * catalog's home_3 costs 30 coins, home_8 50) and detail's unlock button.
     */
    private fun tapLockedWallpaper(key: String, balance: Int): WallpaperDetailActivity {
        // Stored before the app starts, as a returning user's balance.
        PreferenceHelper.putInt(balance, "user_coins_balance")
        val activity = openFromFeed(startApp().get(), key) as WallpaperDetailActivity
        // Waits until the view model has published the wallpaper, so the unlock tap acts on the
        // loaded wallpaper.
        await("the wallpaper") { activity.viewModel.wallpaperUpdated.value }
        activity.binding.tvFunction.performClick()
        idle()
        return activity
    }

    @Test
    fun enoughCoinsUnlockThroughTheCheckoutOntoTheCompletePageWhoseApplyOpensSetAs() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("unlock_success_page" to "1"))
        // 50 coins cover home_3's price of 30, so detail asks for confirmation in the checkout
        // dialog.
        val activity = tapLockedWallpaper("home_3", balance = 50)
        val checkout = activity.supportFragmentManager.fragments.filterIsInstance<CoinsCheckoutDialogFragment>().single()
        checkout.binding.okTV.performClick()
        // Moves the looper clock two seconds so that delayed checkout work runs. After it, 50 − 30
        // leaves 20 coins and the wallpaper is unlocked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(20, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
        assertTrue(activity.viewModel.wallpaperUpdated.value!!.unlocked)

        // The unlock ends on the complete page; its apply answer opens detail's set-as dialog.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(UnlockCompleteActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(UnlockCompleteActivity::class.java, started).setup().get()
        page.binding.tvApply.performClick()
        assertEquals("apply", shadowOf(page).resultIntent.getStringExtra("result_code"))
        // Robolectric does not route the page's result back by itself, so it is handed to detail
        // here.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(page).resultIntent)
        idle()
        // The set-as dialog is recognised only by SetAs in its class name.
        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName.contains("SetAs") })
    }

    @Test
    fun tooFewCoinsOpenTheCoinsCenter() {
        // 30 coins fall short of home_8's price of 50, so no checkout happens and the balance
        // stays at 30.
        val activity = tapLockedWallpaper("home_8", balance = 30)
        assertEquals(CoinsCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(30, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
    }

}
