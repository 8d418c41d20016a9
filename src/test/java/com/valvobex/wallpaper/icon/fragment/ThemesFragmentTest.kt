/*
 * Tests the Theme tab's grid against the stub server: tapping a theme opens the detail for that
 * key, and scrolling past the last page asks for no more. The server is started as each test
 * instance is made and closed, with ServiceLocator cleared, after each test.
 */
package com.valvobex.wallpaper.icon.fragment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.icon.openTheme
import com.valvobex.wallpaper.icon.openThemeTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ThemesFragmentTest {
    /**
     * Started as a field so the app already points at it when the test body runs.
     */
    private val server = ApiStubServer.start().pointAppHere()

    @After
    fun stop() {
        ServiceLocator.clear()
        server.close()
    }

    @Test
    fun aThemeOfTheTabOpensItsDetail() {
        val page = openThemeTab().openTheme("theme_1").get()
        // The detail page must carry the theme whose cell was tapped.
        assertEquals("theme_1", page.themeWallpaper!!.key)
    }

    @Test
    fun theGridStopsAskingAtItsLastPage() {
        val tab = openThemeTab()
        val grid = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun themes() = tab.viewModel.feedItemsLiveData.value.orEmpty()
        fun scrollToEnd() {
            grid.smoothScrollToPosition(grid.adapter!!.itemCount - 1)
            // Two seconds of main-looper time let the smooth scroll finish and any page load it
            // triggers be posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        // The catalog's twelve themes come in two pages of ten.
        await("the twelve themes") { scrollToEnd(); themes().takeIf { it.size == 12 && FeedLoadingMore !in it } }

        // Every value the LiveData emits from here on is recorded, so even a footer shown and
        // removed again would be caught.
        val shown = ArrayList<List<Any>>()
        tab.viewModel.feedItemsLiveData.observeForever { shown.add(it) }
        scrollToEnd()
        // Still exactly twelve themes after the extra scroll.
        assertEquals(12, themes().filterIsInstance<ThemeWallpaper>().size)
        // A request for another page would first show the loading footer.
        assertEquals(listOf(false), shown.map { FeedLoadingMore in it })
    }
}
