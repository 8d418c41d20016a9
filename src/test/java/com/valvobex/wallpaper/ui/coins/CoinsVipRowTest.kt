/*
 * Opens the coins center, taps the root of its VIP row and checks that the next activity
 * Robolectric recorded is SubscribeActivity. single fails the test if the laid-out rows hold no
 * VIP row or more than one.
 */
package com.valvobex.wallpaper.ui.coins

import com.valvobex.wallpaper.ui.coins.holder.VipTaskViewHolder
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import org.robolectric.Shadows.shadowOf
/** The coins center's VIP row. */
@RunWith(RobolectricTestRunner::class)
class CoinsVipRowTest : CoinsOnlineTest() {
    @Test
    fun theVipRowOpensSubscribe() {
        val activity = openCoinsCenter()
        rows(activity).filterIsInstance<VipTaskViewHolder>().single().binding.rootFrame.performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
