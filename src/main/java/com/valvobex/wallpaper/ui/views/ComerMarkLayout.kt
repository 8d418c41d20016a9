/*
 * A FrameLayout that shows a background, a logo, a number badge, a state icon and a loading bar,
 * choosing which are visible by an integer state. updateBadge turns a count into badge text and
 * picks state 0 or 2. updateContent and both badge styling helpers end in that call. Taps report
 * the current state to onComerMakeClickListener. playShakeAnimation animates only the logo.
 */
package com.valvobex.wallpaper.ui.views

import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import databinding.LayoutComerMarkBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.R.styleable
import com.valvobex.view.gone
import com.valvobex.view.show

class ComerMarkLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Fallback state icon size in pixels, from 30 dp.
         */
        val defaultSize = ScreenUtil.dpToPx(30).toInt()

        @JvmStatic
        fun setHighlightBadge(layout: ComerMarkLayout, number: Int, @ColorRes textColor: Int) = layout.run {
            binding.tvMarkNumber.setTextColor(ContextCompat.getColor(context, textColor))
            binding.tvMarkNumber.setBackgroundResource(R.drawable.bg_shape_corners_8_solid_ffffff)
            updateBadge(number)
        }
    }

    private val binding = LayoutComerMarkBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_comer_mark, this, false).also(this::addView)
    )

    var onComerMakeClickListener: ((state: Int) -> Unit)? = null

    private var currentState = 0

    init {
        val actionTypedArray = context.obtainStyledAttributes(attrs, styleable.attrIdsFourth)
        val comerBg = actionTypedArray.getDrawable(2)
        val comerLogo = actionTypedArray.getDrawable(4)
        val comerMakeState = actionTypedArray.getDrawable(3)
        // Width comes from index 1 and height from index 0, and each falls back to defaultSize on
        // its own.
        val comerMakeIconWidth = actionTypedArray.getDimensionPixelSize(1, defaultSize)
        val comerMakeIconHeight = actionTypedArray.getDimensionPixelSize(0, defaultSize)
        actionTypedArray.recycle()
        binding.ivComerBg.background = comerBg
        binding.ivContentLogo.setImageDrawable(comerLogo)
        binding.ivMarkState.setImageDrawable(comerMakeState)
        // Here LayoutParams is FrameLayout.LayoutParams, so the state icon's parent in the layout
        // must supply that type.
        binding.ivMarkState.updateLayoutParams<LayoutParams> {
            width = comerMakeIconWidth
            height = comerMakeIconHeight
        }
        binding.root.setOnClickListener {
            onComerMakeClickListener?.invoke(currentState)
        }
        // Starts in the default state, showing only the background and the logo.
        setState(0)
    }

    fun updateBadge(number: Int, prefix: String = "+") {
        // The local currentState shadows the property. For example, 0 or -3 gives "" and state 0,
        // 150 gives "99+" and state 2 with the prefix ignored, and 7 gives "+7" and state 2.
        val (text, currentState) = if (number <= 0) {
            "" to 0
        } else if (number >= 100) {
            "99+" to 2
        } else {
            "$prefix$number" to 2
        }
        binding.tvMarkNumber.text = text
        // State 0 hides the badge, so its emptied text is not seen.
        setState(currentState)
    }

    /** Shows [logo] (described by [label]) with the [number] badge. */
    fun updateContent(@DrawableRes logo: Int, @StringRes label: Int, number: Int) {
        binding.ivContentLogo.setImageResource(logo)
        binding.ivContentLogo.contentDescription = context.getString(label)
        updateBadge(number)
    }

    /**
     * The logo first scales down and back over 300 ms. Then it rotates through the listed angles,
     * played twice because repeatCount is 1, for about 900 ms in all.
     */
    fun playShakeAnimation() {
        val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0F, 0.8F, 0.6F, 0.8F, 1.0F)
        val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0F, 0.8F, 0.6F, 0.8F, 1.0F)
        val scaleXYAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.ivContentLogo, scaleX, scaleY)
        scaleXYAnimator.duration = 300L
        val rotationAnimator = ObjectAnimator.ofFloat(
            binding.ivContentLogo, "rotation", -15f, 15f, -5f, 5f, 0f
        ).apply {
            duration = 300L
            repeatCount = 1
        }
        val animatorSet = AnimatorSet()
        animatorSet.setTarget(binding.ivContentLogo)
        // An interpolator set on the AnimatorSet applies to both child animators, so the keyframes
        // advance at an even pace.
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.addListener(object : AnimatorListenerAdapter() {

        })
        // The rotation starts only after the scale animation ends.
        animatorSet.play(scaleXYAnimator).before(rotationAnimator)
        animatorSet.start()
    }

    // 2 shows the number badge, 4 the state icon, 8 only the loading bar;
    // any other state shows just the background and the logo.
    fun setState(state: Int) {
        currentState = state
        when (state) {
            2 -> {
                binding.ivMarkState.gone()
                binding.loadingBar.gone()
                binding.ivComerBg.show()
                binding.ivContentLogo.show()
                binding.tvMarkNumber.show()
            }
            4 -> {
                binding.loadingBar.gone()
                binding.tvMarkNumber.gone()
                binding.ivComerBg.show()
                binding.ivContentLogo.show()
                binding.ivMarkState.show()
            }
            8 -> {
                binding.tvMarkNumber.gone()
                binding.ivMarkState.gone()
                binding.ivComerBg.gone()
                binding.ivContentLogo.gone()
                binding.loadingBar.show()
            }
            else -> {
                binding.tvMarkNumber.gone()
                binding.ivMarkState.gone()
                binding.loadingBar.gone()
                binding.ivComerBg.show()
                binding.ivContentLogo.show()
            }
        }
    }

    fun getCurrentState() = currentState

    fun setDefaultStyleBridgeText(number: Int) {
        // Same flow as setHighlightBadge, but with the orange background and a fixed color
        // resource.
        binding.tvMarkNumber.setTextColor(ContextCompat.getColor(context, R.color.comer_bridge_text_color))
        binding.tvMarkNumber.setBackgroundResource(R.drawable.bg_shape_corners_8_solid_f6aa39)
        updateBadge(number)
    }
}
