/*
 * Helpers that let the tests drive the app as a user would under Robolectric. waitFor and await
 * pump the paused main looper until a condition holds, and await also moves the looper's clock.
 * startApp, tapInFeed, openFromFeed and setLive chain on these, each starting from the activity
 * the one before returns. StubServerRule gives each test a fresh server and clears ServiceLocator
 * around it.
 */
package com.valvobex.wallpaper

import android.app.Activity
import android.app.Application
import android.app.WallpaperManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valvobex.wallpaper.ui.feed.FeedTab
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder2
import com.valvobex.wallpaper.ui.feed.WallpapersAdapter
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.splash.SplashActivity
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ApiStubServer
import java.time.Duration

/** Lets the main looper and the app's background work (network to the stub server) run until [done]. */
fun waitFor(seconds: Int = 5, done: () -> Boolean) {
    // Each pass sleeps 10 ms, so the limit is seconds * 100 passes; 4 gives 400 passes, over four
    // seconds of real time once idling is counted.
    repeat(seconds * 100) {
        // idle runs what is due on the main looper without moving its clock, so posted delays
        // never fire here; await is for those.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** The active network has internet, as the app's network checks read it. */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    // The capability is set on whatever network is active, so the app's check of the active
    // network sees internet.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * Starts the app from the launcher with the network on, as a user does: the splash, with the app's
 * own ad start-up and its splash ad, until it opens the main screen, which is returned set up.
 */
fun startApp(): ActivityController<MainActivity> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // Activities an earlier test of this JVM left alive would count as an app already running.
    ActivityTracker.activities.clear()
    goOnline(app)
    val splash = Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    val main = await("the main screen to be started") {
        // nextStartedActivity removes each intent it returns, so an intent for another activity is
        // dropped and the wait goes on.
        shadowOf(splash.get()).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name }
    }
    splash.pause().stop().destroy()
    return Robolectric.buildActivity(MainActivity::class.java, main).setup()
}

/** Lets the app run, its clock included, until [check] gives a value, which is returned. */
fun <T : Any> await(what: String, seconds: Int = 40, check: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // Each pass moves the looper clock 100 ms so delayed tasks fire, but the deadline is real
        // time, so 40 s may cover more or less app time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        check()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** [view] and all the views below it. */
fun views(view: View): Sequence<View> = sequence {
    yield(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(views(view.getChildAt(i)))
}

/** The items the home feed of [main] lists, once it has loaded its first wallpapers. */
fun homeFeed(main: MainActivity): List<Any> = await("the home feed") {
    val pager = views(main.window.decorView).filterIsInstance<ViewPager>().first()
    // For an item already made, instantiateItem returns the existing fragment rather than a new
    // one.
    val home = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, pager.currentItem) as Fragment
    // Stays null until some wallpaper is listed, so await keeps waiting through a list of headers
    // only.
    views(home.requireView()).filterIsInstance<RecyclerView>()
        .flatMap { (it.adapter as? ListAdapter<*, *>)?.currentList.orEmpty() }.filterNotNull().toList()
        .takeIf { items -> items.any { it is Wallpaper } }
}

/** How often the stand-in SDK showed a full-screen ad of the position [oid]. */
fun fullScreenAdShows(oid: String) = ShadowLog.getLogsForTag("MobileAds").count { it.msg == "show stand-in/$oid" }

/** The stand-in API server for each test, the app pointed at it, and no repository left from the test before. */
class StubServerRule : ExternalResource() {
    private lateinit var server: ApiStubServer

    override fun before() {
        // ServiceLocator is cleared once the server runs, so repositories the test uses are built
        // anew against it.
        server = ApiStubServer.start().pointAppHere()
        ServiceLocator.clear()
    }

    override fun after() {
        // Cleared again before the server closes, so nothing from this test reaches the next
        // test's server.
        ServiceLocator.clear()
        server.close()
    }
}

/**
 * Taps wallpaper [key] in tab [tab] of the home feed of [main], as a user does, and follows the
 * detail page that the tap starts; gives it set up.
 */
fun openFromFeed(main: MainActivity, key: String, tab: Int = 0): Activity = tapInFeed(main, key, tab).get()

/** As [openFromFeed], giving the controller of the detail page. */
fun tapInFeed(main: MainActivity, key: String, tab: Int = 0): ActivityController<out Activity> {
    val list = await("$key in tab $tab") {
        val pager = views(main.window.decorView).filterIsInstance<ViewPager>().firstOrNull() ?: return@await null
        // The tab is set on every pass, and its fragment's list may not be bound yet, hence the
        // null returns.
        pager.setCurrentItem(tab, false)
        val feed = pager.adapter!!.instantiateItem(pager, tab) as FeedTab
        val list = feed.binding?.wallpapersRecyclerView ?: return@await null
        if (feed.listAdapter.currentList.any { (it as? Wallpaper)?.key == key }) return@await list
        // Not among the pages loaded so far: scroll to the end, as a user does, for the next one.
        list.scrollToPosition(feed.listAdapter.itemCount - 1)
        null
    }
    val position = (list.adapter as WallpapersAdapter).currentList.indexOfFirst { (it as? Wallpaper)?.key == key }
    list.scrollToPosition(position)
    // The holder exists only once the scroll has been laid out, which happens as the looper runs.
    val cell = await("the cell of $key") { list.findViewHolderForAdapterPosition(position) }
    ((cell as? WallpaperViewHolder2)?.binding?.ratioImage ?: cell.itemView).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(main).nextStartedActivity
    // The page class comes from the intent, so whichever detail activity the cell starts is the
    // one built.
    val page = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(page, intent).setup().also { shadowOf(Looper.getMainLooper()).idle() }
}

/**
 * Sets wallpaper [key] of feed tab [tab] of [main] live from its detail page: its button opens the
 * set-as dialog that remote `wallpaper_set_native` picks, [button] of that dialog is tapped and the
 * system picker answers OK. Gives the wallpaper that the page set.
 */
fun setLive(main: MainActivity, key: String, tab: Int, button: Int = R.id.setAsWallpaperTV): Wallpaper {
    val activity = openFromFeed(main, key, tab) as WallpaperDetailActivity
    activity.binding.tvFunction.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = activity.supportFragmentManager.findFragmentByTag(activity.TAG)!!
    dialog.requireView().findViewById<View>(button).performClick()
    val picker = await("the live wallpaper picker") {
        // Drains the queue of activities started for a result; other intents are discarded, and a
        // null ends the sequence so await tries again.
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.action == WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER }
    }
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null)
    // The dialog goes away once the result has been handled, so this waits for the set to finish
    // before the wallpaper is read.
    waitFor { !dialog.isAdded }
    return activity.viewModel.wallpaperUpdated.value!!
}
