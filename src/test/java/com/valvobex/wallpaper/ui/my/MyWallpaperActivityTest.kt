/*
 * Checks that a liked wallpaper shows on the Liked tab of My wallpapers and opens detail when
 * tapped. The like is saved through the repository before the activity starts. The test then pages
 * the ViewPager2 to the Liked tab, waits for its fragment and first row, and clicks the row's
 * thumbnail.
 */
package com.valvobex.wallpaper.ui.my

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.icon.layOut
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedFragment
import com.valvobex.wallpaper.waitFor
import holder.DataHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyWallpaperActivityTest {
    @After
    fun stop() = ServiceLocator.clear()

    @Test
    fun aLikedWallpaperIsInTheLikedTabAndOpensDetail() {
        val liked = Wallpaper(
            0, SectionItem("s", "s"), "liked_1", "Liked", null, null, null, null, null, null, null, null, null,
            Lock(puzzle = null), Wallpaper.State(1, 0)
        )
        // Saved before launch so the Liked tab's first load includes it.
        runBlocking { ServiceLocator.provideWallpapersRepository(RuntimeEnvironment.getApplication()).saveLikedWallpaper(liked) }
        val activity = Robolectric.buildActivity(MyWallpaperActivity::class.java).setup().get()

        // Page 2 is the Liked tab; false skips the scroll animation.
        activity.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        // ViewPager2 creates a page's fragment only when needed, so the test waits for its view.
        waitFor { activity.supportFragmentManager.fragments.any { it is WallpaperLikedFragment && it.view != null } }
        val tab = activity.supportFragmentManager.fragments.first { it is WallpaperLikedFragment } as WallpaperLikedFragment
        val list = tab.binding.recyclerList
        waitFor { list.layOut(); list.findViewHolderForAdapterPosition(0) is MyWallpaperViewHolder }
        assertTrue(tab.adapter.currentList.any { it is Wallpaper && it.key == "liked_1" })

        // The row is found at the first Wallpaper in the list, since other entries may come before
        // it.
        val row = list.findViewHolderForAdapterPosition(tab.adapter.currentList.indexOfFirst { it is Wallpaper }) as MyWallpaperViewHolder
        row.binding.thumbImage.performClick()
        // peek leaves the intent queued, so the assertion below still reads the same one.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertTrue(shadowOf(activity).nextStartedActivity.component!!.className.contains("WallpaperDetail"))
        assertEquals("liked_1", (DataHolder.get("wallpaper_details") as Wallpaper).key)
        assertEquals(View.VISIBLE, list.visibility)
    }
}
