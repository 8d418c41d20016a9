/*
 * A theme-apply success screen. It logs a "w_theme_done" enter event and checks DetailEnterAd on
 * first creation, and checks it again in finish. On resume it hides the ad frame for users who
 * bought ad removal, or places a native ad in an empty adLayout. onDestroy calls
 * NativeAdLoader.destroy().
 */
package com.valvobex.wallpaper.icon.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ThemeApplySuccessBinding
import analytics.Analytics
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.util.AppHelpers

class ThemeApplySuccessAct: BaseActivity<ViewBinding>() {

    override fun inflateBinding(): ViewBinding {
        return ThemeApplySuccessBinding.inflate(layoutInflater)
    }

    override fun onPostInflate() {

    }

    /**
     * The ad check runs before super.finish(): checkCanShow(this, false) when canShow() is true,
     * show(this) otherwise.
     */
    override fun finish() {
        if (DetailEnterAd.canShow()) {
            DetailEnterAd.checkCanShow(this, false)
        } else {
            DetailEnterAd.show(this)
        }
        super.finish()
    }

    /**
     * The close button gets listener code 0 and the continue text gets code 1, with the status bar
     * colour set to 0 between them.
     */
    override fun setupListeners() {
        (binding() as ThemeApplySuccessBinding).closeButton.setOnClickListener(
            ThemeApplySuccessClickListener(this, 0)
        )
        AppHelpers.setStatusBarColor(this, 0)
        (binding() as ThemeApplySuccessBinding).continueText.setOnClickListener(
            ThemeApplySuccessClickListener(this, 1)
        )
    }

    override fun onDestroy() {
        // Called before super.onDestroy() on every destruction of this screen, including a
        // recreation.
        NativeAdLoader.destroy()
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On API 33 and up, a recreation with saved state skips this block. Below API 33, the
        // event is logged and the ad is checked each time onPostCreate runs.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && savedInstanceState == null)
            || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Analytics.logEvent("w_theme_done", "enter")
            if(DetailEnterAd.canShow()) {
                DetailEnterAd.checkCanShow(this, false)
            } else {
                DetailEnterAd.show(this)
            }
        }
    }

    override fun onResume() {
        refreshState()
        if (SubscribeManager.isRemoveAdsPurchased()) {
            (binding() as ThemeApplySuccessBinding).adFrameLayout.visibility = View.GONE
        } else {
            // Loading is skipped once adLayout already holds a child, which avoids stacking ads on
            // repeated resumes.
            if ((binding() as ThemeApplySuccessBinding).adLayout.childCount <= 0) {
                val adLoader = NativeAdLoader
                val container = (binding() as ThemeApplySuccessBinding).adLayout
                if (!SubscribeManager.isRemoveAdsPurchased()) {
                    adViews.add(container)
                    // When pageName matches one of the two named pages, adViews is handed to
                    // Analytics.clearAdViews and the container is added back.
                    if (container.childCount <= 0 || pageName == "WallpaperDetailTestActivity"
                        || pageName == "ThemeDetailActivity") {
                        if (pageName == "WallpaperDetailTestActivity" || pageName == "ThemeDetailActivity") {
                            Analytics.clearAdViews(adViews)
                            adViews.add(container)
                        }
                        // A loader that can show attaches directly under this lifecycle. Otherwise
                        // an AdLoadCallback tagged 1 is added before show is called.
                        if (adLoader.canShow()) {
                            adLoader.attach(container, lifecycle)
                        } else {
                            adLoader.addLoadListener(AdLoadCallback(this, adLoader, container, 1))
                            adLoader.show(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * BaseActivity hook; it collapses the ad frame.
     */
    override fun hideSubscribeBanner() {
        (binding() as ThemeApplySuccessBinding).adFrameLayout.visibility = View.GONE
    }

    /**
     * BaseActivity hook; it hides only the loading text and leaves the ad frame visible.
     */
    override fun hideLoadingView() {
        (binding() as ThemeApplySuccessBinding).adLoadingText.visibility = View.GONE
    }
}
