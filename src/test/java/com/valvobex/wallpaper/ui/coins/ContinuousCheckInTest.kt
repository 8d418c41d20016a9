/*
 * Checks the 7-day dialog reached from the main screen after an online start. One check-in must
 * pay day 1's 10 coins and set the streak to 1. Ten more seconds of main-looper time let the ad
 * reload, and neither value may change, so a refilled ad never counts as a second check-in.
 */
package com.valvobex.wallpaper.ui.coins

import android.os.Looper
import com.valvobex.util.PreferenceHelper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The 7-day dialog that the main screen opens. */
@RunWith(RobolectricTestRunner::class)
class ContinuousCheckInTest : CoinsOnlineTest() {
    @Test
    fun theSevenDayDialogPlaysItsAdAndCreditsTheDayOnce() {
        checkInFromTheMainScreen()
        // Day 1 of coin_config pays 10.
        assertEquals(10, balance())
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
        // The ad refills afterwards; a refill is no check-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(10, balance())
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
    }
}
