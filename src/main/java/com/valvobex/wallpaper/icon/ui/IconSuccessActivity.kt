/*
 * Shown after the icon flow ends. It logs a "w_theme_done" enter event and runs the DetailEnterAd
 * check when it is first created, and it runs the same check again when it finishes. On each
 * resume it either hides the ad frame for users who bought ad removal or fills the empty adLayout
 * with a native ad. The loader attaches the ad at once when it can show; otherwise it registers an
 * AdLoadCallback and calls show.
 */
package com.valvobex.wallpaper.icon.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.IconSuccessBinding
import analytics.Analytics
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.NativeAdLoader
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.util.AppHelpers

class IconSuccessActivity: BaseActivity<ViewBinding>() {

    override fun inflateBinding(): ViewBinding {
        return IconSuccessBinding.inflate(layoutInflater)
    }

    override fun onPostInflate() {

    }

    override fun setupListeners() {
        (binding() as IconSuccessBinding).getMore.setOnClickListener(
            IconSuccessClickListener(this, 0)
        )
        // Colour 0 is passed to AppHelpers.setStatusBarColor after the first listener is set.
        AppHelpers.setStatusBarColor(this, 0)
        (binding() as IconSuccessBinding).closeButton.setOnClickListener(
            IconSuccessClickListener(this, 1)
        )
    }

    override fun finish() {
        // When DetailEnterAd.canShow() is true, only checkCanShow(this, false) runs; otherwise
        // show(this) runs. super.finish() follows in both cases.
        if(DetailEnterAd.canShow()) {
            DetailEnterAd.checkCanShow(this, false)
        } else {
            DetailEnterAd.show(this)
        }
        super.finish()
    }

    override fun onResume() {
        refreshState()
        if (SubscribeManager.isRemoveAdsPurchased()) {
            (binding() as IconSuccessBinding).adFrameLayout.visibility = View.GONE
        } else {
            // The ad is loaded only while adLayout has no children, so a resume after an ad was
            // attached does not load a second one.
            if ((binding() as IconSuccessBinding).adLayout.childCount <= 0) {
                val adLoader = NativeAdLoader
                val container = (binding() as IconSuccessBinding).adLayout
                if (!SubscribeManager.isRemoveAdsPurchased()) {
                    adViews.add(container)
                    // On the two named pages, adViews is passed to Analytics.clearAdViews and the
                    // container is added back afterward.
                    if (container.childCount <= 0 || pageName == "WallpaperDetailTestActivity"
                        || pageName == "ThemeDetailActivity") {
                        if (pageName == "WallpaperDetailTestActivity" || pageName == "ThemeDetailActivity") {
                            Analytics.clearAdViews(adViews)
                            adViews.add(container)
                        }
                        // A loader that can already show attaches straight into the container,
                        // tied to this lifecycle. Otherwise the callback, tagged 0 here, is
                        // registered before show is called.
                        if (adLoader.canShow()) {
                            adLoader.attach(container, lifecycle)
                        } else {
                            adLoader.addLoadListener(AdLoadCallback(this, adLoader, container, 0))
                            adLoader.show(this)
                        }
                    }
                }
            }
        }
    }

    /**
     * BaseActivity hook; here it hides the whole ad frame.
     */
    override fun hideSubscribeBanner() {
        (binding() as IconSuccessBinding).adFrameLayout.visibility = View.GONE
    }

    override fun hideLoadingView() {
        (binding() as IconSuccessBinding).adLoadingText.visibility = View.GONE
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On API 33 and up this runs only when savedInstanceState is null, so a recreated activity
        // does not log or check the ad again. Below API 33 it runs on every onPostCreate.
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
}
