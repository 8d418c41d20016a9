/*
 * Shows the puzzle-complete reward dialog: it reads PuzzleCompleteArgs from the fragment
 * arguments, fills in the coin balance, the unlocked image, the grade and the reward, and pulses
 * the action button. Two events from the activity-scoped PuzzleViewModel reset the button and
 * animate the balance. Clicks return "continue" or "get_rewards" to the host as a fragment result
 * under "puzzle_request_code" and log analytics. The action button works in two phases: its first
 * click credits the reward, and later clicks ask for more rewards.
 */
package com.valvobex.wallpaper.ui.puzzle.complete

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.core.net.toUri
import analytics.Analytics
import databinding.DialogPuzzleCompleteBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.report.report
import com.bumptech.glide.Glide
import com.valvobex.util.LifecycleAnimator
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.args.PuzzleCompleteArgs
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.coins.lucky.CancelListener
import com.valvobex.wallpaper.ui.puzzle.PuzzleViewModel
import com.valvobex.view.show
import com.valvobex.wallpaper.misc.util.autoCleared

class PuzzleCompleteDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The args go under "arguments_args", the key onViewCreated reads back. A null args skips
         * the view setup and every analytics call that needs it.
         */
        fun newInstance(args: PuzzleCompleteArgs?) =
            PuzzleCompleteDialogFragment().apply { arguments = bundleOf("arguments_args" to args) }
    }

    /**
     * Scoped to the host activity, so events posted by the activity or its other fragments reach
     * this dialog.
     */
    private val viewModel by activityViewModels<PuzzleViewModel>()

    private var binding by autoCleared<DialogPuzzleCompleteBinding>()

    var args: PuzzleCompleteArgs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogPuzzleCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            // With cancelling and outside touches both turned off, the buttons below are the
            // intended way to leave the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnCancelListener(CancelListener(3))
        }
        args =
            arguments?.getParcelable("arguments_args")

        args?.let {
            binding.coinLayout.setBalanceText(it.totalCoin.toString())
            // The card takes the screen's ratio, so the unlocked image is shown with the screen's
            // proportions.
            val screenRatio = ScreenUtil.getScreenRatio(requireContext())
            binding.cardUnlock.ratio = screenRatio
            // skipMemoryCache(true) keeps this decoded image out of Glide's memory cache.
            Glide.with(requireActivity())
                .load(it.imgUri.toUri())
                .skipMemoryCache(true)
                .into(binding.ivUnlockImage)

            binding.tvGrade.text = it.grade.toString()

            binding.tvCoin.text = getString(R.string.value, it.rewardCoin)

            // The pulse is registered as an observer on this fragment's lifecycle rather than
            // started directly.
            lifecycle.addObserver(
                LifecycleAnimator(
                    AnimatorSet().apply {
                        // Both axes scale 1 → 0.9 → 1 together. repeatCount -1 is
                        // ValueAnimator.INFINITE, and the set's 1300 ms duration is applied to
                        // each child, so the button pulses evenly without end.
                        playTogether(
                            ObjectAnimator.ofFloat(
                                binding.actionAdView, "scaleX", 1f, 0.9f, 1f
                            ).apply {
                                repeatCount = -1
                            },
                            ObjectAnimator.ofFloat(
                                binding.actionAdView, "scaleY", 1f, 0.9f, 1f
                            ).apply {
                                repeatCount = -1
                            },
                        )
                        duration = 1300L
                        interpolator = LinearInterpolator()
                    }
                )
            )
        }

        // The pair's first and second values go to startValueAnime as its two values. The button
        // is reset to the "get more" text in state 0.
        viewModel.loopCompleteTwoPoint.observe(this, EventObserver {
            binding.actionAdView.apply {
                setButtonText(getString(R.string.puzzle_complete_get_more))
                setState(0)
            }
            binding.coinLayout.startValueAnime(lifecycleScope, it.first, it.second)
        })

        viewModel.layoutState.observe(this, EventObserver { state ->
            binding.actionAdView.setState(state)
        })

        binding.coinLayout.coinLayoutClick = {

        }

        // Only posts the result and logs; this handler does not dismiss the dialog itself.
        binding.tvContinue.setOnClickListener {
            setFragmentResult(
                "puzzle_request_code",
                bundleOf("puzzle_result_code" to "continue")
            )
            args?.apply {
                Analytics.logEvent(
                    puzzleExtra,
                    "puzzle_reward",
                    "continue_click"
                )
            }
        }
        // Whether tvContinue is shown is the phase flag. Before it is shown, a click runs the
        // balance animation, and that animation's callback reveals tvContinue. After that, each
        // click sets state 2 and requests more rewards.
        binding.actionAdView.onButtonClickListener = {
            if (binding.tvContinue.isShown) {
                binding.actionAdView.setState(2)
                setFragmentResult(
                    "puzzle_request_code",
                    bundleOf("puzzle_result_code" to "get_rewards")
                )
                args?.apply {
                    Analytics.logEvent(
                        puzzleExtra,
                        "puzzle_reward",
                        "get_more_click"
                    )
                }
            } else {
                // For example, with totalCoin 100 and rewardCoin 20 the call gets 100, 20 and
                // 200L. A null args passes 0 and 0.
                binding.coinLayout.startAnimeBalance(
                    lifecycleScope,
                    args?.totalCoin ?: 0,
                    args?.rewardCoin ?: 0,
                    200L
                ) {
                    // Showing tvContinue here moves later clicks into the "get_rewards" branch
                    // above.
                    binding.tvContinue.show()
                    binding.actionAdView.apply {
                        setButtonText(getString(R.string.puzzle_complete_get_more))
                        setState(0)
                        clearAnimation()
                    }
                }
                args?.apply {
                    Analytics.logEvent(
                        puzzleExtra,
                        "puzzle_reward",
                        "get_rewards_click"
                    )
                }
            }
        }

        // Runs once per view creation, after all listeners are set, and only when args were found.
        args?.run {
            // The "show" event is sent through both Analytics and the report log with the same
            // values.
            Analytics.logEvent(
                puzzleExtra,
                "puzzle_reward",
                "show"
            )
            report("puzzle_reward", "show", puzzleExtra)
        }
    }
}
