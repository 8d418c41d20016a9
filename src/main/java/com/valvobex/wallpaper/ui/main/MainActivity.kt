/*
 * Hosts the navigation graph inside a drawer layout, with the toolbar as action bar, driven by the
 * nav controller. Setup reconciles theme-icon unlock flags in preferences and logs an analytics
 * event the first time the unlock counts as done. The content is drawn under a transparent status
 * bar, and a spacer view takes the status bar's height. Back on the main screen first opens the
 * drawer, then shows a toast, then exits. Destroy clears the shared holders and singletons this
 * screen used.
 */
package com.valvobex.wallpaper.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.databinding.DrawerBinding2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.navigation.findNavController
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.notification.setSubscribeTopic
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.feed.NavigationDestinationListener
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import analytics.Analytics
import holder.DataHolder
import ads.AdManager

class MainActivity : BaseActivity<DrawerBinding2>() {
    lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Counts back presses made while the drawer is open on the main screen; reset to 0 each time
     * back opens the drawer.
     */
    private var backPressCount = 0

    override fun createBinding(): DrawerBinding2 {
        return DrawerBinding2.inflate(layoutInflater)
    }

    override fun initObserves() {
        val host = supportFragmentManager.findFragmentById(R.id.host) as NavHostFragment
        val navController = host.navController

        // These destinations get the drawer icon rather than an up arrow, because the drawer
        // layout is passed with them.
        val topLevelDestinations = setOf(
            R.id.privacy_policy_dest,
            R.id.main_fragment,
            R.id.continuous_check_in_dialog
        )
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinations,
            binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(NavigationDestinationListener(this, 1))
        CrashReporter.initCrashCustomKey()
        setSubscribeTopic()
    }

    override fun initData() {
        // The flag is removed once read, so reading this same intent again gives false.
        val purAction = intent?.getBooleanExtra("show_inter", false) == true
        if (purAction) intent?.removeExtra("show_inter")

        setSupportActionBar(binding.toolbar)

        // 限时解锁且未完成时标记完成并上报
        if (PreferenceHelper.getInt("limit_event") != 0
            && PreferenceHelper.getInt("limit_event") < PreferenceHelper.getInt("application_create_count")
            && PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
            && !PreferenceHelper.getBoolean("pref_theme_icon_finish", false)
        ) {
            // Runs only when limit_event is set and lower than application_create_count (e.g. 3 <
            // 5), limited unlock is on and finish is not yet set. Setting finish stops a repeat
            // log while it stays true.
            PreferenceHelper.putBoolean("pref_theme_icon_finish", true)
            Analytics.logEvent(
                Bundle().apply { putString("type", PreferenceHelper.getInt("pref_theme_unlock_count").toString()) },
                "w_theme_icon_activity",
                "get"
            )
        }

        // 非限时解锁但已标记完成时重置
        if (!PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)
            && PreferenceHelper.getBoolean("pref_theme_icon_finish", false)
        ) {
            // Clearing finish lets the block above fire again if limited unlock is turned back on.
            PreferenceHelper.putBoolean("pref_theme_icon_finish", false)
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.host)
        if (navController.currentDestination?.id == R.id.main_fragment) {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                // Closed drawer: the first press opens it. Open drawer: the next press shows the
                // toast, and a further press leaves the activity.
                if (backPressCount == 0) {
                    backPressCount++
                    Toast.makeText(applicationContext,
                        R.string.exit_app_toast, Toast.LENGTH_SHORT).show()
                } else {
                    super.onBackPressed()
                }
            } else {
                binding.drawerLayout.open()
                backPressCount = 0
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        DataHolder.clear()
        AdManager.run {
            val adLoader1 =
                loaders.find { it.oid == "wallpaper_like_reward" }
            adLoader1?.release()
        }
        ServiceLocator.clear()
        SubscribeManager.callback = null
        SubscribeManager.job?.cancel(null)
        performDestroy()
    }

    /**
     * Copies only the "destination" extra from the new intent onto the current one, so the other
     * extras stay from the launch intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val destination = intent?.getStringExtra("destination")
        setIntent(getIntent().putExtra("destination", destination))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        binding.drawerLayout.setFocusableInTouchMode(false)

        // Results posted under "drawer_close" reach the listener only while this activity is at
        // least started.
        supportFragmentManager.setFragmentResultListener("drawer_close", this,
            TaggedListener(
                binding.drawerLayout,
                5
            )
        )

        val fakeStatusBarView = binding.fakeStatusBar
        // The drawer and its direct children stop fitting system windows, so content runs under
        // the status bar and the spacer takes its height.
        window?.let { window ->
            AppHelpers.setStatusBarColor(window, Color.TRANSPARENT)
            binding.drawerLayout.fitsSystemWindows = false
            binding.drawerLayout.children.forEach {
                it.fitsSystemWindows = false
            }
            fakeStatusBarView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            fakeStatusBarView.layoutParams.height = AppHelpers.statusBarHeight()
        }
    }

    override fun onResume() {
        performResume()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.host)
        // At top-level destinations this opens the drawer. The super call runs only when the nav
        // controller can't go up.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }



}
