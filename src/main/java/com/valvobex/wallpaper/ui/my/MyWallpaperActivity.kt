/*
 * Hosts a three-page tabbed screen of the user's own wallpapers and turns view-model events into
 * navigation to other screens. initView reads MyWallpaperArgs from DataHolder, sets source and
 * select, may load an ad, then builds the pager and binds its tabs. initObserves subscribes to
 * four one-shot event streams. Each handler either starts an activity and finishes this one, or
 * fills DataHolder and then starts a result launcher. The source value is passed to every page
 * fragment and to the preview screen.
 */
package com.valvobex.wallpaper.ui.my

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.z0
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import ads.AdManager
import com.applovin.exoplayer2.a.h_2
import com.applovin.impl.a.a.ClickDispatcher
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.tabs.TabLayoutMediator
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.getWallpaperType
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.main.MainActivity
import com.valvobex.wallpaper.ui.my.diy.MyDiyListFragment
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedFragment
import com.valvobex.wallpaper.ui.my.saved.WallpaperSavedFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import app.databinding.TabsBinding
import holder.DataHolder
import androidx.transition.getViewModelFactory
import androidx.transition.launchSafely
import androidx.transition.startActivitySafely
import com.valvobex.wallpaper.misc.report.extra

class MyWallpaperActivity : BaseActivity<ViewBinding>() {

    companion object {

        /**
         * Matches the pager position whose factory branch creates MyDiyListFragment.
         */
        const val DIY_TAB_INDEX = 0
    }

    private val viewModel by viewModels<MyWallpaperViewModel> { getViewModelFactory() }

    lateinit var pagerAdapter: MyWallpaperPagerAdapter

    /**
     * Stays empty until initView reads the args; a missing source also yields "".
     */
    private var source = ""

    /**
     * Set in initView to the args' select, or "Diy" when the args or their select are null.
     */
    private var select = "Diy" // default

    override fun createBinding(): ViewBinding {
        return TabsBinding.inflate(layoutInflater)
    }

    override fun initObserves() {
        (binding() as TabsBinding).toolbar.setNavigationOnClickListener(ClickDispatcher(this, 21))

        viewModel.savedResultData.observe(this, EventObserver {
            // Maps the event value to an analytics category: 0 gives "history", 1 gives "liked",
            // and any other value gives "unknown".
            val category = when (it) {
                0 -> "history"
                1 -> "liked"
                else -> "unknown"
            }
            AnalyticsLogger.logEvent(null, category, "start_button_click")
            startActivitySafely(Intent(this, MainActivity::class.java))
            // Finishing after the start removes this screen from the back stack, so Back does not
            // return here.
            finish()
        })

        viewModel.diyResultData.observe(this, EventObserver {
            // A useType of 1 yields "liked" and any other value, for example 0, yields "history".
            // The same string feeds the intent and the analytics event.
            val layout = if (it.useType == 1) "liked" else "history"
            val intent = retrofit2.a.detailIntent(this, layout, it.currentWallpaper)
            detailsLauncher.launchSafely(intent)
            AnalyticsLogger.logEvent(it.currentWallpaper.extra(layout), layout, "w_click")
        })

        viewModel.likedResultData.observe(this, EventObserver {
            val intent = Intent(this, DiyActionActivity::class.java)
            // DataHolder.put takes the value first and the key second, so "my" is stored under
            // "source".
            DataHolder.put("my", "source")
            startActivitySafely(intent)
            AnalyticsLogger.logEvent(null, "diy", "start_button_click")
            finish()
        })

        viewModel.deleteResultData.observe(this, EventObserver { wallpaper ->
            val currentSource = source
            val diyType = getWallpaperType(wallpaper)
            val intent = Intent(this, DiyPreviewActivity::class.java)
            // All four entries are written before the launch so that DiyPreviewActivity can read
            // them; the preview mode stored is 2.
            DataHolder.put(currentSource, "source")
            DataHolder.put(diyType, "diy_type")
            DataHolder.put(wallpaper, "diy_wallpaper")
            DataHolder.put(2, "diy_preview_mode")
            previewLauncher.launchSafely(intent)
        })
    }

    override fun initView() {
        // The args come from DataHolder, not from the intent's extras; a null entry leaves the
        // source and select defaults in place.
        val args = DataHolder.get("my_wallpaper_args") as MyWallpaperArgs?
        source = args?.source ?: ""
        select = args?.select ?: "Diy"

        AppHelpers.setStatusBarColor(this, 0)

        // ads are only loaded for users without a subscription
        if (!SubscribeManager.isSubscribed()) {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                AdManager.loadAd(this, "my_history_i")
            }
        }
        // Position 0 creates the DIY list, 1 the saved list, and any other position the liked
        // list. Each page gets the current source in its arguments bundle.
        pagerAdapter = MyWallpaperPagerAdapter(this@MyWallpaperActivity) {
            when (it) {
                0 -> {
                    MyDiyListFragment().apply { arguments = bundleOf("source" to source) }
                }

                1 -> {
                    WallpaperSavedFragment().apply { arguments = bundleOf("source" to source) }
                }

                else -> {
                    WallpaperLikedFragment().apply { arguments = bundleOf("source" to source) }
                }
            }
        }
        (binding() as TabsBinding).viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = pagerAdapter
        }

        // The two true flags turn on auto-refresh when the adapter changes and smooth scrolling on
        // tab clicks. Tab setup is delegated to MyWallpaperTabConfigurator.
        TabLayoutMediator(
            (binding() as TabsBinding).tabLayout,
            (binding() as TabsBinding).viewPager,
            true,
            true,
            MyWallpaperTabConfigurator(this)
        ).attach()


        when {
            select == "Saved" -> {
            }

            select == "Diy" -> {
            }

            else -> {
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the launched activities.
        destroyAds()
    }


    /**
     * Both launchers are registered as property initializers, so registration happens during
     * construction, as the Activity Result API requires.
     */
    private val previewLauncher =
        registerForActivityResult(z0(1), MyWallpaperTabConfigurator(this))

    private val detailsLauncher =
        registerForActivityResult(z0(1), h_2(16))
}
