/*
 * Robolectric test of buying a plan with no store available. The test opens the subscribe screen
 * online and waits until the stub server's plans fill the list. It then taps continue and expects
 * the purchase to fail. The user sees the failure toast, ads stay unpurchased, the result group
 * stays hidden and the screen stays open.
 */
package com.valvobex.wallpaper.ui.subscribe

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubserver.ApiStubServer

@RunWith(RobolectricTestRunner::class)
class SubscribeActivityTest {
    /**
     * JUnit builds the test instance once per test, so each test starts its own server here and
     * closes it in stop.
     */
    private val server = ApiStubServer.start().pointAppHere()

    @After
    fun stop() {
        ServiceLocator.clear()
        server.close()
    }

    @Test
    fun buyingAPlanWithoutAStoreLeavesTheUserUnpaid() {
        val context = RuntimeEnvironment.getApplication()
        goOnline(context)
        val activity = Robolectric.buildActivity(
            SubscribeActivity::class.java,
            Intent(context, SubscribeActivity::class.java).putExtra("source", "navi")
        ).setup().get()
        val plans = activity.findViewById<RecyclerView>(R.id.subsRV)
        // Buying before the plans have loaded would tap continue on an empty list.
        waitFor { (plans.adapter?.itemCount ?: 0) > 0 }

        activity.findViewById<View>(R.id.continueLayout).performClick()

        // The failure arrives asynchronously, so the test waits for any toast before checking its
        // text.
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.subscribe_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(SubscribeManager.isRemoveAdsPurchased())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.resultGroup).visibility)
        assertFalse(activity.isFinishing)
    }
}
