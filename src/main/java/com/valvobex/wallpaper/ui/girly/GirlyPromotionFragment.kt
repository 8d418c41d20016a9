/*
 * Shows a promotion screen whose background image is loaded with Glide after the view is inflated.
 * Taps on the root view or on the call-to-action button both go to one shared
 * GirlyPromotionClickListener. A show event is reported each time the fragment resumes.
 */
package com.valvobex.wallpaper.ui.girly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.GirlyPromotionFragmentBinding
import com.valvobex.wallpaper.misc.report.reportGirlyTabShow
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment
import com.valvobex.wallpaper.misc.util.autoCleared

class GirlyPromotionFragment : LogLifecycleFragment() {

    var binding: GirlyPromotionFragmentBinding by autoCleared()
        private set


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigned before returning so that onViewCreated can read binding; attachToParent is
        // false because the fragment manager adds the root itself.
        binding = GirlyPromotionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reported in onResume rather than onViewCreated, so it fires again each time the fragment
        // comes back to the foreground.
        reportGirlyTabShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // skipMemoryCache keeps this background out of Glide's memory cache, so it is decoded
        // again on each view creation.
        Glide.with(this)
            .load(R.drawable.bg_girly_promotion)
            .skipMemoryCache(true)
            .into(binding.bgIV)

        val clickListener = GirlyPromotionClickListener(this)
        binding.root.setOnClickListener(clickListener)
        binding.promotionCta.setOnClickListener(clickListener)
    }
}
