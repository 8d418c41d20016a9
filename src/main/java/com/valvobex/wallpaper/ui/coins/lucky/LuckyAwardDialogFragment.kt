/*
 * Shows a dialog that cannot be cancelled, with the coin balance, the reward amount and an
 * optional spin-again button. Callers set coins, luckyReward, canSpinAgain and listener before the
 * view is created, because onViewCreated reads them once to fill the layout. The buttons hand off
 * to LuckyAwardClickListener, which reports the chosen action to listener.
 */
package com.valvobex.wallpaper.ui.coins.lucky

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import callback.LuckyAwardListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import app.databinding.DialogFragmentLuckyAwardBinding
import com.valvobex.wallpaper.misc.util.autoCleared

class LuckyAwardDialogFragment : BaseDialogFragment() {

    companion object

    var listener: LuckyAwardListener? = null

    var coins: Int = 0

    var luckyReward: Int = 0

    /**
     * Assigned in onCreateView and read in onViewCreated, so it belongs to the view's lifetime and
     * not the fragment's.
     */
    var binding: DialogFragmentLuckyAwardBinding by autoCleared()

    /**
     * When false, onViewCreated hides the spin-again button with GONE, so it takes no space.
     */
    var canSpinAgain: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the layout is inflated, because window features must be set before
        // content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val viewBinding =
            DialogFragmentLuckyAwardBinding.inflate(inflater, container, false)
        binding = viewBinding
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, once the dialog exists. Back presses and outside touches cannot close
        // it, and the attached CancelListener takes no action.
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnCancelListener(CancelListener(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            coinLayout.setBalanceText(coins.toString())
            tvAwardText.text = getString(R.string.lucky_award_text, luckyReward.toString())
            flAgain.visibility = if (canSpinAgain) View.VISIBLE else View.GONE
            // Code 0 makes the OK button report 1, and code 1 makes spin-again report 2.
            tvAwardOk.setOnClickListener(LuckyAwardClickListener(this@LuckyAwardDialogFragment, 0))
            flAgain.setOnClickListener(LuckyAwardClickListener(this@LuckyAwardDialogFragment, 1))
        }
    }
}
