/*
 * An empty-result page that forwards taps on its start button to startClick and hosts a container
 * for a native ad. loadNativeAd runs on every setVisibility call and on ON_RESUME, and asks the
 * caller to fill adLayout only when its checks pass. On ON_DESTROY the container goes to
 * Analytics.releaseAdContainer. The view does not register itself as a lifecycle observer, so the
 * owner must add it for these events to arrive.
 */
package com.valvobex.wallpaper.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics.Analytics
import databinding.LayoutEmptyResultBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class EmptyPageLayout @JvmOverloads constructor(
    mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr), LifecycleEventObserver {

    companion object {
        val defaultFlag = 0
    }

    val binding: LayoutEmptyResultBinding = LayoutEmptyResultBinding.bind(
        LayoutInflater.from(mContext).inflate(R.layout.layout_empty_result, this, false)
            .also(this::addView)
    )

    var startClick: (() -> Unit)? = null

    /**
     * Receives adLayout. Once the caller adds a child to it, later calls to loadNativeAd stop at
     * the child count check.
     */
    var addNativeAdCallBack: ((layout: ViewGroup) -> Unit)? = null

    init {
        binding.startBtn.setOnClickListener {
            startClick?.invoke()
        }
    }

    // Requests a native ad only while visible, without subscription and with an empty container.
    fun loadNativeAd() {
        addNativeAdCallBack ?: return
        // Checks only this view's own visibility, not that of its ancestors.
        if (isVisible.not()) {
            return
        }
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return
        }
        if (binding.adLayout.childCount > 0) {
            return
        }
        addNativeAdCallBack?.invoke(binding.adLayout)
    }

    override fun setVisibility(visibility: Int) {
        // The super call runs first, so loadNativeAd sees the new visibility, and hiding the view
        // returns early.
        super.setVisibility(visibility)
        loadNativeAd()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            loadNativeAd()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            Analytics.releaseAdContainer(binding.adLayout)
        }
    }
}
