/*
 * Holds the setup and helpers shared by the coins tests. Each subclass gets the StubServerRule, a
 * framework clock set to real time, and a reset of Remote Config defaults afterwards, so a default
 * set by one test does not leak into the next. The helpers chain: startOnline launches the app and
 * idles three seconds, and openCoinsCenter taps the toolbar's coins action and builds
 * CoinsCenterActivity from the intent that tap recorded. rows lays out the list so its rows bind,
 * and checkInFromTheMainScreen drives the 7-day dialog. balance reads the repository's coins
 * LiveData without observing it.
 */
package com.valvobex.wallpaper.ui.coins

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.coins.holder.DailyCheckInViewHolder
import com.valvobex.wallpaper.ui.coins.holder.VipTaskViewHolder
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import org.junit.Rule

/**
 * What the coins tests share: each test class starts the app once, online, from its launcher (one
 * start a JVM), and reaches the coins center or the 7-day dialog from the main screen.
 */
abstract class CoinsOnlineTest {
    protected val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = StubServerRule()

    /**
     * The value may be null before the repository publishes one, which is why callers wrap it in
     * takeIf inside await.
     */
    protected fun balance() = ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value

    @Before
    fun clock() {
        // "Today" of DateUtils is the framework clock: set it to the real time the app writes.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @After
    fun reset() {
        // Clearing to an empty map undoes defaults that tests such as the new-user reward test
        // install.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /** Lets the animations run to their end. */
    protected fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /**
     * Walks the fragment tree depth first, each fragment before its children, so dialogs hosted by
     * child fragments are found too.
     */
    protected fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Starts the app from its launcher, with the stand-in server up, onto the main screen once it has settled. */
    protected fun startOnline(): MainActivity {
        return startApp().get().also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)) }
    }

    /** Taps the coins entry of the main screen and opens the coins center it starts. */
    protected fun openCoinsCenter(): CoinsCenterActivity {
        val main = startOnline()
        main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_get_coins).actionView!!.performClick()
        // Robolectric only records started activities. Each poll consumes one queued intent and
        // keeps it only if it targets CoinsCenterActivity, so other launches are dropped along the
        // way.
        val intent = await("the screen") { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == CoinsCenterActivity::class.java.name } }
        return Robolectric.buildActivity(CoinsCenterActivity::class.java, intent).setup().get()
    }

    /** The coins center's rows, once its tasks are listed. */
    protected fun rows(activity: CoinsCenterActivity): List<RecyclerView.ViewHolder> {
        // Waits until the view model has published its items, so the adapter has something to
        // bind.
        await("the screen") { activity.viewModel.items.value }
        val list = activity.binding.coinsList
        // A detached RecyclerView has no size and creates no rows. Measuring at 1080 by 4000
        // pixels and laying out binds as many rows as fit in that height, and only those are
        // returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /** Checks in on the 7-day dialog that the main screen opens after an online start. */
    protected fun checkInFromTheMainScreen() {
        // A user who accepted the privacy policy on an earlier start: the main screen's first dialog
        // is then the 7-day one.
        PreferenceHelper.putBoolean("privacy_policy_accepted", true)
        val main = startOnline()
        val dialog = await("the screen") { fragments(main.supportFragmentManager).filterIsInstance<ContinuousCheckInDialogFragment>().firstOrNull() }
        // The button is tapped only once the dialog's list holds all 7 days, so the tap acts on a
        // loaded streak. The wait that follows ends at any positive balance.
        await("the screen") { dialog.viewBinding.takeIf { (it.recyclerView.adapter?.itemCount ?: 0) == 7 } }.infoButton.performClick()
        await("the screen") { balance()?.takeIf { it > 0 } }
    }
}
