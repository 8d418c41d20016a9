package com.valvobex.wallpaper.icon.ui

import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.views
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvobex.wallpaper.waitFor
import org.robolectric.RuntimeEnvironment
import com.google.android.material.tabs.TabLayout
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.fragment.WallpaperscreenFragment
import com.valvobex.wallpaper.icon.loadThemes
import com.valvobex.wallpaper.icon.model.UnlockManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import com.google.android.gms.ads.MobileAds
import stubserver.ApiStubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActivityTest {
    private val server = ApiStubServer.start().pointAppHere()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        MobileAds.failLoads = false
        ServiceLocator.clear()
        server.close()
    }

    private fun open(theme: ThemeWallpaper): ThemeDetailActivity = Robolectric.buildActivity(
        ThemeDetailActivity::class.java,
        Intent(context, ThemeDetailActivity::class.java).putExtra("theme_wallpaper", theme)
    ).setup().get()

    /** The page of the lock screen (position 0) or of the home screen (1). */
    private fun page(activity: ThemeDetailActivity, position: Int): WallpaperscreenFragment {
        waitFor {
            activity.supportFragmentManager.fragments.any { it is WallpaperscreenFragment && it.position == position && it.view != null }
        }
        return activity.supportFragmentManager.fragments
            .first { it is WallpaperscreenFragment && it.position == position } as WallpaperscreenFragment
    }

    @Test
    fun applyingTheLockScreenPageSetsTheThemeImageAsLockWallpaperOnly() {
        val theme = loadThemes(context).first { it.lock.type == 0 }
        val activity = open(theme)
        val tabs = activity.findViewById<TabLayout>(R.id.tabTheme)
        assertEquals(4, tabs.tabCount)

        val lockPage = page(activity, 0)
        waitFor { lockPage.binding.tvApply.visibility == View.VISIBLE }
        lockPage.binding.tvApply.performClick()

        val wallpapers = shadowOf(WallpaperManager.getInstance(context))
        waitFor { wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null }
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun aRewardedAdPlaysOnlyOnTheUnlockTapAndUnlocksTheLockScreenPageOnce() {
        startApp()
        ShadowLog.clear()
        val theme = loadThemes(context).first { it.lock.type != 0 }
        val activity = open(theme)
        val lockPage = page(activity, 0)
        waitFor { lockPage.binding.tvUnlock.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), adShows())

        lockPage.binding.viewUnlockBg.performClick()
        waitFor { lockPage.binding.tvApply.visibility == View.VISIBLE }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("show stand-in/ad_coins_reward"), adShows())
        assertTrue(UnlockManager.getUnlockStatus(theme.key, "0"))
        assertEquals(PreferenceHelper.getInt("application_create_count"), PreferenceHelper.getInt(theme.key, -1))
    }

    @Test
    fun withNoAdToBeHadTheUnlockTapEndsWithTheNetworkErrorAndTheLockStays() {
        MobileAds.failLoads = true
        startApp()
        val theme = loadThemes(context).first { it.lock.type != 0 }
        val lockPage = page(open(theme), 0)
        waitFor { lockPage.binding.tvUnlock.visibility == View.VISIBLE }

        lockPage.binding.viewUnlockBg.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.network_error) }
        assertEquals(View.VISIBLE, lockPage.binding.tvUnlock.visibility)
        assertEquals(View.GONE, lockPage.binding.progressBar.visibility)
        assertFalse(UnlockManager.getUnlockStatus(theme.key, "0"))
        assertEquals(emptyList<String>(), adShows())
    }

    @Test
    fun theLockScreenPageShowsTheThemesNativeAd() {
        startApp()
        val lockPage = page(open(loadThemes(context).first()), 0)
        await("the native ad") { views(lockPage.binding.adLayout).firstOrNull { it is NativeAdView } }
    }

    /** The full-screen ads the stand-in SDK showed. */
    private fun adShows() = ShadowLog.getLogsForTag("MobileAds").map { it.msg }.filter { it.startsWith("show ") }
}
