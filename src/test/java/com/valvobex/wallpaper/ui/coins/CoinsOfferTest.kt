/*
 * Checks the watch-ad dialog that the coins center shows on entry. Its message must be
 * watch_a_video_to_earn_coins formatted with 20, and tapping okTV must credit 20 coins. The header
 * must then read 20 once any earn-more dialog is dismissed. Each settle runs the main looper five
 * seconds ahead so animations finish before views are read.
 */
package com.valvobex.wallpaper.ui.coins

import android.view.View
import android.widget.TextView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import org.junit.Assert.assertEquals
import com.valvobex.wallpaper.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The watch-ad offer on entering the coins center. */
@RunWith(RobolectricTestRunner::class)
class CoinsOfferTest : CoinsOnlineTest() {
    @Test
    fun theWatchAdOfferNamesItsAmountAndItsOkPaysIt() {
        val activity = openCoinsCenter()
        // The dialog is added asynchronously, so the fragment list is polled until a
        // WatchVideoDialogFragment appears.
        val offer = await("the screen") { activity.supportFragmentManager.fragments.filterIsInstance<WatchVideoDialogFragment>().firstOrNull() }
        settle()
        val text = offer.requireView().findViewById<TextView>(R.id.messageTV)
        assertEquals(app.getString(R.string.watch_a_video_to_earn_coins, 20), text.text.toString())
        offer.requireView().findViewById<View>(R.id.okTV).performClick()
        // coin_config gives 20 coins a video.
        await("the screen") { balance()?.takeIf { it == 20 } }
        settle()
        // Without an earn-more offer (or once it is left) the header counts the coins in.
        activity.supportFragmentManager.fragments.filterIsInstance<CoinMoreReportDialogFragment>().forEach { it.dialog!!.onBackPressed() }
        settle()
        assertEquals("20", activity.binding.titleText.text.toString())
    }
}
