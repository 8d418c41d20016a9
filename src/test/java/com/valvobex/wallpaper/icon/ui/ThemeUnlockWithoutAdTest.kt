/*
 * Checks the lock-screen page's unlock tap when every ad load fails. MobileAds.failLoads is set
 * before the theme opens, and the tap must end with the network-error toast, the unlock label
 * back, no spinner, nothing unlocked and no ad shown. The flag is reset in teardown along with
 * ServiceLocator and the server.
 */
package com.valvobex.wallpaper.icon.ui

import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.MobileAds
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.icon.fragment.WallpaperscreenFragment
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.icon.openTheme
import com.valvobex.wallpaper.icon.openThemeTab
import com.valvobex.wallpaper.icon.page
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

/**
 * The theme page's unlock tap when no ad can be had. A class of its own, so its own JVM: the ad
 * layer's state (a cached ad, the tap's listener left after the failed load) would reach the
 * other theme page tests.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeUnlockWithoutAdTest {
    private val server = ApiStubServer.start().pointAppHere()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        // Reset first so the failing loads never carry into later work in this JVM.
        MobileAds.failLoads = false
        ServiceLocator.clear()
        server.close()
    }

    @Test
    fun withNoAdToBeHadTheUnlockTapEndsWithTheNetworkErrorAndTheLockStays() {
        // Set before the theme opens, so the page's own ad loads fail too.
        MobileAds.failLoads = true
        val lockPage = openThemeTab().openTheme("theme_1").get().page<WallpaperscreenFragment> { it.position == 0 }
        await("Unlock") { lockPage.binding.tvUnlock.takeIf { it.visibility == View.VISIBLE } }

        lockPage.binding.viewUnlockBg.performClick()
        // Polled until the latest toast's text is the network-error string.
        await("the network error") { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(R.string.network_error) } }
        assertEquals(View.VISIBLE, lockPage.binding.tvUnlock.visibility)
        // The progress bar is gone, so the failed tap leaves no loading state behind.
        assertEquals(View.GONE, lockPage.binding.progressBar.visibility)
        assertFalse(UnlockManager.getUnlockStatus("theme_1", "0"))
        assertEquals(emptyList<String>(), adShows())
    }

    /**
     * The full-screen ad lines in the MobileAds log; none may appear in this test.
     */
    private fun adShows() = ShadowLog.getLogsForTag("MobileAds").map { it.msg }.filter { it.startsWith("show ") }
}
