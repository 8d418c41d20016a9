/*
 * Shows the check-in dialog: a grid of daily tasks, the coin balance and an icon that spins while
 * the dialog is resumed. The view model drives it through one-shot events that load or show the
 * check-in ad, close the dialog, or start a coin animation from a task to the balance. That
 * animation flies five coin images from the task's status icon to the balance coin, then counts
 * the balance text up to the new total. The binding is set in onCreateView, and the later
 * callbacks read it. On dismissal, an interstitial may be shown, by chance.
 */
package com.valvobex.wallpaper.ui.coins

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.CoinsBindingBase
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.view.move
import com.valvobex.wallpaper.ActivityTracker
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.misc.ad.AdPlacement2 as CheckInAd
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.config.RemoteConfig
import kotlin.random.Random
import tasks.TaskAdapter
import ui.coins.list.TaskItemViewHolder
import com.valvobex.view.hide
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.misc.report.coinExtra

class ContinuousCheckInDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so onViewCreated, onResume and the event observers all depend on
     * that having run first.
     */
    var viewBinding: CoinsBindingBase by autoCleared()
    private val viewModel: ContinuousCheckInViewModel by viewModels { getViewModelFactory() }

    /**
     * Non-null only between onResume and onPause, so a paused dialog keeps no endless animation
     * running.
     */
    private var rotationAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ContinuousCheckInDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewBinding = CoinsBindingBase.inflate(inflater, container, false).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return viewBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Shows the interstitial with the remotely configured percentage chance
        val prob = Random.nextInt(100)
        // A config value of "30" shows the ad when prob is 0 to 29, which is 30 draws in 100. An
        // empty value becomes 0, so the ad is never shown.
        val rate = RemoteConfig.getString("check_inter_show").ifEmpty { "0" }.toInt()
        if (prob < rate) {
            if (DetailEnterAd.isReady()) {
                // The ad goes to whatever ActivityTracker reports as the top activity. If there is
                // none, or it is not a ComponentActivity, nothing is shown.
                ActivityTracker.getTopActivity()?.let {
                    if (it is ComponentActivity) {
                        DetailEnterAd.show(it, false)
                    }
                }
            } else {
                // When the ad is not ready, this dismissal only attaches a listener and starts a
                // load; no ad is shown here.
                DetailEnterAd.addAdListener(CoinsAdCallback())
                DetailEnterAd.load(requireActivity())
            }
        }
    }

    override fun onPause() {
        rotationAnimator?.cancel()
        rotationAnimator = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the ad when today is not checked in yet, and reads whether one is ready.
        viewModel.refreshContinuousCheckInStatus()
        // Rebuilt on each resume, so the turn restarts from 0°. The linear interpolator with the
        // 10 000 ms duration gives one steady full turn every ten seconds.
        rotationAnimator = ObjectAnimator.ofFloat(viewBinding.checkInTime, "rotation", 0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10_000
            start()
        }
        // Uses 0 as the balance when the view model has not supplied one yet.
        AnalyticsLogger.logEvent(
            coinExtra(viewModel.coinBalance.value ?: 0),
            "continuous_dialog",
            "show"
        )
    }

    /**
     * Writes each animated value into the balance text. The isAdded check stops it touching the
     * binding once the fragment is detached.
     */
    fun startCheckedInAnimator(animation: ValueAnimator) {
        if (isAdded) {
            viewBinding.coinsTotal.text = animation.animatedValue.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colour 0 is fully transparent in ARGB.
        dialog?.window?.let { AppHelpers.setStatusBarColor(it, 0) }
        val lp = viewBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the toolbar down by the status bar height, so it is not drawn under a transparent
        // bar.
        lp.topMargin = AppHelpers.statusBarHeight()
        viewBinding.toolbar.layoutParams = lp
        // Shows the current balance at once; the count-up animation updates it later.
        viewBinding.coinsTotal.text = (viewModel.coinBalance.value ?: 0).toString()
        viewBinding.recyclerView.adapter = TaskAdapter(0)
        (viewBinding.recyclerView.layoutManager as? GridLayoutManager)?.apply {
            // The seventh day takes the space of two.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = if (position == 6) 2 else 1
            }
        }

        viewModel.fillContinuousCheckInRewardedAdEvent.observe(viewLifecycleOwner, EventObserver {
            CheckInAd.load(requireActivity())
        })

        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver {
            // Closing goes through navigation instead of dismiss(), so the navigation back stack
            // stays in step.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        })

        viewModel.showAdEvent.observe(viewLifecycleOwner, EventObserver {
            CheckInAd.show(requireActivity())
        })

        viewModel.startCheckedInAnimatorEvent.observe(viewLifecycleOwner, EventObserver { position ->
            val holder = viewBinding.recyclerView.findViewHolderForAdapterPosition(position) ?: return@EventObserver
            if (holder is TaskItemViewHolder) {
                // Centers of the checked task icon and the balance coin on screen
                val from = holder.getStatusIcon().run {
                    val location = IntArray(2)
                    getLocationOnScreen(location)
                    // getLocationOnScreen gives the top-left corner; adding half the size moves it
                    // to the centre.
                    location[0] += width / 2
                    location[1] += height / 2
                    location
                }
                val to = viewBinding.coinIV.run {
                    val location = IntArray(2)
                    getLocationOnScreen(location)
                    location[0] += width / 2
                    location[1] += height / 2
                    location
                }
                val iconWidth = holder.getStatusIcon().width
                // The five coins share the same start and end points, but their extra arguments
                // step from -w to +w. For a 40 px icon that is -40, -20, none, 20, 40.
                val minus = -iconWidth
                viewBinding.animIV.move(from, to, minus, minus)
                viewBinding.anim2IV.move(from, to, minus / 2, minus / 2)
                viewBinding.anim3IV.move(from, to)
                viewBinding.anim4IV.move(from, to, iconWidth / 2, iconWidth / 2)
                // Only the last coin's completion block starts the count-up, so it runs once.
                viewBinding.anim5IV.move(from, to, iconWidth, iconWidth) {
                    if (isAdded) {
                        viewBinding.anim5IV.hide()
                        val finalCoins = viewModel.coinBalance.value ?: 0
                        val rewardCoins = viewModel.continuousCheckInValue.value ?: 0
                        // Counts from the balance before the reward up to the balance after it.
                        // For example, balance 150 with reward 20 animates 130 to 150. This
                        // assumes the balance already includes the reward.
                        ValueAnimator.ofInt(finalCoins - rewardCoins, finalCoins)
                            .apply {
                                addUpdateListener {
                                    if (isAdded) {
                                        viewBinding.coinsTotal.text = it.animatedValue.toString()
                                    }
                                }
                                addListener(CoinsAnimatorListener(this@ContinuousCheckInDialogFragment, 0))
                            }
                            .start()
                    }
                }
            }
        })
    }
}
