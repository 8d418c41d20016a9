/*
 * Shows a promotion tab screen. The view is inflated from its binding, a background image is
 * loaded into it, and taps on the root or on the call-to-action button go to one shared click
 * handler. A tab-show event is logged on every resume, so returning to the tab counts again.
 */
package promotion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.a.a.ClickDispatcher
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.databinding.GirlyPromotionFragmentBinding
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.WallpaperBaseFragment
import com.valvobex.wallpaper.misc.util.autoCleared
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class TabButtonHolder : WallpaperBaseFragment() {
    var binding: GirlyPromotionFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GirlyPromotionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logEvent(null, "girly", "tab_show")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // skipMemoryCache keeps this background bitmap out of Glide's memory cache, so it is
        // decoded again on each load.
        Glide.with(this)
            .load(R.drawable.bg_promotion_tab)
            .skipMemoryCache(true)
            .into(binding.bgIV)

        val listener = ClickDispatcher(this, 22)
        binding.root.setOnClickListener(listener)
        binding.promotionCta.setOnClickListener(listener)
    }
}
