package com.valvobex.wallpaper.icon.ui

import ads.AdConfig2
import ads.AdManager
import android.app.WallpaperManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.goOnline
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
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.ad.AdPosition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class ThemeDetailActivityTest {
    private val server = ApiStubServer.start().pointAppHere()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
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
    fun aRewardedAdUnlocksALockedThemePageAndIsRecorded() {
        goOnline(context)
        adsReady()
        AdManager.loaders.clear()
        AdManager.init(AdConfig(listOf(AdPosition("ad_coins_reward", listOf(listOf(AdConfig2(1, "unit/reward", 1))), 1, false)), null))

        val theme = loadThemes(context).first { it.lock.type != 0 }
        val activity = open(theme)
        val lockPage = page(activity, 0)
        waitFor { lockPage.binding.tvUnlock.visibility == View.VISIBLE }
        AdManager.load(activity, "ad_coins_reward")
        shadowOf(Looper.getMainLooper()).idle()

        lockPage.binding.viewUnlockBg.performClick()
        // The page shows each coins ad that loads and reloads one after the reward; the stand-in
        // fills at once, so the test leaves no loader for that reload.
        AdManager.loaders.clear()

        waitFor { lockPage.binding.tvApply.visibility == View.VISIBLE }
        assertTrue(UnlockManager.getUnlockStatus(theme.key, "0"))
        assertEquals(PreferenceHelper.getInt("application_create_count"), PreferenceHelper.getInt(theme.key, -1))
    }
}
