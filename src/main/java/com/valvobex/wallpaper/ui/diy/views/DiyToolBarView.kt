/*
 * Inflates the DIY toolbar layout into this frame, wraps its child views in a NativeAdBinding and
 * wires four of them to ToolBarClickListener with indices 0 to 3. Those indices route taps to
 * onToolBarBack, onUndo, onRedo and onPreview on toolBarListener. XML attributes read once in init
 * set which views start visible and their first text, and showMoveLayer and actionText change them
 * later. binding is declared above init, so Kotlin builds it before init and both setters read it.
 */
package com.valvobex.wallpaper.ui.diy.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.databinding.NativeAdBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class DiyToolBarView(
    mContext: Context, set: AttributeSet?
) : FrameLayout(mContext, set, 0) {

    /**
     * Taps are dropped while this is null, because ToolBarClickListener calls it through ?.
     */
    var toolBarListener: ToolBarListener? = null

    /**
     * true shows callToActionText and sets iconImage to GONE, and false does the reverse. The
     * default assignment skips the setter, so init's attribute values hold until this is first
     * set.
     */
    var showMoveLayer: Boolean = false
        set(value) {
            field = value
            binding.callToActionText.isVisible = field
            binding.iconImage.isGone = !field
        }

    /**
     * Only this setter stores text here, while init writes nativeAdView's text directly, so the
     * getter returns the empty string until assigned.
     */
    var actionText: String = ""
        set(value) {
            field = value
            (binding.nativeAdView as TextView).text = value
        }

    private val binding: NativeAdBinding = run {
        // attachToRoot is false, so inflate returns the layout's own root, which is added by hand
        // and cast to ConstraintLayout.
        val root = LayoutInflater.from(mContext).inflate(R.layout.layout_diy_toolbar, this, false)
        addView(root)
        // Every child view of the toolbar layout is required
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )
        NativeAdBinding(
            root as ConstraintLayout,
            requireView<View>(R.id.fakeStatusBar),
            requireView<View>(R.id.fake_toolbar),
            requireView<AppCompatImageView>(R.id.iv_back),
            requireView<AppCompatImageView>(R.id.iv_move_down),
            requireView<AppCompatImageView>(R.id.iv_move_up),
            requireView<AppCompatTextView>(R.id.tv_diy_control),
            2
        )
    }

    val fakeStatusBarView: View
        get() = binding.cardView


    init {
        // Attribute 0 controls bodyText, 1 controls nativeAdView, 2 controls the callToActionText
        // and iconImage pair, and 3 supplies the text. Missing booleans default to visible.
        val typeArray =
            mContext.obtainStyledAttributes(set, com.valvobex.wallpaper.R.styleable.attrIdsSeventh)
        val showMenuMainView =
            typeArray.getBoolean(0, true)
        val showMVControlView =
            typeArray.getBoolean(2, true)
        val showActionView =
            typeArray.getBoolean(1, true)
        val nameTextString =
            typeArray.getString(3)
        typeArray.recycle()
        binding.bodyText.isVisible = showMenuMainView
        binding.callToActionText.isVisible = showMVControlView
        binding.iconImage.isVisible = showMVControlView
        binding.nativeAdView.isVisible = showActionView
        (binding.nativeAdView as TextView).text = nameTextString

        // Index 3 falls to ToolBarClickListener's else branch, which calls onPreview.
        binding.bodyText.setOnClickListener(ToolBarClickListener(this,
            DEFAULT_INDEX))
        binding.iconImage.setOnClickListener(ToolBarClickListener(this,
            1))
        binding.callToActionText.setOnClickListener(ToolBarClickListener(this,
            2))
        binding.nativeAdView.setOnClickListener(ToolBarClickListener(this,
            3))
    }

    companion object {
        /**
         * Base of the click indices, and the index that triggers onToolBarBack.
         */
        const val DEFAULT_INDEX = 0
    }
}
