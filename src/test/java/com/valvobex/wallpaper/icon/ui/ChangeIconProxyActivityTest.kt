/*
 * Covers pinning app shortcuts from a theme's icon page and the proxy activity those shortcuts
 * open. The first test runs the whole flow over the stub server: two launcher apps are registered,
 * a rewarded ad unlocks the phone icon, batch mode selects it, install-all pins it through
 * ShortcutManager, and a later visit shows only that icon unlocked. The other two build the proxy
 * directly with packageName and mainActivity extras and check that it either launches the app or
 * only toasts, finishing in both cases.
 */
package com.valvobex.wallpaper.icon.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.icon.fragment.ThemeIconFragment
import com.valvobex.wallpaper.icon.installLauncherApp
import com.valvobex.wallpaper.icon.layOut
import com.valvobex.wallpaper.icon.openTheme
import com.valvobex.wallpaper.icon.openThemeTab
import com.valvobex.wallpaper.icon.page
import adapter.CardViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

/** The icon tab's pinned shortcuts and the proxy activity they open. */
@RunWith(RobolectricTestRunner::class)
class ChangeIconProxyActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * These components are both registered as launcher apps and checked against the extras a
     * pinned shortcut carries.
     */
    private val dialer = ComponentName("com.android.dialer", "com.android.dialer.Main")
    private val camera = ComponentName("com.android.camera", "com.android.camera.Main")

    @After
    fun stop() = ServiceLocator.clear()

    @Test
    fun installAllPinsOnlyTheIconsUnlockedAndSelectedInBatchMode() {
        // use closes the server at the end of the block; the proxy tests below need no server.
        ApiStubServer.start().pointAppHere().use {
            installLauncherApp(context, dialer.packageName, dialer.className)
            installLauncherApp(context, camera.packageName, camera.className)
            val themes = openThemeTab()
            // Tab 2 opens the theme page's icon list.
            val detail = themes.openTheme("theme_2", tab = 2)
            val iconPage = detail.get().page<ThemeIconFragment>()
            val rows = iconPage.requireView().findViewById<RecyclerView>(R.id.rvIcons)
            // The phone and camera icons stand for the two launcher apps installed here.
            fun row(position: Int) = await("row $position with its app") {
                // The row is ready only once its icon entry has appInfo; until then await relays
                // out the list and polls again.
                rows.layOut()
                (rows.findViewHolderForAdapterPosition(position) as? CardViewHolder)?.takeIf { iconPage.iconAdapter!!.iconList[position].appInfo != null }
            }.binding

            // The phone icon is unlocked by its rewarded ad: a first tap shows the video prompt, a second plays it.
            row(0).unlockButton.performClick()
            row(0).unlockButton.performClick()
            // takeIf turns false into null, so await polls until the flag is true.
            await("the phone icon unlocked") { iconPage.iconAdapter!!.iconList[0].unlock.takeIf { it } }

            // Batch mode shows the checkboxes: the unlocked icon is selected, the locked one is masked.
            iconPage.binding.tvSelect.performClick()
            await("the phone icon checked") { row(0).selectCheckBox.takeIf { it.visibility == View.VISIBLE && it.isSelected } }
            // The locked camera row stays shown in batch mode, not hidden.
            assertEquals(View.VISIBLE, row(1).rootView.visibility)

            // The locked camera icon has its app too, yet only the unlocked phone icon is pinned.
            iconPage.binding.tvInstallAll.performClick()
            val shortcuts = context.getSystemService(ShortcutManager::class.java)
            // Polled until ShortcutManager reports at least one pinned shortcut.
            await("a pinned shortcut") { shortcuts.pinnedShortcuts.takeIf { it.isNotEmpty() } }
            // Back from the launcher's pin dialog, the page goes on with what it queued.
            detail.pause().resume()
            // Polled until the view model reports the queued install done.
            await("the install to finish") { iconPage.viewModel.installFinished.takeIf { it } }
            // The pinned phone icon, the last of the queue, counts as installed.
            val installed = await("the phone icon installed") { iconPage.iconAdapter!!.installedIcons.toList().takeIf { it.isNotEmpty() } }
            // Exactly the phone icon, list index 0, is recorded as installed.
            assertEquals(listOf(iconPage.iconAdapter!!.iconList[0]), installed)
            // single fails if the locked camera icon was pinned too.
            val intent = shortcuts.pinnedShortcuts.single().intent!!
            assertEquals(ChangeIconProxyActivity::class.java.name, intent.component!!.className)
            // The shortcut opens the proxy with the app's package and main activity as the extras
            // it reads back.
            assertEquals(dialer.packageName, intent.getStringExtra("packageName"))
            assertEquals(dialer.className, intent.getStringExtra("mainActivity"))

            // Opened again, the theme shows only the phone icon unlocked.
            val again = themes.openTheme("theme_2", tab = 2).get().page<ThemeIconFragment>()
            // A new page instance, polled until it lists this theme's three icons.
            val icons = await("the icons again") { again.iconAdapter?.iconList?.takeIf { it.size == 3 } }
            // The unlock outlives the first page: only index 0 comes back unlocked.
            assertEquals(listOf(true, false, false), icons.map { it.unlock })
        }
    }

    @Test
    fun theProxyStartsTheAppsMainActivityInItsOwnTaskAndCloses() {
        installLauncherApp(context, dialer.packageName, dialer.className)
        // Only create is run; the proxy must have started the app and begun finishing by its end.
        val proxy = Robolectric.buildActivity(
            ChangeIconProxyActivity::class.java,
            Intent().putExtra("packageName", dialer.packageName).putExtra("mainActivity", dialer.className)
        ).create().get()

        val started = shadowOf(proxy).nextStartedActivity
        assertEquals(dialer, started.component)
        // FLAG_ACTIVITY_NEW_TASK must be set so the app opens in its own task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun anAppThatIsGoneOnlyGivesTheFailureToast() {
        val proxy = Robolectric.buildActivity(
            ChangeIconProxyActivity::class.java,
            Intent().putExtra("packageName", "gone.app").putExtra("mainActivity", "gone.app.Main")
        ).create().get()

        // No package gone.app is registered, so nothing is started.
        assertNull(shadowOf(proxy).nextStartedActivity)
        // Exactly one toast, the failure one.
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(proxy.isFinishing)
    }
}
