/*
 * Checks that a wallpaper saved to history appears in the history list and opens detail when
 * tapped. The record is written through the repository before MainActivity starts, and the nav
 * graph is restarted at the history destination. The tap's outcome is read from the started intent
 * and from DataHolder, which carries the wallpaper itself.
 */
package com.valvobex.wallpaper.ui.history

import android.os.Looper
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.MainActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.waitFor
import holder.DataHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WallpaperHistoryTest {
    @Test
    fun historyListsASavedWallpaperAndATapOpensItInDetail() {
        // Key w7 is the value the list cell and the detail hand-off are checked against.
        val wallpaper = Wallpaper(
            0, SectionItem("s", "s"), "w7", "Lake", "https://img/w7.png", null, "https://img/w7.png",
            null, null, null, null, null, null, Lock(puzzle = null)
        )
        runBlocking {
            // Saved before the activity exists, so the history screen's first load includes it.
            ServiceLocator.provideWallpapersRepository(RuntimeEnvironment.getApplication())
                .saveWallpaperHistory(wallpaper)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.host)
        // A new graph starting at history_dest opens the history screen directly instead of the
        // graph's usual start.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph).apply {
            startDestination = R.id.history_dest
        }
        val list = { activity.findViewById<RecyclerView?>(R.id.wallpapersRV) }
        waitFor { (list()?.adapter?.itemCount ?: 0) > 0 }

        val recyclerView = list()!!
        assertEquals(1, recyclerView.adapter!!.itemCount)
        // Measuring and laying out by hand at 1080x1920 creates the view holder for position 0.
        recyclerView.measure(0, 0)
        recyclerView.layout(0, 0, 1080, 1920)
        val cell = recyclerView.findViewHolderForAdapterPosition(0) as WallpaperHistoryViewHolder
        assertEquals("w7", cell.binding.wallpaper!!.key)

        cell.binding.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        // The source travels as an intent extra, while the wallpaper itself goes through
        // DataHolder under wallpaper_details.
        assertEquals("history", detail.getStringExtra("source"))
        assertEquals("w7", (DataHolder.get("wallpaper_details") as Wallpaper).key)
    }
}
