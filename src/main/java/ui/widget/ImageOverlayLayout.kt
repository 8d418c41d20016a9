/*
 * RelativeLayout that holds one ImageView, created by every constructor, filling the layout and
 * centered in it. destroy clears the drawable and detaches the view, and mainImage gives callers
 * direct access to it.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class ImageOverlayLayout : RelativeLayout {
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Runs from each constructor, so imageView is always set before mainImage or destroy can be
     * used.
     */
    private fun initView(context: Context) {
        imageView = ImageView(context)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.addRule(CENTER_IN_PARENT)
        imageView.layoutParams = params
        imageView.adjustViewBounds = true
        addView(imageView)
        requestLayout()
    }

    /**
     * Clears the drawable first, so the image is no longer referenced even after the view is
     * detached. The parent check lets a second call skip removeView once the view is already
     * detached. imageView itself stays assigned afterward.
     */
    fun destroy() {
        imageView.setImageDrawable(null)
        if (imageView.parent != null) {
            (imageView.parent as ViewGroup).removeView(imageView)
        }
    }

    internal val mainImage: ImageView
        get() = imageView


}
