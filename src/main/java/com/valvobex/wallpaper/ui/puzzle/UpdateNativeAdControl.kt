/*
 * Renders a native ad into a container and re-renders it on a repeating timer tied to an
 * activity's lifecycle. init stores the activity, container and ad, and registers this object as a
 * lifecycle observer. Create queues an immediate render, start queues one after the interval if
 * none is pending, and destroy drops the references. Each successful render in showAd schedules
 * the next one through scheduleRefresh while the remove-ads purchase is absent.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.valvobex.ad.loader.AdEventHandler
import com.valvobex.wallpaper.misc.ad.BaseNativeAd
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

import analytics.Analytics

class UpdateNativeAdControl : LifecycleEventObserver {
    /**
     * Only messages whose what equals renderAdMsgId trigger a render; other messages return false
     * and fall through to normal handling. renderAdMsgId is declared below, but it is read only
     * when a message arrives, after construction.
     */
    private val refreshHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == renderAdMsgId) {
            showAd()
            true
        } else {
            false
        }
    }
    private val renderAdMsgId = 14
    var activity: AppCompatActivity? = null

    var canShowAd: (() -> Boolean)? = null
    var onRefreshStart: (() -> Unit)? = null
    var lifecycle: Lifecycle? = null

    var adContainer: ViewGroup? = null
    var adRenderer: BaseNativeAd? = null

    /**
     * Zero or a negative value means the 10-second default, used at start and in scheduleRefresh.
     */
    var refreshIntervalMs: Long = 0L

    /** Shows [ad] in [container] for the life of [activity], refreshed every interval. */
    fun init(activity: AppCompatActivity, container: ViewGroup, ad: BaseNativeAd) {
        this.activity = activity
        adContainer = container
        adRenderer = ad
        lifecycle = activity.lifecycle
        // Registering with an activity that is already created still delivers ON_CREATE and later
        // events up to its current state, so the first render is queued either way.
        activity.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (!SubscribeManager.isRemoveAdsPurchased()) {
                    refreshHandler.removeMessages(renderAdMsgId)
                    refreshHandler.sendMessageDelayed(
                        Message.obtain(refreshHandler, renderAdMsgId),
                        0
                    )
                }
            }

            Lifecycle.Event.ON_START -> {
                // Skips queuing when a render is already pending, such as the immediate one from
                // create.
                if (!refreshHandler.hasMessages(renderAdMsgId)) {
                    val delay = if (refreshIntervalMs <= 0L) 10_000L else refreshIntervalMs
                    refreshHandler.sendMessageDelayed(
                        Message.obtain(refreshHandler, renderAdMsgId),
                        delay
                    )
                }
            }

            Lifecycle.Event.ON_DESTROY -> {
                adContainer?.let {
                    Analytics.releaseAdContainer(it)
                }
                adRenderer = null
                adContainer = null
                activity = null
                onRefreshStart = null
                canShowAd = null
                refreshHandler.removeCallbacksAndMessages(this)
            }

            else -> {}
        }
    }

    val refreshCallback = AdEventHandler(this, 11)


    private fun showAd() {
        val owner = lifecycle
        val lifecycleValid =
            owner != null && owner.currentState.isAtLeast(Lifecycle.State.STARTED)
        val activityReady = canShowAd?.invoke() ?: false
        // Rendering goes ahead when the lifecycle is at least STARTED or when canShowAd returns
        // true. With neither, showAd returns without rescheduling, and the cycle waits until start
        // queues a new render.
        if (!lifecycleValid && !activityReady) return

        try {
            val renderer = adRenderer ?: return
            val owner = lifecycle ?: return
            val container = adContainer ?: return
            container.removeAllViews()
            renderer.loadInto(container, owner)
            SpExt.addTodayShow(AD_LABEL_PUZZLE_NATIVE_BANNER)
            scheduleRefresh()
        } catch (e: Exception) {
            // An exception from rendering is only logged, and no next render is scheduled.
            e.printStackTrace()
        }
    }

    /** The ad this control shows. */
    val nativeAd: BaseNativeAd? get() = adRenderer

    /** The ad is loaded: it is rendered now. */
    fun onNativeAdLoaded() = showAd()

    /** No ad to show (ads removed, or it could not be shown): the container is emptied. */
    fun onNativeAdUnavailable() {
        adContainer?.removeAllViews()
    }

    /** The ad loaded: the next render is queued. */
    fun refresh() = scheduleRefresh()

    /** The ad failed: pending renders are dropped and a new one is queued. */
    fun reset() {
        refreshHandler.removeMessages(renderAdMsgId)
        scheduleRefresh()
    }

    /**
     * onRefreshStart runs even when ads are removed; only the timer depends on the purchase.
     * Pending renders are not removed here, and reset clears them before calling this.
     */
    private fun scheduleRefresh() {
        onRefreshStart?.invoke()
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            val delay = if (refreshIntervalMs <= 0L) 10_000L else refreshIntervalMs
            refreshHandler.sendMessageDelayed(
                Message.obtain(refreshHandler, renderAdMsgId),
                delay
            )
        }
    }
}
