// Stand-in for the BannerViewPager of the zhpan bannerviewpager library (not served by the
// registry): a ViewPager2 over the given adapter, which shows the page in its IndicatorView. Only
// the members the app calls.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val viewPager = ViewPager2(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
    private var indicatorView: IndicatorView? = null
    private var pageCount = 0
    private var lifecycle: Lifecycle? = null

    init {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (pageCount > 0) indicatorView?.onPageSelected(position % pageCount)
            }
        })
    }

    fun setIndicatorView(indicator: IndicatorView): BannerViewPager<T> = apply { indicatorView = indicator }

    fun setIndicatorGap(gap: Int): BannerViewPager<T> = apply { indicatorView?.gap = gap }

    fun setIndicatorSliderRadius(radius: Int): BannerViewPager<T> = apply { indicatorView?.radius = radius }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager<T> = apply {
        indicatorView?.setColors(normalColor, checkedColor)
    }

    /**
     * The lifecycle is only stored here, unlike the library, which observes it to start and stop
     * auto-play.
     */
    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> = apply { this.lifecycle = lifecycle }

    fun setAdapter(adapter: RecyclerView.Adapter<*>): BannerViewPager<T> = apply { viewPager.adapter = adapter }

    /** Shows [data]: the adapter already holds it; the indicator gets one dot a page. */
    fun create(data: List<T>) {
        // The list is not handed to the adapter here, unlike the library, whose create passes the
        // data to its own adapter.
        pageCount = data.size
        indicatorView?.setPageSize(pageCount)
        viewPager.adapter?.notifyDataSetChanged()
    }
}
