/*
 * Drives the daily check-in row of the coins center from the main screen. It finds the single
 * DailyCheckInViewHolder, taps its button and waits for the repository balance to reach 10. The
 * row's binding is flushed with executePendingBindings before each visibility check, because data
 * binding otherwise applies changes later. Any CoinMoreReportDialogFragment is backed out of
 * before the header text is read.
 */
package com.valvobex.wallpaper.ui.coins

import android.view.View
import com.valvobex.wallpaper.ui.coins.holder.DailyCheckInViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import com.valvobex.wallpaper.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coins center's daily check-in. */
@RunWith(RobolectricTestRunner::class)
class CoinsCenterTest : CoinsOnlineTest() {
    @Test
    fun theDailyCheckInPlaysItsAdCreditsOnceADayAndTheHeaderShowsIt() {
        val activity = openCoinsCenter()
        // dailyReady is polled until it is true; takeIf turns false into null, so await keeps
        // waiting.
        await("the screen") { activity.viewModel.dailyReady.value?.takeIf { it } }
        val row = rows(activity).filterIsInstance<DailyCheckInViewHolder>().single()
        val checkIn = row.binding.titleView
        row.binding.executePendingBindings()
        assertEquals(View.VISIBLE, checkIn.visibility)

        checkIn.performClick()
        // coin_config gives 10 coins for the daily check-in; the button then gives way to "checked in".
        await("the screen") { balance()?.takeIf { it == 10 } }
        row.binding.executePendingBindings()
        assertNotEquals(View.VISIBLE, checkIn.visibility)
        settle()
        // Once the earn-more offer after the reward is left, the header counts the coins in.
        activity.supportFragmentManager.fragments.filterIsInstance<CoinMoreReportDialogFragment>().forEach { it.dialog!!.onBackPressed() }
        settle()
        assertEquals("10", activity.binding.titleText.text.toString())
    }
}
