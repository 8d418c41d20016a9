/*
 * A LinearLayout that inflates a title, a verify button and a loading indicator, and shows one of
 * three control states picked by updateState. Tapping the button or anywhere on the root calls
 * onTryUnlockListener. The caller then moves the view through updateState and, when finished, may
 * call startCloseAnim to fade it out. setVisibility(VISIBLE) restores full alpha, so a faded view
 * is opaque again the next time it is shown.
 */
package com.valvobex.wallpaper.ui.detail.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import app.databinding.LayoutMysteryWallpaperBinding
import com.valvobex.view.hide
import com.valvobex.view.show

class MysteryWallpaperView : LinearLayout {
    private val binding: LayoutMysteryWallpaperBinding
    /**
     * Holds the last value passed to updateState; the constructor applies 256, which falls into
     * the else branch and shows the verify button.
     */
    var changeState: Int = 256
    var onTryUnlockListener: (() -> Unit)? = null

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs, 0){
        binding = LayoutMysteryWallpaperBinding.inflate(LayoutInflater.from(mContext), this, true)
        // Only the height is used: the title gets 32% of it, e.g. 2400 px gives 768 px.
        val size = Size(ScreenUtil.getScreenWidth(), ScreenUtil.getScreenHeight(mContext))
        binding.tvMysteryTitle.updateLayoutParams<ViewGroup.LayoutParams> {
            height = (size.height * 0.32f).toInt()
        }
        binding.btnMysteryVerify.setOnClickListener {
            // The listener is read at click time, so it can be assigned after construction.
            onTryUnlockListener?.invoke()
        }
        binding.root.setOnClickListener {
            onTryUnlockListener?.invoke()
        }
        updateState(256)
    }

    // 258: unlocking in progress, 272: controls hidden, any other state: verify button shown
    fun updateState(state: Int){
        changeState = state
        when(state){
            258 ->{
                binding.mysteryUnlockLoading.show()
                binding.btnMysteryVerify.hide()
            }
            272 ->{
                binding.mysteryUnlockLoading.hide()
                binding.btnMysteryVerify.hide()
            }
            else ->{
                binding.mysteryUnlockLoading.hide()
                binding.btnMysteryVerify.show()
            }
        }
    }

    // Fades the view out over one second.
    fun startCloseAnim(
        start: () -> Unit = {},
        end: () -> Unit,
    ){
        // Only alpha changes here, not visibility, so the view stays laid out and clickable at
        // alpha 0 until setVisibility resets it.
        val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        animator.duration = 1000L
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                start()
            }

            override fun onAnimationEnd(animation: Animator) {
                end()
            }
        })
        animator.start()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs after XML attributes are applied, so this background replaces any set in the
        // layout.
        setBackgroundResource(R.drawable.bg_shape_valvobex_mystery_detail)

    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Only VISIBLE resets alpha, undoing the fade left by startCloseAnim.
        if (visibility == VISIBLE){
            alpha = 1f
        }
    }
}
