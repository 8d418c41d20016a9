/*
 * Hosts the navigation graph under a toolbar and side drawer, and decides what Back and Up do.
 * onCreate links the nav controller, toolbar and drawer through one AppBarConfiguration, which
 * onSupportNavigateUp reuses later. On the main screen, Back runs a drawer, then toast, then exit
 * sequence tracked in backPressOnDrawerOpen. Elsewhere, Back and the toolbar Home tap first pass
 * through onBackOrUpEvent, so the wallpaper detail screen can run its exit hook. onDestroy clears
 * the ad and service singletons.
 */
package com.valvobex.wallpaper.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import ads.AdManager
import com.valvobex.ad.loader.TaggedListener
import com.valvobex.util.transparentStatusBar4Drawer
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.databinding.ActivityMainBinding
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd
import com.valvobex.wallpaper.misc.util.isApkIncomplete

class MainActivity : AppCompatActivity() {

    @Suppress("ConstPropertyName")
    companion object {
        const val DRAWER_CLOSE = "drawer_close"
    }

    /**
     * Counts back presses made while the drawer is open on the main screen: 0 means the exit toast
     * has not been shown yet, and 1 means the next press leaves.
     */
    var backPressOnDrawerOpen = 0

    lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var viewDataBinding: ActivityMainBinding

    @SuppressLint("RestrictedApi")
    fun onBackOrUpEvent() {
        // This reads the current destination, so callers must run it before any navigation pops
        // the screen. Only the wallpaper detail destination triggers DetailExitInterAd.show.
        when (findNavController(R.id.host).currentDestination?.id) {
            R.id.wallpaper_detail_dest -> {
                DetailExitInterAd.show(this)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onBackPressed() {
        when (findNavController(R.id.host).currentDestination?.id) {
            R.id.main_fragment -> {
                // Starting with a closed drawer, three presses go: open the drawer and reset the
                // counter to 0, show the toast and set the counter to 1, then let super finish.
                if (!viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    viewDataBinding.drawerLayout.openDrawer(GravityCompat.START)
                    backPressOnDrawerOpen = 0
                } else {
                    if (backPressOnDrawerOpen == 0) {
                        backPressOnDrawerOpen++
                        Toast.makeText(
                            applicationContext, R.string.exit_app_toast, Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        super.onBackPressed()
                    }
                }
            }
            else -> {
                // This runs before super so the destination check still sees the screen being
                // left, not the one underneath it.
                onBackOrUpEvent()
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing here returns before the lateinit fields are assigned, and onDestroy still runs
        // its clears afterwards.
        if (isApkIncomplete(applicationContext)) {
            finish()
            return
        }

        viewDataBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewDataBinding.root)
        // Set up Toolbar
        val toolbar = viewDataBinding.toolbar
        setSupportActionBar(toolbar)

        // Set up navigation menu
        val drawerLayout = viewDataBinding.drawerLayout
        val navController =
            (supportFragmentManager.findFragmentById(R.id.host) as NavHostFragment).navController
        drawerLayout.isFocusableInTouchMode = false
        // The AppBarConfiguration to handle toolbar.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.privacy_policy_dest,
            R.id.splash_dest,
            R.id.main_fragment,
            R.id.instruction_dest,
            R.id.wallpaper_dialog,
            R.id.continuous_check_in_dialog,
        ).setOpenableLayout(drawerLayout).setFallbackOnNavigateUpListener {
            // The IDs above are top-level, so the toolbar shows the drawer toggle there instead of
            // an Up arrow. Returning false lets onSupportNavigateUp fall through to super when the
            // controller cannot go up.
            false
        }.build()

        // This must follow setSupportActionBar, because it drives the support action bar set just
        // above.
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(
            DestinationChangedListener(this, toolbar, drawerLayout)
        )

        // Listen for the drawer close result
        supportFragmentManager.setFragmentResultListener(
            DRAWER_CLOSE, this, TaggedListener(drawerLayout, 5)
        )

        transparentStatusBar4Drawer(this, drawerLayout, viewDataBinding.fakeStatusBar)
    }

    override fun onDestroy() {
        AdManager.clear()
        ServiceLocator.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home is the toolbar's Up button, so it gets the same detail-screen hook as Back, and
            // the item still goes on to super.
            android.R.id.home -> onBackOrUpEvent()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.host)
        // Passing appBarConfiguration makes Up on a top-level destination open the drawer instead
        // of navigating.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
