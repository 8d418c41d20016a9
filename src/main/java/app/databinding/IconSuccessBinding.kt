/*
 * Binds the ConstraintLayout root of icon_success and five child views into properties at
 * construction; inflate creates the layout and bind wraps it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of icon_success.
 */
class IconSuccessBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Because each property is declared non-null, construction throws NullPointerException if the
     * layout lacks any of these ids.
     */
    val closeButton: ImageView = rootView.findViewById(R.id.closeButton)
    val getMore: TextView = rootView.findViewById(R.id.getMore)
    val adFrameLayout: FrameLayout = rootView.findViewById(R.id.adFrameLayout)
    val adLoadingText: TextView = rootView.findViewById(R.id.adLoadingText)
    val adLayout: FrameLayout = rootView.findViewById(R.id.adLayout)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): IconSuccessBinding =
            bind(inflater.inflate(R.layout.icon_success, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): IconSuccessBinding = IconSuccessBinding(view as ConstraintLayout)
    }
}
