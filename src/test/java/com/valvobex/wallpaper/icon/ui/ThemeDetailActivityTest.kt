/*
 * Drives a theme's detail page from the Theme tab over the stub server: applying its lock-screen
 * page, unlocking that page with a rewarded ad, and showing its native ad. Full-screen ad displays
 * are counted from MobileAds log lines that begin with "show ". Each test clears ServiceLocator
 * and closes the server afterwards.
 */
package com.valvobex.wallpaper.icon.ui

import android.app.WallpaperManager
import android.os.Looper
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.tabs.TabLayout
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.views
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvobex.wallpaper.icon.fragment.WallpaperscreenFragment
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.icon.openTheme
import com.valvobex.wallpaper.icon.openThemeTab
import com.valvobex.wallpaper.icon.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.ApiStubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActivityTest {
    private val server = ApiStubServer.start().pointAppHere()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        ServiceLocator.clear()
        server.close()
    }

    @Test
    fun applyingTheLockScreenPageSetsTheLockWallpaperAndEndsOnTheSuccessPage() {
        val activity = openThemeTab().openTheme("theme_2").get()
        // theme_2's page has four tabs.
        assertEquals(4, activity.findViewById<TabLayout>(R.id.tabTheme).tabCount)
        // Position 0 picks the lock-screen page among the pager's WallpaperscreenFragment pages.
        val lockPage = activity.page<WallpaperscreenFragment> { it.position == 0 }
        await("Apply") { lockPage.binding.tvApply.takeIf { it.visibility == View.VISIBLE } }.performClick()

        // Any other activity started on the way is passed over until the success page is started.
        val next = await("the success page") {
            shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == ThemeApplySuccessAct::class.java.name }
        }
        val wallpapers = shadowOf(WallpaperManager.getInstance(context))
        // Only the lock wallpaper is set; the system wallpaper stays empty.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        // The success page must come up visible when built from the recorded intent.
        assertTrue(Robolectric.buildActivity(ThemeApplySuccessAct::class.java, next).setup().get().window.decorView.isShown)
    }

    @Test
    fun aRewardedAdPlaysOnlyOnTheUnlockTapAndUnlocksTheLockScreenPageOnce() {
        val tab = openThemeTab()
        // Cleared after the tab opens, so ads shown at start-up are not counted.
        ShadowLog.clear()
        val activity = tab.openTheme("theme_1").get()
        val lockPage = activity.page<WallpaperscreenFragment> { it.position == 0 }
        await("Unlock") { lockPage.binding.tvUnlock.takeIf { it.visibility == View.VISIBLE } }
        // Opening the page alone shows no full-screen ad.
        assertEquals(emptyList<String>(), adShows())

        lockPage.binding.viewUnlockBg.performClick()
        await("Apply") { lockPage.binding.tvApply.takeIf { it.visibility == View.VISIBLE } }
        // Ten seconds of looper time give a late second ad the chance to show before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Exactly one full-screen ad, the coins reward one.
        assertEquals(listOf("show stand-in/ad_coins_reward"), adShows())
        // The unlock is stored for theme_1 under page "0".
        assertTrue(UnlockManager.getUnlockStatus("theme_1", "0"))
        // The theme's key must hold the app's create count; the -1 default makes an unwritten key
        // fail.
        assertEquals(PreferenceHelper.getInt("application_create_count"), PreferenceHelper.getInt("theme_1", -1))
    }

    @Test
    fun theLockScreenPageShowsTheThemesNativeAd() {
        val lockPage = openThemeTab().openTheme("theme_1").get().page<WallpaperscreenFragment> { it.position == 0 }
        // Passes once a NativeAdView is inside the page's ad layout.
        await("the native ad") { views(lockPage.binding.adLayout).firstOrNull { it is NativeAdView } }
    }

    /** The full-screen ads the stand-in SDK showed. */
    private fun adShows() = ShadowLog.getLogsForTag("MobileAds").map { it.msg }.filter { it.startsWith("show ") }
}
