/*
 * Ad callback for the wallpaper detail screens, where kind 0 reports to WallpaperDetailActivity
 * and any other kind reports to WallpaperDetailTestActivity. On load it acts only while host is
 * resumed: it places the ad in container bound to host's lifecycle, calls onInitFinished, and then
 * notifies the detail screen through runIfAlive. On failure it calls onReleased instead and
 * notifies the same screen, with no resumed check.
 */
package com.valvobex.wallpaper.ui.detail

import app.ad.AdCallback2
import android.widget.FrameLayout
import com.valvobex.wallpaper.misc.ad.AdHelper
import com.valvobex.wallpaper.ui.base.BaseActivity

class DetailAdLoadListener(
    val host: BaseActivity<*>,
    val container: FrameLayout,
    val detailHost: BaseActivity<*>,
    val kind: Int,
) : AdCallback2() {

    override fun onAdLoaded(oid: String) {
        when (kind) {
            0 -> if (host.isResumedState) {
                AdHelper.loadInto(container, host.lifecycle)
                host.onInitFinished()
                // detailHost must be a WallpaperDetailActivity for kind 0, or this cast throws
                // ClassCastException.
                val activity = detailHost as WallpaperDetailActivity
                activity.runIfAlive { activity.onDetailAdResult() }
            }

            else -> if (host.isResumedState) {
                AdHelper.loadInto(container, host.lifecycle)
                host.onInitFinished()
                // For every kind other than 0, detailHost must be a WallpaperDetailTestActivity,
                // or this cast throws.
                val activity = detailHost as WallpaperDetailTestActivity
                activity.runIfAlive(DetailAdApplyLabel(activity))
            }
        }
    }

    override fun onAdFailed(oid: String, errorMsg: String) {
        when (kind) {
            0 -> run {
                super.onAdFailed(oid, errorMsg)
                host.onReleased()
                val activity = detailHost as WallpaperDetailActivity
                activity.runIfAlive { activity.onDetailAdResult() }
            }

            else -> run {
                super.onAdFailed(oid, errorMsg)
                host.onReleased()
                val activity = detailHost as WallpaperDetailTestActivity
                activity.runIfAlive(DetailAdApplyLabel(activity))
            }
        }
    }
}
