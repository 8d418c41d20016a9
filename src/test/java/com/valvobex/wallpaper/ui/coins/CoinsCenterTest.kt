package com.valvobex.wallpaper.ui.coins

import ads.AdConfig2
import ads.AdManager
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.wallpaper.ui.coins.holder.VipTaskViewHolder
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.startApp
import stubserver.ApiStubServer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.CoinsBindingBase
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.adsReady
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.misc.ad.AdConfig
import com.valvobex.wallpaper.misc.ad.AdPosition
import com.valvobex.wallpaper.ui.coins.holder.DailyCheckInViewHolder
import com.valvobex.wallpaper.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CoinsCenterTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun balance() = ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value

    @Before
    fun online() {
        // "Today" of DateUtils is the framework clock: set it to the real time the app writes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // The ad layer outlives a test: start without the positions other tests built.
        AdManager.clear()
        AdManager.loaders.clear()
        goOnline(app)
        adsReady()
    }

    private var server: ApiStubServer? = null

    @After
    fun reset() {
        server?.close()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        AdManager.clear()
        AdManager.loaders.clear()
        ServiceLocator.clear()
    }

    /** Runs the main looper on a moving clock until [done] gives a value. */
    private fun <T : Any> await(done: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Starts the app from its launcher, with the stand-in server, onto the main screen. */
    private fun startOnline(): MainActivity {
        server = ApiStubServer.start().pointAppHere()
        ServiceLocator.clear()
        return startApp()
    }

    @Test
    fun theSevenDayDialogOfTheMainScreenPlaysItsAdAndCreditsTheDayOnce() {
        val main = startOnline()
        // The main screen opens the dialog once its start-up has settled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = await { fragments(main.supportFragmentManager).filterIsInstance<ContinuousCheckInDialogFragment>().firstOrNull() }
        await { dialog.viewBinding.takeIf { (it.recyclerView.adapter?.itemCount ?: 0) == 7 } }.infoButton.performClick()
        await { balance().takeIf { it == 10 } }
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
        // The ad refills afterwards; a refill is no check-in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(10, balance())
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
    }

    /** Lets the animations run to their end. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** The coins center's rows, once its tasks are listed. */
    private fun rows(activity: CoinsCenterActivity): List<RecyclerView.ViewHolder> {
        waitFor { activity.viewModel.items.value != null }
        val list = activity.binding.coinsList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    @Test
    fun dailyCheckInCreditsOnceADay() {
        AdManager.init(AdConfig(listOf(AdPosition("daily_coins_reward", listOf(listOf(AdConfig2(1, "unit/daily", 1))), 1, true)), null))
        val activity = Robolectric.buildActivity(CoinsCenterActivity::class.java).setup().get()
        waitFor { activity.viewModel.items.value != null && activity.viewModel.dailyReady.value == true }
        val row = rows(activity).filterIsInstance<DailyCheckInViewHolder>().single()
        val checkIn = row.binding.titleView
        row.binding.executePendingBindings()
        assertEquals(View.VISIBLE, checkIn.visibility)

        checkIn.performClick()
        waitFor { balance() == 10 }
        // coin_config gives 10 coins for the daily check-in; the button then gives way to "checked in".
        assertEquals(10, balance())
        row.binding.executePendingBindings()
        assertNotEquals(View.VISIBLE, checkIn.visibility)
        // The header counts the reward in.
        settle()
        assertEquals("10", activity.binding.titleText.text.toString())
    }

    @Test
    fun theVipRowOpensSubscribe() {
        val activity = Robolectric.buildActivity(CoinsCenterActivity::class.java).setup().get()
        rows(activity).filterIsInstance<VipTaskViewHolder>().single().binding.rootFrame.performClick()
        assertEquals(SubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun theNewUserRewardIsClaimedOnceAndItsDialogCloses() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("coin_new_user_reward" to 50))
        val activity = Robolectric.buildActivity(CoinsCenterActivity::class.java).setup().get()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<NewUserRewardDialogFragment>().single()
        dialog.binding.mCountText.performClick()
        waitFor { balance() == 50 }
        settle()
        assertFalse(dialog.isAdded)
        assertEquals("50", activity.binding.titleText.text.toString())
        // Claimed for good: the next visit offers it no more.
        val again = Robolectric.buildActivity(CoinsCenterActivity::class.java).setup().get()
        assertTrue(again.supportFragmentManager.fragments.none { it is NewUserRewardDialogFragment })
    }

    private fun openCheckIn(): CoinsBindingBase {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = ContinuousCheckInDialogFragment()
        dialog.show(host.supportFragmentManager, "check_in")
        waitFor { (dialog.viewBinding.recyclerView.adapter?.itemCount ?: 0) == 7 }
        return dialog.viewBinding
    }

    private fun checkInOnce() {
        val before = balance()
        openCheckIn().infoButton.performClick()
        waitFor { balance() != before }
    }

    @Test
    fun sevenDayStreakCountsUpOncePerDayAndResetsAfterAGap() {
        val day = 24 * 60 * 60 * 1000L
        checkInOnce()
        // Day 1 of coin_config pays 10.
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
        assertEquals(10, balance())

        // Checked in yesterday after four days: today is day 5 (30 coins).
        ServiceLocator.clear()
        PreferenceHelper.putInt(4, "continuous_check_in_days")
        PreferenceHelper.putLong(System.currentTimeMillis() - day, "last_continuous_check_in_time")
        checkInOnce()
        assertEquals(5, PreferenceHelper.getInt("continuous_check_in_days"))
        assertEquals(40, balance())
        // Once a day: the check-in button is gone until tomorrow.
        val binding = openCheckIn()
        binding.executePendingBindings()
        assertNotEquals(View.VISIBLE, binding.infoButton.visibility)

        // A missed day breaks the streak: the next check-in is day 1 again.
        ServiceLocator.clear()
        PreferenceHelper.putLong(System.currentTimeMillis() - 2 * day, "last_continuous_check_in_time")
        checkInOnce()
        assertEquals(1, PreferenceHelper.getInt("continuous_check_in_days"))
        assertEquals(50, balance())
    }
}
