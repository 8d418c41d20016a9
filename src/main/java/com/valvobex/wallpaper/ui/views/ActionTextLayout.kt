/*
 * Builds a compound widget of an icon and a title text by inflating layout_action_view into
 * itself, then styles it from XML attributes. The styled attributes set the text, its color and
 * size, an optional drawable to the right of the text, and the icon's background, size and
 * margins. The text's left padding is derived from the icon width so that the text begins next to
 * the icon. Clicks on the whole layout run actionLayoutClick, and startValueAnime hands a value
 * animation to startViewValueAnime, writing each animated value into the text by default.
 */
package com.valvobex.wallpaper.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleCoroutineScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.ScreenUtil
import com.valvobex.view.startViewValueAnime
import com.valvobex.wallpaper.R.styleable.attrIdsFirst
import app.databinding.FrameTextBinding

class ActionTextLayout @JvmOverloads
constructor(mContext: Context, attrs: AttributeSet? = null) : FrameLayout(mContext, attrs) {

    private val binding: FrameTextBinding

    init {
        // attachToRoot is false so the inflated root gets layout params generated by this
        // FrameLayout; it is then added explicitly as the first child.
        val layoutActionChat: View = LayoutInflater.from(mContext).inflate(R.layout.layout_action_view, this, false)
        addView(layoutActionChat)
        // Look up the child views, failing with the resource name of the first one that is missing
        val iconImage = layoutActionChat.findViewById<AppCompatImageView>(R.id.iv_action_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutActionChat.resources.getResourceName(R.id.iv_action_logo)
            )
        val titleText = layoutActionChat.findViewById<AppCompatTextView>(R.id.tv_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutActionChat.resources.getResourceName(R.id.tv_text)
            )
        // The inflated root must be a FrameLayout, otherwise this cast throws ClassCastException.
        binding = FrameTextBinding(layoutActionChat as FrameLayout, iconImage, titleText, 0)
        // attrIdsFirst is read by index: 7 right drawable, 9 text color, 10 text size, 8 text, 6
        // icon background, 5 and 0 icon width and height, and 3, 4, 2 and 1 icon margins.
        val array =
            mContext.obtainStyledAttributes(attrs, attrIdsFirst)

        val rightDrawable = array.getDrawable(7)

        // Color, size and text are applied only when set in XML, so otherwise the inflated
        // layout's own values stay; because of the hasValue check the fallback arguments are never
        // used.
        if (array.hasValue(9)) {
            val colorInt: Int = array.getColor(
                9, context.getColor(R.color.action_text_layout_color)
            )
            binding.titleText.setTextColor(colorInt)
        }

        if (array.hasValue(10)) {
            val textSize: Int = array.getDimensionPixelSize(
                10,
                context.resources.getDimensionPixelSize(R.dimen.action_text_layout_text_size)
            )
            binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        if (array.hasValue(8)) {
            val text = array.getString(8)
            binding.titleText.text = text
        }

        val backgroundDrawable = array.getDrawable(6)
        // The icon size falls back to 30dp wide and 32dp tall when unset, and each margin falls
        // back to 0.
        val width =
            array.getDimensionPixelSize(
                5,
                ScreenUtil.dpToPx(30).toInt()
            )
        val height =
            array.getDimensionPixelSize(
                0,
                ScreenUtil.dpToPx(32).toInt()
            )
        val top =
            array.getDimensionPixelSize(
                3,
                0
            )
        val left =
            array.getDimensionPixelSize(
                4,
                0
            )
        val right =
            array.getDimensionPixelSize(
                2,
                0
            )
        val bottom =
            array.getDimensionPixelSize(
                1,
                0
            )

        val lp: ViewGroup.MarginLayoutParams = binding.iconImage.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = width
        lp.height = height
        lp.setMargins(top, left, right, bottom)
        binding.iconImage.layoutParams = lp

        // recycle must come after the last read from the array; the drawables already taken out of
        // it stay usable afterwards.
        array.recycle()

        val padding = Rect()
        // The text's left padding stops 4dp short of the icon width, so with the default 30dp icon
        // the left padding is 26dp.
        val extraPadding = width - ScreenUtil.dpToPx(4).toInt()

        // Without a right drawable the text gets 10dp of right padding; with one, only 2dp is left
        // between the drawable and the edge.
        if (rightDrawable == null) {
            padding.set(
                extraPadding,
                0,
                ScreenUtil.dpToPx(10).toInt(), 0
            )
        } else {
            padding.set(
                extraPadding,
                0,
                ScreenUtil.dpToPx(2).toInt(), 0
            )
            // WithIntrinsicBounds sizes the drawable from its own intrinsic dimensions, so no
            // bounds need to be set beforehand.
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                rightDrawable,
                null
            )
        }

        binding.titleText.setPadding(
            padding.left,
            padding.top,
            padding.right,
            padding.bottom
        )
        binding.iconImage.background = backgroundDrawable

        // The lambda reads actionLayoutClick at click time, so assigning it after construction
        // takes effect; while it is null a click does nothing.
        setOnClickListener {
            actionLayoutClick?.invoke()
        }
    }

    fun setTextNumber(num: Int) {
        binding.titleText.text = num.toString()
    }

    fun setText(text: CharSequence) {
        binding.titleText.text = text
    }

    // Returns the icon view itself, so callers can change its image or animate it directly.
    fun getActionView(): ImageView =
        binding.iconImage

    fun getCurrentText(): String =
        binding.titleText.text.toString()

    fun startValueAnime(
        mLifecycleScope: LifecycleCoroutineScope,
        startValue: Int,
        endValue: Int,
        update: (num: String) -> Unit = { value: String -> setText(value) },
        finish: () -> Unit = {}
    ) {
        // DEFAULT_VALUE, which is 0, is passed as the long argument; each update converts the
        // animator's animatedValue to a string before handing it to update, and finish is passed
        // through unchanged.
        startViewValueAnime(
            mLifecycleScope, startValue, endValue, DEFAULT_VALUE.toLong(),
            { update(it.animatedValue.toString()) }, finish
        )
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    var actionLayoutClick: (() -> Unit)? = null
}
