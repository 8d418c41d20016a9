/*
 * Holds a feed row that shows a paged banner of the given items with a dot indicator. The adapter
 * and the indicator gap are set when the holder is built, but the banner stays empty until
 * configureBanner runs. That call links indicator, lifecycle, adapter and colours, then passes the
 * items last.
 */
package com.valvobex.wallpaper.ui.feed

import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RatioItemBinding
import com.valvobex.util.ScreenUtil
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView

class BannerViewHolder(
    private val binding: RatioItemBinding,
    private val items: ArrayList<Any>,
    source: String,
    private val lifecycle: Lifecycle
, ) : RecyclerView.ViewHolder(binding.parent as RelativeLayout) {

    private val adapter = FeedItemsEvent(items, source)
    private val indicatorView = (binding.viewD as IndicatorView)
    private val bannerView =
        (binding.viewC as BannerViewPager<Any>).apply {
            setIndicatorGap(ScreenUtil.dpToPx(8).toInt())
        }

    /**
     * Call once per bind. create(items) comes after the adapter, indicator and colours are set, so
     * the banner is built with all of them in place.
     */
    fun configureBanner() {
        bannerView.apply {
            bannerView.setIndicatorView(indicatorView)
            bannerView.setIndicatorSliderRadius(ScreenUtil.dpToPx(3).toInt())
            // Hands the banner the lifecycle passed to this holder.
            setLifecycleRegistry(lifecycle)
            setAdapter(this@BannerViewHolder.adapter)

            val normalColor = binding.viewC.context.resources.getColor(R.color.indicator_unselected_color)
            val checkedColor = binding.viewC.context.resources.getColor((R.color.indicator_selected_color))

            bannerView.setIndicatorSliderColor(normalColor, checkedColor)
            create(items)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
