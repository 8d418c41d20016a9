/*
 * Checks the main screen's home tabs against the stub server. Each tab's grid must show only the
 * sections its page serves, and scrolling a tab to its end must fetch the next page without
 * duplicates. The main activity is built fresh for each test and its ViewPager found in the view
 * tree. showTab selects a page and waits, through a local polling loop, until that tab's grid has
 * wallpapers.
 */
package com.valvobex.wallpaper.ui.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiStubServer
import java.time.Duration

/** The home tabs of the main screen, each on its page of the stub server. */
@RunWith(RobolectricTestRunner::class)
class FeedTabTest {
    private lateinit var server: ApiStubServer
    private lateinit var pager: ViewPager

    @Before
    fun setUp() {
        server = ApiStubServer.start().pointAppHere()
        ServiceLocator.clear()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The pager is the first ViewPager met in a depth-first walk from the window's decor view.
        pager = waitFor("the tabs") { views(main.window.decorView).filterIsInstance<ViewPager>().firstOrNull() }
    }

    @After
    fun tearDown() {
        ServiceLocator.clear()
        server.close()
    }

    /**
     * Returns the first non-null result of check. Each round runs 100 ms of main-looper time, then
     * sleeps 50 ms of real time so work on other threads can progress. After 40 seconds of
     * wall-clock time it fails, naming what it waited for.
     */
    private fun <T : Any> waitFor(what: String, check: () -> T?): T {
        val end = System.currentTimeMillis() + 40_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            check()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    /**
     * Lazily yields the view and then all its descendants, depth first.
     */
    private fun views(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
    }

    /** Selects tab [position] and waits until its grid shows wallpapers; gives the tab. */
    private fun showTab(position: Int): FeedTab {
        // false switches without smooth scrolling, so no animation has to finish.
        pager.setCurrentItem(position, false)
        // The tab counts as shown once its grid has children and its adapter holds Wallpaper
        // items; other list entries are ignored.
        return waitFor("tab $position") {
            (pager.adapter!!.instantiateItem(pager, position) as FeedTab).takeIf { tab ->
                tab.binding?.wallpapersRecyclerView?.childCount ?: 0 > 0 && wallpapers(tab).isNotEmpty()
            }
        }
    }

    private fun wallpapers(tab: FeedTab) = tab.listAdapter.currentList.filterIsInstance<Wallpaper>()

    @Test
    fun eachHomeTabShowsItsOwnPageFromTheStubServer() {
        // Allowed section keys per tab position: a tab may show a subset of its set, but nothing
        // outside it.
        val pages = mapOf(0 to setOf("new", "popular", "picks"), 2 to setOf("live"), 3 to setOf("4d"), 4 to setOf("gravity"))
        for ((position, sections) in pages) {
            val tab = showTab(position)
            val shown = wallpapers(tab).map { it.sectionItem.key }.toSet()
            assertTrue("tab $position shows $shown", sections.containsAll(shown))
            // Every thumbnail must point at the stub server's base URL.
            assertTrue(wallpapers(tab).all { it.thumbUrl.orEmpty().startsWith(server.baseUrl) })
        }
    }

    @Test
    fun scrollingToTheEndOfATabLoadsTheNextPage() {
        val tab = showTab(0)
        // Scrolling to the last item is what requests the next page.
        tab.binding!!.wallpapersRecyclerView.scrollToPosition(tab.listAdapter.itemCount - 1)
        // The first page (20 items) ends inside "popular"; "picks" comes only with the next one.
        val all = waitFor("the next page") { wallpapers(tab).takeIf { w -> w.any { it.sectionItem.key == "picks" } } }
        // Sections keep their order across the page boundary.
        assertEquals(listOf("new", "popular", "picks"), all.map { it.sectionItem.key }.distinct())
        // Appending the next page adds no wallpaper key twice.
        assertEquals(all.size, all.map { it.key }.distinct().size)
    }
}
