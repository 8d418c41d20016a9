/*
 * Tests the 7-day check-in streak without going through the main screen. Each check-in seeds the
 * streak length and last check-in time in preferences, shows ContinuousCheckInDialogFragment in a
 * plain AppCompatActivity and taps its button. The app is put online before each test. The
 * ServiceLocator is cleared before each check-in and after the test, so no repository state
 * carries over between check-ins or tests.
 */
package com.valvobex.wallpaper.ui.coins

import android.app.Application
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The streak rules of the 7-day dialog, checked in without its ad. */
@RunWith(RobolectricTestRunner::class)
class ContinuousCheckInStreakTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private val day = 24 * 60 * 60 * 1000L

    private fun balance() = ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value

    @Before
    fun online() {
        // "Today" of DateUtils is the framework clock: set it to the real time the app writes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        goOnline(app)
    }

    @After
    fun reset() = ServiceLocator.clear()

    /** With [days] checked in, the last one [since] ago, checks in once. */
    private fun checkIn(days: Int, since: Long) {
        // Clearing before seeding keeps the repository state of the previous check-in out of this
        // one.
        ServiceLocator.clear()
        PreferenceHelper.putInt(days, "continuous_check_in_days")
        // The last check-in is stored as a timestamp [since] milliseconds before now; one day back
        // keeps the streak, two days back breaks it.
        PreferenceHelper.putLong(System.currentTimeMillis() - since, "last_continuous_check_in_time")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ContinuousCheckInDialogFragment()
        dialog.show(host.supportFragmentManager, "check_in")
        waitFor { (dialog.viewBinding.recyclerView.adapter?.itemCount ?: 0) == 7 }
        // The balance is taken before the tap, so the wait below ends at the first change whatever
        // the amount.
        val before = balance()
        dialog.viewBinding.infoButton.performClick()
        waitFor { balance() != before }
    }

    @Test
    fun theStreakCountsUpDayByDayAndStartsAgainAfterAGap() {
        // Checked in yesterday after four days: today is day 5 (30 coins).
        checkIn(4, day)
        assertEquals(5, PreferenceHelper.getInt("continuous_check_in_days"))
        assertEquals(30, balance())
        // A missed day breaks the streak: the next check-in is day 1 again (10 coins).
        checkIn(4, 2 * day)
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
        // The balance carries over between the two calls: 30 for day 5 plus 10 for the restarted
        // day 1 gives 40.
        assertEquals(40, balance())
    }
}
