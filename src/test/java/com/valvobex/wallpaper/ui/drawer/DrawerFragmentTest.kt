/*
 * Checks that every drawer row leads where it should, with DrawerFragment hosted alone in a bare
 * FragmentActivity. Rows for separate screens start an activity. The 4D, live and gravity rows and
 * the close row only post fragment results to the host, which the test collects in tap order. Rate
 * us shows a dialog in the drawer's own child fragment manager.
 */
package com.valvobex.wallpaper.ui.drawer

import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.findText
import com.valvobex.wallpaper.icon.layOut
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.rateus.RateUsDialogFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import com.valvobex.wallpaper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {

    @Test
    fun eachDrawerEntryReachesItsScreen() {
        // A plain FragmentActivity keeps the main screen out, so only the drawer's taps start
        // screens or send results.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val drawer = DrawerFragment()
        // commitNow attaches the drawer at once, so requireView below already has its list.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, drawer).commitNow()
        val results = mutableListOf<String>()
        // Rows that switch a page send it under to_page, and the page name is recorded.
        activity.supportFragmentManager.setFragmentResultListener("to_page", activity) { _, bundle ->
            results += bundle.getString("page_name")!!
        }
        // Closing is recorded by its key, so its place among the pages shows in the list.
        activity.supportFragmentManager.setFragmentResultListener("drawer_close", activity) { key, _ -> results += key }
        val list = drawer.requireView() as RecyclerView
        waitFor { list.layOut(); list.adapter!!.itemCount > 0 }

        fun tap(label: Int) {
            // Lays the list out again before each search so the rows exist as bound children.
            list.layOut()
            (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ViewGroup>()
                .first { it.findText(activity.getString(label)) != null }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each call pops one started activity, so every check sees only the screen from its own
        // tap.
        fun opened() = shadowOf(activity).nextStartedActivity.component!!.className

        tap(R.string.drawer_coins_center)
        assertEquals(CoinsCenterActivity::class.java.name, opened())
        tap(R.string.drawer_my_wallpapers)
        assertEquals(MyWallpaperActivity::class.java.name, opened())
        tap(R.string.drawer_diy)
        assertEquals(DiyActionActivity::class.java.name, opened())
        tap(R.string.drawer_subscribe)
        assertEquals(SubscribeActivity::class.java.name, opened())
        tap(R.string.drawer_rate_us)
        // Rate us starts no screen; its dialog is found under the tag DrawerFragment.
        assertTrue(drawer.childFragmentManager.findFragmentByTag("DrawerFragment") is RateUsDialogFragment)
        tap(R.string.drawer_4d)
        tap(R.string.drawer_live)
        tap(R.string.drawer_gravity)
        tap(R.string.drawer_close)
        // These rows started no activity, and their results arrive in tap order, with close last.
        assertEquals(listOf("4d", "live", "gravity", "drawer_close"), results)
    }
}
