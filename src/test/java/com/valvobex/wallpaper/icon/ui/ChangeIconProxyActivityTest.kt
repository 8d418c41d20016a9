package com.valvobex.wallpaper.icon.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.icon.fragment.ThemeIconFragment
import com.valvobex.wallpaper.icon.installLauncherApp
import com.valvobex.wallpaper.icon.layOut
import com.valvobex.wallpaper.icon.loadThemes
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.waitFor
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
    private val dialer = ComponentName("com.android.dialer", "com.android.dialer.Main")

    @After
    fun stop() = ServiceLocator.clear()

    @Test
    fun installingAnIconPinsAShortcutThatOpensTheProxyWithTheChosenApp() {
        ApiStubServer.start().pointAppHere().use {
            installLauncherApp(context, dialer.packageName, dialer.className)
            val theme = loadThemes(context).first()
            // The theme's icons were unlocked before (by ad), so each can be installed.
            theme.iconContent!!.iconConfigs!!.forEach { UnlockManager.setUnlockStatus(theme.title, it!!.url!!, true) }
            val activity = Robolectric.buildActivity(
                ThemeDetailActivity::class.java,
                Intent(context, ThemeDetailActivity::class.java).putExtra("theme_wallpaper", theme)
            ).setup().get()
            waitFor { activity.supportFragmentManager.fragments.any { it is ThemeIconFragment && it.view != null } }
            val iconPage = activity.supportFragmentManager.fragments.first { it is ThemeIconFragment } as ThemeIconFragment
            val rows = iconPage.requireView().findViewById<RecyclerView>(R.id.rvIcons)
            // The first icon stands for the dialer, the one launcher app installed here.
            waitFor { rows.layOut(); iconPage.iconAdapter!!.iconList.firstOrNull()?.appInfo != null && rows.findViewHolderForAdapterPosition(0) != null }

            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvInstallAll).performClick()

            val shortcuts = context.getSystemService(ShortcutManager::class.java)
            waitFor { shortcuts.pinnedShortcuts.isNotEmpty() }
            val intent = shortcuts.pinnedShortcuts.single().intent!!
            assertEquals(ChangeIconProxyActivity::class.java.name, intent.component!!.className)
            assertEquals(dialer.packageName, intent.getStringExtra("packageName"))
            assertEquals(dialer.className, intent.getStringExtra("mainActivity"))
        }
    }

    @Test
    fun theProxyStartsTheAppsMainActivityInItsOwnTaskAndCloses() {
        installLauncherApp(context, dialer.packageName, dialer.className)
        val proxy = Robolectric.buildActivity(
            ChangeIconProxyActivity::class.java,
            Intent().putExtra("packageName", dialer.packageName).putExtra("mainActivity", dialer.className)
        ).create().get()

        val started = shadowOf(proxy).nextStartedActivity
        assertEquals(dialer, started.component)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun anAppThatIsGoneOnlyGivesTheFailureToast() {
        val proxy = Robolectric.buildActivity(
            ChangeIconProxyActivity::class.java,
            Intent().putExtra("packageName", "gone.app").putExtra("mainActivity", "gone.app.Main")
        ).create().get()

        assertNull(shadowOf(proxy).nextStartedActivity)
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(proxy.isFinishing)
    }
}
