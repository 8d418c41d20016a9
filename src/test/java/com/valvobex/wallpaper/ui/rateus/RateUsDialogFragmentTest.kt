/*
 * Robolectric tests of the rate-us dialog. Each test shows the dialog in a bare FragmentActivity,
 * taps one of the five stars and then the call-to-action, and checks the intent the activity was
 * asked to start. A low rating must end in a feedback mail to the configured address, and a
 * five-star rating must end on the app's store page.
 */
package com.valvobex.wallpaper.ui.rateus

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateUsDialogFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * The main looper is idled after each step, so the dialog's view exists and each click has
     * been handled before the next tap. The stars count from 1, so rate(2) taps start2IV.
     */
    private fun rate(stars: Int): Intent {
        val dialog = RateUsDialogFragment.create(1, WallpaperArgs("navi", null))
        dialog.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
        val star = listOf(R.id.start1IV, R.id.start2IV, R.id.start3IV, R.id.start4IV, R.id.start5IV)[stars - 1]
        dialog.requireView().findViewById<android.view.View>(star).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<android.view.View>(R.id.rateUsCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the first started activity from Robolectric's queue, or null if the dialog started
        // none.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun lowStarsSendTheFeedbackMail() {
        val mail = rate(2)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), mail.dataString)
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        val store = rate(5)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + activity.packageName, store.dataString)
    }
}
