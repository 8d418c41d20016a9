/*
 * Two Robolectric tests of the coins center's new-user reward dialog. The first sets the reward
 * through a Firebase Remote Config default, claims it by a click, then checks the balance, the
 * title and that a rebuilt screen offers no dialog. The second builds the dialog from the
 * navigation graph's action and checks the text it shows.
 */
package com.valvobex.wallpaper.ui.coins

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.NavGraphDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.valvobex.wallpaper.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The new-user reward dialog of the coins center. */
@RunWith(RobolectricTestRunner::class)
class NewUserRewardTest : CoinsOnlineTest() {
    @Test
    fun theNewUserRewardIsClaimedOnceAndItsDialogCloses() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("coin_new_user_reward" to 50))
        val activity = openCoinsCenter()
        // single() fails the test unless the opened coins center holds exactly one such dialog.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NewUserRewardDialogFragment>().single()
        dialog.binding.mCountText.performClick()
        // Polls until the balance reads exactly 50, so the checks below see the credited reward.
        await("the screen") { balance()?.takeIf { it == 50 } }
        settle()
        assertFalse(dialog.isAdded)
        assertEquals("50", activity.binding.titleText.text.toString())
        // Claimed for good: the next visit offers it no more.
        val again = Robolectric.buildActivity(CoinsCenterActivity::class.java, activity.intent).setup().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is NewUserRewardDialogFragment })
    }

    @Test
    fun theDialogShowsTheRewardThatTheGraphsActionHandsIt() {
        // With the config default at 0, a 30 in the text can only come from the action's
        // arguments.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("coin_new_user_reward" to 0))
        val activity = openCoinsCenter()
        val dialog = NewUserRewardDialogFragment().apply { arguments = NavGraphDirections.toNewUserRewardDialog(30, "main").arguments }
        dialog.show(activity.supportFragmentManager, null)
        settle()
        assertEquals(activity.getString(R.string.special_reward_count, 30), dialog.binding.mContentText.text.toString())
    }
}
