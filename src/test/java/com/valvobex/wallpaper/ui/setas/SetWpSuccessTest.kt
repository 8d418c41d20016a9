/*
 * An end-to-end Robolectric test of the set-success page, reached through the app's own flow. The
 * test starts the app against the stub server and opens a feed wallpaper's detail page. It taps
 * set-as in the dialog and builds the success activity from the intent detail started. It then
 * checks that paging fills the grid with all 46 wallpapers, each only once. Finally it follows one
 * grid cell through its preview's apply button and checks that detail opens with that cell's
 * wallpaper. Remote-config defaults set in setUp turn on both the success page and the preview.
 */
package com.valvobex.wallpaper.ui.setas

import android.os.Looper
import app.databinding.DialogPreviewBinding
import app.databinding.DialogPreviewTestBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.openFromFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder2
import holder.DataHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The set-success page, reached by setting a wallpaper from its detail page. */
@RunWith(RobolectricTestRunner::class)
class SetWpSuccessTest {
    @get:Rule
    val server = StubServerRule()
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = startApp().get()
        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(mapOf("set_success_page" to "1", "wallpaper_preview_show" to "1"))
    }

    @Test
    fun gridListsEachWallpaperOnceAndItsPreviewOpensTheWallpaperItShows() {
        val detail = openFromFeed(main, "home_1") as WallpaperDetailActivity
        detail.showSetAsDialog(false)
        shadowOf(Looper.getMainLooper()).idle()
        (detail.supportFragmentManager.findFragmentByTag(detail.TAG) as WallpaperSetAsFragment).binding.setAsWallpaperTV.performClick()
        // Setting the wallpaper can start more than one activity. The sequence drains the
        // started-for-result queue until it meets the set-success page, and await retries until it
        // has been started.
        val started = await("the set-success page") {
            generateSequence { shadowOf(detail).nextStartedActivityForResult }
                .firstOrNull { it.intent.component?.className == SetWpSuccessActivity::class.java.name }?.intent
        }

        val success = Robolectric.buildActivity(SetWpSuccessActivity::class.java, started).setup().get()
        val keys = { success.viewModel.feedItems.value.orEmpty().filterIsInstance<Wallpaper>().map { it.key } }
        // At least 30 wallpapers must be there before scrolling. Each 2000 px scroll then asks for
        // more, until the total reaches 46.
        await("the first page") { keys().takeIf { it.size >= 30 } }
        // Scrolling pages in the rest of the 46 wallpapers, each once.
        await("the other pages") {
            success.binding.recyclerList.scrollBy(0, 2000)
            keys().takeIf { it.size >= 46 }
        }
        // The two lists are equal only if no key repeats, so a page that was loaded twice fails
        // here.
        assertEquals(keys().distinct(), keys())
        assertEquals(46, keys().size)

        // Takes the first wallpaper cell among the visible children, skipping other view holder
        // types. It then reads the wallpaper that cell shows from the adapter's current list at
        // its binding position.
        val holder = (0 until success.binding.recyclerList.childCount)
            .map { success.binding.recyclerList.getChildViewHolder(success.binding.recyclerList.getChildAt(it)) }
            .filterIsInstance<WallpaperViewHolder2>().first()
        val shown = success.listAdapter.currentList[holder.bindingAdapterPosition] as Wallpaper
        holder.binding.ratioImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = success.supportFragmentManager.fragments.filterIsInstance<WallpaperPreviewFragment>().single()
        // The preview fragment holds one of two binding types, and applyIcon is read from
        // whichever one it has.
        val apply = (preview.binding as? DialogPreviewBinding)?.applyIcon ?: (preview.binding as DialogPreviewTestBinding).applyIcon
        apply.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(success).nextStartedActivityForResult.intent
        assertEquals(WallpaperDetailActivity::class.java.name, opened.component?.className)
        // The wallpaper handed over in DataHolder under wallpaper_details must be the one the
        // tapped cell showed.
        assertEquals(shown.key, DataHolder.get(null as Wallpaper?, "wallpaper_details", false)?.key)
    }
}
