/*
 * Shows a subscription screen where the view model's plan list fills a RecyclerView adapter, and
 * the purchase state switches between a result view and the plan list with its call-to-action. The
 * "source" extra read in onCreate tags the analytics events sent on show and close. A completed
 * purchase that came from "theme" returns RESULT_OK and closes. The continue button pulses through
 * an endlessly repeating scale animation registered with the lifecycle.
 */
package com.valvobex.wallpaper.ui.subscribe

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.databinding.SubscribeActivityBinding
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.util.LifecycleAnimator
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import androidx.transition.getViewModelFactory
import androidx.transition.showToast

class SubscribeActivity : BaseActivity<SubscribeActivityBinding>() {

    internal val viewModel: SubscriptionViewModel by viewModels { getViewModelFactory() }

    override fun createBinding(): SubscribeActivityBinding {
        return SubscribeActivityBinding.inflate(layoutInflater)
    }

    /**
     * Set in onCreate from the "source" intent extra, or "unknown" when it is absent; read when a
     * purchase completes and on every analytics event.
     */
    internal lateinit var source: String

    /**
     * Assigned in initData; the subsConfig observer writes into it, so initData has to run before
     * that observer first fires.
     */
    internal lateinit var adapter: SubscribeAdapter

    override fun initObserves() {
        viewModel.subsConfig.observe(this) {
            // Each emission replaces the whole list and redraws every row, rather than merging
            // with the rows already shown.
            adapter.subsList.clear()
            adapter.subsList.addAll(it)
            adapter.notifyDataSetChanged()
        }

        viewModel.buyState.observe(this) {
            binding.resultGroup.visibility = if (it) View.VISIBLE else View.GONE
            binding.subsRV.visibility = if (it) View.GONE else View.VISIBLE
            binding.ctaGroup.visibility = if (it) View.GONE else View.VISIBLE

            // Only purchases opened from "theme" close the screen; for any other source the result
            // group stays visible.
            if (it && source == "theme") {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        viewModel.message.observe(this, EventObserver {
            showToast(it)
        })
        binding.closeIV.setOnClickListener {
            finish()
        }
        binding.continueLayout.setOnClickListener(SubscribeClickListener(this, 1))

        lifecycle.addObserver(viewModel.billingRepository)

        // Each axis scales 1 → 0.9 → 1 linearly over 1300 ms and repeats without end.
        val animator = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.continueLayout, "scaleX", 1f, 0.9f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                },
                ObjectAnimator.ofFloat(binding.continueLayout, "scaleY", 1f, 0.9f, 1f).apply {
                    repeatCount = ValueAnimator.INFINITE
                }
            )
            duration = 1300
            interpolator = LinearInterpolator()
        }
        lifecycle.addObserver(LifecycleAnimator(animator))
    }

    override fun initData() {
        adapter = SubscribeAdapter(viewModel)
        binding.subsRV.adapter = adapter
        binding.subsRV.itemAnimator = null
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on the first focus gain only, after layout has produced real view sizes.
        if (hasFocus && !hasScrolled) {
            hasScrolled = true
            val scrolledHeight = binding.scrollView.height
            // This is the list's vertical midpoint. With top 400 and bottom 1600 it is 1000; with
            // a scroll view 800 tall, the view scrolls by 200, so the midpoint sits at the bottom
            // edge.
            val rvHeight = binding.subsRV.run {
                bottom + top
            } / 2
            val scrollY = rvHeight - scrolledHeight
            if (scrollY > 0) {
                binding.scrollView.scrollTo(0, scrollY)
            }
        }
    }

    private var hasScrolled: Boolean = false

    companion object {
        val requestCode = 0

        fun startSubscribeActivity(activity: FragmentActivity, source: String) = retrofit2.a.openSubscribe(activity, source)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)

        AppHelpers.setStatusBarColor(this, 0)

        source = intent?.getStringExtra("source") ?: "unknown"
        viewModel.analyticsParams.putString("source", source)
        logDebugEvent(source, "show")
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebugEvent(source, "close")
    }

    /**
     * Sends a "subs_page" event with the given param, such as "show" or "close", and a bundle
     * holding the source.
     */
    private fun logDebugEvent(source: String, param: String) {
        AnalyticsLogger.logEvent(
            bundleOf(
                "source" to source
            ), "subs_page", param
        )
    }
}
