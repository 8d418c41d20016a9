/*
 * Shows a full-screen dialog the user cannot cancel, which offers a new-user coin reward. When the
 * view model reports a successful claim, it counts the displayed balance up. newInstance packs the
 * source and coin count into the arguments. onViewCreated reads them, hands both to
 * CoinsViewModel2, then observes claimSuccess. On success it reveals the entry layout and animates
 * the title from the pre-reward balance. It calls updateCoins when that animation ends and sets
 * the "new_user_reward_claimed" fragment result carrying "value_claimed".
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.databinding.CoinsBaseBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import androidx.fragment.app.setFragmentResult

class NewUserRewardDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(source: String, coins: Int) = NewUserRewardDialogFragment().apply {
            arguments = bundleOf("source" to source, "value" to coins)
        }
    }

    var binding by autoCleared<CoinsBaseBinding>()

    private val viewModel: CoinsViewModel2 by viewModels {
        getViewModelFactory()
    }

    /**
     * Both are filled from the arguments in onViewCreated; until then they keep these initial
     * values.
     */
    private var rewardCount = 0
    private var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog frame, so the layout is drawn with the given theme
        // alone.
        setStyle(STYLE_NO_FRAME, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches and cancel are switched off, and BackKeyBlocker(0) is set as the key
        // listener.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setOnKeyListener(
            BackKeyBlocker(0)
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CoinsBaseBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.setLifecycleOwner(viewLifecycleOwner)
        // Resets claimed to false each time the view is created, so the layout starts unclaimed.
        viewModel.claimed.value = false

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so source already holds the argument value when this
        // is logged.
        AnalyticsLogger.logEvent(
            bundleOf("source" to source),
            "new_reward_dialog",
            "show"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.let {
            // Status bar color 0 is fully transparent; the entry layout is pushed down by the
            // status bar height so the bar does not cover it.
            AppHelpers.setStatusBarColor(it, 0)
        }

        (binding.mEntryLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = AppHelpers.statusBarHeight()
            binding.mEntryLayout.layoutParams = this
        }

        binding.apply {
            // Shows the balance as it stands now, or 0 if it is not loaded yet.
            mTitleText.text =
                (this@NewUserRewardDialogFragment.viewModel.coinsBalance.value ?: 0).toString()
            // The arguments must be read before the viewModel block below, which hands rewardCount
            // and source on. A missing "value" gives a reward of 0.
            rewardCount = arguments?.getInt("value", 0) ?: 0
            source = arguments?.getString("source", "") ?: ""
            mContentText.text =
                getString(R.string.special_reward_count, rewardCount)
        }

        viewModel.apply {
            rewardEvent.value = rewardCount
            this.source = this@NewUserRewardDialogFragment.source

            // Observed with viewLifecycleOwner, so updates stop once the view is destroyed.
            claimSuccess.observe(viewLifecycleOwner, EventObserver {
                binding.apply {
                    mEntryLayout.visibility = View.VISIBLE
                    // For example, a balance of 150 and a rewardCount of 50 animate the title from
                    // 100 to 150.
                    val currentValue =
                        this@NewUserRewardDialogFragment.viewModel.coinsBalance.value ?: 0
                    // Counts up from the balance before the reward to the current balance
                    ValueAnimator.ofInt(
                        currentValue - rewardCount,
                        currentValue
                    )
                        .apply {
                            addUpdateListener {
                                binding.mTitleText.text = (it.animatedValue as Int).toString()
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    // Called only once the count-up has finished.
                                    this@NewUserRewardDialogFragment.viewModel.updateCoins(rewardCount)
                                }
                            })
                            // Then the dialog fades out and closes.
                            addListener(CoinsAnimatorListener(this@NewUserRewardDialogFragment, 1))
                            start()
                        }
                    // The result is set right after the animation starts, not when it ends, so
                    // listeners receive rewardCount while the count-up is still running.
                    this@NewUserRewardDialogFragment.setFragmentResult(
                        "new_user_reward_claimed",
                        bundleOf("value_claimed" to rewardCount)
                    )
                }
            })
        }
    }
}
