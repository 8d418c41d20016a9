/*
 * Checks the app's navigation graphs route by route. Most tests set a TestNavHostController on a
 * graph at a chosen start, navigate with the generated directions and read the arguments back
 * through each destination's Args class. A renamed action, argument or destination therefore fails
 * here. Two tests instead use a plain NavHostController with ScreenNavigator for the fragment and
 * dialog destinations, so the real ActivityNavigator handles the activity destinations: once to
 * inflate both graphs, and once to start the coins center and read what it received.
 */
package com.valvobex.wallpaper

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.testing.TestNavHostController
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.coins.CoinsCenterFragmentArgs
import com.valvobex.wallpaper.ui.coins.NewUserRewardDialogFragmentArgs
import com.valvobex.wallpaper.ui.coins.WatchMoreDialogFragmentArgs
import com.valvobex.wallpaper.ui.detail.WallpaperDetailFragmentArgs
import com.valvobex.wallpaper.ui.detail.WallpaperDetailFragmentDirections
import com.valvobex.wallpaper.ui.dialog.CountdownDialogFragmentArgs
import com.valvobex.wallpaper.ui.dialog.LoadingDialogFragmentArgs
import com.valvobex.wallpaper.ui.dialog.MessageDialogFragmentArgs
import com.valvobex.wallpaper.ui.feed.MainFragmentDirections
import com.valvobex.wallpaper.ui.feed.toCoinsCenter
import com.valvobex.wallpaper.ui.feed.openDailyWallpaper
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragmentArgs
import com.valvobex.wallpaper.ui.splash.SplashFragmentDirections
import com.valvobex.wallpaper.ui.upload.WallpaperUploadFragmentDirections
import com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogFragmentArgs
import com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The navigation graphs hold each route the screens take, and a destination reads the arguments
 * it is handed through its Args class.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    /**
     * A minimal wallpaper; only its key, "w1", is checked after it passes through the routes.
     */
    private val wallpaper = Wallpaper(
        0, SectionItem("s", "s"), "w1", "Sky", null, null, "https://img/w1.png",
        null, null, null, null, null, null, Lock(puzzle = null)
    )

    private fun controller(graph: Int = R.navigation.nav_graph, start: Int) =
        TestNavHostController(RuntimeEnvironment.getApplication()).apply {
            // The graph is set first because the current destination must be an id inside it.
            setGraph(graph)
            setCurrentDestination(start)
        }

    /** Navigates from [start] and returns the arguments the new destination gets. */
    private fun TestNavHostController.go(directions: NavDirections, destination: Int): Bundle {
        navigate(directions)
        assertEquals(destination, currentDestination!!.id)
        // A route without arguments leaves the entry's arguments null; an empty Bundle still lets
        // callers read from it.
        return backStack.last().arguments ?: Bundle()
    }

    @Test
    fun startAndMainScreenRoutes() {
        controller(start = R.id.splash_dest).run {
            go(SplashFragmentDirections.toWallpapers(), R.id.main_fragment)
            // The splash screen leaves the back stack, so back from the feed leaves the app.
            assertFalse(backStack.any { it.destination.id == R.id.splash_dest })
        }
        // A NavGraphDirections action is global, so it works from the splash destination too.
        controller(start = R.id.splash_dest).go(NavGraphDirections.toPrivacyPolicy(), R.id.privacy_policy_dest)
        controller(start = R.id.main_fragment)
            .go(MainFragmentDirections.toContinuousCheckIn(), R.id.continuous_check_in_dialog)
        controller(start = R.id.main_fragment).run {
            // toCoinsCenter and openDailyWallpaper run with the controller as receiver, so the
            // same calls the screens make are checked here.
            toCoinsCenter("main")
            assertEquals(R.id.coins_dest, currentDestination!!.id)
            assertEquals("main", CoinsCenterFragmentArgs.fromBundle(backStack.last().arguments!!).source)
        }
        controller(start = R.id.main_fragment).run {
            openDailyWallpaper(wallpaper)
            val args = WallpaperDialogFragmentArgs.fromBundle(backStack.last().arguments!!)
            assertEquals("w1", args.wallpaper.key)
        }
        val detail = controller(start = R.id.main_fragment)
            .go(NavGraphDirections.toWallpaperDetail("push"), R.id.wallpaper_detail_dest)
        // The source given to the action comes back through the detail destination's Args.
        assertEquals("push", WallpaperDetailFragmentArgs.fromBundle(detail).source)
        // The activity version's home screen takes its two routes in its own graph.
        controller(R.navigation.main_graph, R.id.main_fragment)
            .go(MainFragmentDirections.toContinuousCheckIn(), R.id.continuous_check_in_dialog)
        // NavGraphDirections actions resolve by their action id, so main_graph must hold the
        // privacy action too.
        controller(R.navigation.main_graph, R.id.main_fragment)
            .go(NavGraphDirections.toPrivacyPolicy(), R.id.privacy_policy_dest)
    }

    @Test
    fun dailyWallpaperAndGlobalDialogRoutes() {
        // One extra bundle, reused by several routes, whose "key" must survive each trip.
        val extra = Bundle().apply { putString("key", "w1") }
        controller(start = R.id.wallpaper_dialog).run {
            // The action carries both the source and the parcelable wallpaper, and both are
            // checked after the trip.
            val args = go(WallpaperDialogFragmentDirections.toWallpaperSetas("daily_dialog", wallpaper), R.id.wallpaper_setas_dialog)
            assertEquals("w1", WallpaperSetAsFragmentArgs.fromBundle(args).wallpaper.key)
            assertEquals("daily_dialog", WallpaperSetAsFragmentArgs.fromBundle(args).source)
        }
        // The daily wallpaper dialog sends a user short of coins to the coins center activity.
        val coins = controller(start = R.id.wallpaper_dialog).go(NavGraphDirections.toCoins("unlock", extra), R.id.coins_dest)
        // The extra bundle arrives nested inside the coins arguments and is read back by its own
        // key.
        assertEquals("w1", CoinsCenterFragmentArgs.fromBundle(coins).extraBundle!!.getString("key"))
        // Each global dialog is checked by one argument read through its Args class, such as the
        // countdown of 5.
        val countdown = controller(start = R.id.main_fragment).go(NavGraphDirections.toCountdownDialog(5), R.id.countdown_dialog)
        assertEquals(5, CountdownDialogFragmentArgs.fromBundle(countdown).countdown)
        val reward = controller(start = R.id.main_fragment).go(NavGraphDirections.toNewUserRewardDialog(200, "main"), R.id.new_user_reward_dialog)
        assertEquals(200, NewUserRewardDialogFragmentArgs.fromBundle(reward).value)
        val more = controller(start = R.id.main_fragment)
            .go(NavGraphDirections.toWatchMoreDialog("+20", "more", "main", 100, 1, 3, null), R.id.watch_more_dialog)
        // Of the numbers 100, 1 and 3, only the last is checked, as total.
        assertEquals(3, WatchMoreDialogFragmentArgs.fromBundle(more).total)
        // The detail screen's own actions are on the graph (its destination is an activity).
        val setAs = controller(start = R.id.main_fragment)
            .go(WallpaperDetailFragmentDirections.toWallpaperSetas("detail", wallpaper), R.id.wallpaper_setas_dialog)
        assertEquals("detail", WallpaperSetAsFragmentArgs.fromBundle(setAs).source)
        for (dialog in listOf(
            WallpaperDetailFragmentDirections.toCoinsCheckoutDialog(10, 30, extra) to R.id.coins_checkout_dialog,
            WallpaperDetailFragmentDirections.toCoinsNotEnoughDialog(10, 30, extra) to R.id.coins_not_enough_dialog
        )) {
            // Both dialogs take the same (10, 30, extra) arguments; the raw Bundle is read by key
            // instead of through an Args class, and 30 arrives as "amount".
            val args = controller(start = R.id.main_fragment).go(dialog.first, dialog.second)
            assertEquals(30, args.getInt("amount"))
            assertEquals("w1", args.getBundle("extraBundle")!!.getString("key"))
        }
    }

    @Test
    fun theGraphsInflateWithTheRealActivityNavigator() {
        // TestNavHostController swaps every navigator for a test one; a plain NavHostController
        // keeps the real ActivityNavigator, which refuses actions on an activity destination (the
        // detail and coins center activities), as the running host does.
        for (graph in listOf(R.navigation.nav_graph, R.navigation.main_graph)) {
            // A plain controller has only the graph and activity navigators, so fragment and
            // dialog navigators must be added before setGraph, or inflating fails on the first
            // such destination.
            val host = NavHostController(RuntimeEnvironment.getApplication()).apply {
                navigatorProvider.addNavigator("fragment", ScreenNavigator("fragment"))
                navigatorProvider.addNavigator("dialog", ScreenNavigator("dialog"))
            }
            host.setGraph(graph)
            // Inflating sets the start destination, so a non-null current destination shows that
            // the graph loaded.
            assertTrue(host.currentDestination != null)
        }
    }

    @Test
    fun theCoinsCenterOpenedThroughTheGraphKeepsItsSourceAndExtras() {
        val app = RuntimeEnvironment.getApplication()
        // The running host's own ActivityNavigator starts the activity destination.
        val host = NavHostController(app).apply {
            navigatorProvider.addNavigator("fragment", ScreenNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", ScreenNavigator("dialog"))
            setGraph(R.navigation.nav_graph)
        }
        // Navigating to the activity destination makes ActivityNavigator start an activity on the
        // application, which the shadow records.
        host.navigate(NavGraphDirections.toCoins("unlock", Bundle().apply { putString("key", "w1") }))
        val intent = shadowOf(app).nextStartedActivity
        // The activity is built from the recorded intent, so what it reads is exactly what the
        // graph put in.
        val coins = Robolectric.buildActivity(CoinsCenterActivity::class.java, intent).setup().get()
        assertEquals("unlock", coins.source)
        assertEquals("w1", coins.viewModel.extras!!.getString("key"))
    }

    @Test
    fun uploadAndHistoryRoutes() {
        val loading = controller(start = R.id.wallpaper_upload_dest)
            .go(WallpaperUploadFragmentDirections.toLoadingDialog("Uploading"), R.id.loading_dest)
        assertEquals("Uploading", LoadingDialogFragmentArgs.fromBundle(loading).hint)
        val message = controller(start = R.id.wallpaper_upload_dest)
            .go(WallpaperUploadFragmentDirections.toMessageDialog(0, true), R.id.message_dest)
        // The Args are compared whole, so every field must round-trip, not just one.
        assertEquals(MessageDialogFragmentArgs(0, true), MessageDialogFragmentArgs.fromBundle(message))
        controller(start = R.id.main_fragment).go(NavGraphDirections.toWallpaperUpload(), R.id.wallpaper_upload_dest)
        // The detail route is global, so the history destination reaches it with "history" as the
        // source.
        val history = controller(start = R.id.history_dest).go(NavGraphDirections.toWallpaperDetail("history"), R.id.wallpaper_detail_dest)
        assertEquals("history", WallpaperDetailFragmentArgs.fromBundle(history).source)
        controller(start = R.id.main_fragment).go(NavGraphDirections.toHistory(), R.id.history_dest)
    }
}

/** Stands for the fragment and dialog navigators: each screen destination just becomes current. */
private class ScreenNavigator(private val name: String) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(name)

    /**
     * Returning the destination makes the controller push it onto the back stack without any
     * fragment being shown.
     */
    override fun navigate(
        destination: NavDestination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination = destination

    /**
     * Reporting success lets the controller pop its own back stack entries.
     */
    override fun popBackStack() = true
}
