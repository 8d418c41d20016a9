/*
 * A FrameLayout that inflates a layout holding an icon, a text inside a container and a loading
 * bar, and switches between them by an integer state. The constructor reads styled attributes to
 * size and fill the icon and to style the text, then calls setState(4). A tap on the inflated root
 * passes currentState to onButtonClickListener, so the caller learns which mode was tapped. The
 * color, size and background properties apply only non-zero values and leave the views untouched
 * otherwise.
 */
package com.valvobex.wallpaper.ui.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import databinding.LayoutActionAdTextBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.R.styleable
import com.valvobex.view.gone
import com.valvobex.view.show

class ActionTextStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Fallback icon width and height in pixels, from 25 dp, used when those attributes are
         * missing.
         */
        val defaultSize = ScreenUtil.dpToPx(25).toInt()
    }

    /**
     * The layout is inflated without attaching and then added through also, so bind receives the
     * inflated root itself.
     */
    private val binding = LayoutActionAdTextBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_action_ad_text, this, false).also(this::addView)
    )

    /**
     * Invoked with the state held at click time, not the state at registration.
     */
    var onButtonClickListener: ((state: Int) -> Unit)? = null

    /**
     * Assigning this directly changes no visibility; setState sets it and updates the views
     * together.
     */
    var currentState = 0

    /**
     * A zero value is stored but not applied, so fully transparent black cannot be set through
     * this property.
     */
    var textColor: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.tvText.setTextColor(value)
            }
        }

    /**
     * The single-argument setTextSize uses scaled pixels, unlike the constructor, which sets the
     * size in raw pixels.
     */
    var textSize: Float = 0f
        set(value) {
            field = value
            if (value != 0f) {
                binding.tvText.setTextSize(value)
            }
        }

    /**
     * Zero means no resource and leaves the current background in place.
     */
    var backgroundRes: Int = 0
        set(value) {
            field = value
            if (value != 0) {
                binding.llTextAction.setBackgroundResource(value)
            }
        }

    init {
        val actionTypedArray = context.obtainStyledAttributes(attrs, styleable.attrIdsSecond)
        // Icon size and margin are applied only when index 3 is present, and index 0 falls back to
        // defaultSize only in that case.
        if (actionTypedArray.hasValue(3)) {
            val iconWidth = actionTypedArray.getDimensionPixelSize(3, defaultSize)
            val iconHeight = actionTypedArray.getDimensionPixelSize(0, defaultSize)
            val iconBottomMargin = actionTypedArray.getDimensionPixelSize(1, 0)
            binding.ivAction.updateLayoutParams<LinearLayout.LayoutParams> {
                width = iconWidth
                height = iconHeight
            }
            binding.ivAction.updateLayoutParams<LinearLayout.LayoutParams> {
                bottomMargin = iconBottomMargin
            }
        }
        if (actionTypedArray.hasValue(2)) {
            binding.ivAction.setImageDrawable(actionTypedArray.getDrawable(2))
        }
        // A missing attribute yields null, and assigning it below removes any background set in
        // the layout file.
        val actionTextBackground = actionTypedArray.getDrawable(4)
        val actionText = actionTypedArray.getText(5)
        val actionTextColor = actionTypedArray.getColor(6, Color.WHITE)
        // The default is 16 sp converted with the system scaled density, for example 32 px at a
        // density of 2.0, and it is applied below as raw pixels so it is not scaled twice.
        val actionTextSize = actionTypedArray.getDimensionPixelSize(
            8,
            (16f * Resources.getSystem().displayMetrics.scaledDensity).toInt()
        )
        val actionTextBottomMargin = actionTypedArray.getDimensionPixelSize(7, 0)
        // Every read happens before this call, because the array must not be used after it is
        // recycled.
        actionTypedArray.recycle()
        binding.llTextAction.background = actionTextBackground
        binding.tvText.apply {
            text = actionText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize.toFloat())
            setTextColor(actionTextColor)
            updateLayoutParams<LinearLayout.LayoutParams> {
                bottomMargin = actionTextBottomMargin
            }
        }
        // The listener sits on the inflated root, not on this view.
        binding.root.setOnClickListener {
            onButtonClickListener?.invoke(currentState)
        }
        setState(4)
    }

    // 2 shows only the loading bar, 4 shows only the text, any other state shows text and icon.
    fun setState(state: Int) {
        currentState = state
        when (state) {
            2 -> {
                binding.tvText.gone()
                binding.ivAction.gone()
                binding.llTextAction.gone()
                binding.loadingBar.show()
            }
            4 -> {
                binding.ivAction.gone()
                binding.loadingBar.gone()
                binding.tvText.show()
                binding.llTextAction.show()
            }
            else -> {
                binding.tvText.show()
                binding.ivAction.show()
                binding.llTextAction.show()
                binding.loadingBar.gone()
            }
        }
    }

    fun getButtonText(): CharSequence? = binding.tvText.text

    fun setButtonText(text: CharSequence?) {
        binding.tvText.text = text
    }

    /**
     * Changes only the icon, and a later setState call overrides it.
     */
    fun setActionAdVisible(visible: Boolean) {
        binding.ivAction.isVisible = visible
    }

    fun getCurrentBavState() = currentState
}
