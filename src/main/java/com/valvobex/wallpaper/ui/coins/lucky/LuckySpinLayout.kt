/*
 * Provides a spin button view whose look is chosen by a numeric state: 11 shows the countdown, 13
 * the loading bar, 14 a plain spin button, and any other value a spin button with an ad icon. A
 * click passes the current state to onSpinClick, so the host decides what to do from it.
 * startCountDown starts a LuckyCountDownTimer and shows the countdown. As a lifecycle observer,
 * the view tracks stopped and resumePending, handles a pending finish on resume, and cancels the
 * timer on destroy.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.databinding.LayoutLuckySpinBinding
import com.valvobex.view.hide
import com.valvobex.view.show
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class LuckySpinLayout(mContext: Context, attrs: AttributeSet?) :
    FrameLayout(mContext, attrs, 0), LifecycleEventObserver {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout.
     */
    val binding = LayoutLuckySpinBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * Starts at 12, which falls into setState's else branch and shows the spin button with the ad
     * icon.
     */
    var spinState = 12
    var onSpinClick: ((Int) -> Unit)? = null
    var countDownTimer: LuckyCountDownTimer? = null
    /**
     * Set to true on stop and destroy, and back to false on create and resume.
     */
    var stopped: Boolean = false
    /**
     * When true, the next ON_RESUME resets the button to state 12 and calls onCountDownFinish
     * once. It is cleared on create.
     */
    var resumePending: Boolean = false
    var onCountDownFinish: (() -> Unit)? = null

    init {
        binding.root.setOnClickListener {
            onSpinClick?.invoke(spinState)
        }
        setState(12)
    }

    fun setState(state: Int) {
        spinState = state
        when (state) {
            // countdown text shown
            11 -> {
                binding.tvSpinTime.show()
                binding.ivSpinAd.hide()
                binding.loadingBar.hide()
                binding.ivSpinBg.apply {
                    setBackgroundResource(R.drawable.bg_lucky_countdown)
                    this.show()
                }
                // The root stays clickable during the countdown, so a tap still reaches
                // onSpinClick with state 11.
                binding.root.isClickable = true
            }
            // loading bar shown, not clickable
            13 -> {
                binding.tvSpinTime.hide()
                binding.ivSpinAd.hide()
                binding.ivSpinBg.hide()
                binding.loadingBar.show()
                binding.root.isClickable = false
            }
            // spin button without the ad icon
            14 -> {
                binding.tvSpinTime.hide()
                binding.loadingBar.hide()
                binding.ivSpinBg.apply {
                    setBackgroundResource(R.drawable.bg_lucky_spin_button)
                    this.show()
                }
                binding.ivSpinAd.hide()
                binding.root.isClickable = true
            }
            // spin button with the ad icon
            else -> {
                binding.tvSpinTime.hide()
                binding.loadingBar.hide()
                binding.ivSpinBg.apply {
                    setBackgroundResource(R.drawable.bg_lucky_spin_button)
                    this.show()
                }
                binding.ivSpinAd.show()
                binding.root.isClickable = true
            }
        }
    }

    fun startCountDown(remainingTimeInMill: Long) {
        // A negative remaining time is ignored, but zero still starts a timer.
        if (remainingTimeInMill < 0) return
        // Prevents a second timer while the countdown text is on screen. isShown is also false
        // when an ancestor is hidden or the view is detached, so a new timer can start in that
        // case.
        if (binding.tvSpinTime.isShown) return
        countDownTimer = LuckyCountDownTimer(this, remainingTimeInMill).also { it.start() }
        setState(11)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                stopped = false
                resumePending = false
            }
            Lifecycle.Event.ON_STOP -> {
                stopped = true
            }
            Lifecycle.Event.ON_RESUME -> {
                stopped = false
                // The flag is cleared before the reset, so the finish callback fires once per
                // pending flag.
                if (resumePending) {
                    resumePending = false
                    setState(12)
                    onCountDownFinish?.invoke()
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                stopped = true
                // Only the timer currently held in countDownTimer is cancelled.
                countDownTimer?.cancel()
            }
            else -> Unit
        }
    }
}
