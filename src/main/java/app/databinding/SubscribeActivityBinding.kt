/*
 * Wraps a subscribe_activity root and resolves its close button, scroll view, plan list, continue
 * area and two groups once, when the binding is built. inflate creates the tree and attaches it
 * when asked, then calls bind, which casts the root and runs the property initializers in
 * declaration order.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of subscribe_activity.
 */
class SubscribeActivityBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val closeIV: ImageView = rootView.findViewById(R.id.closeIV)
    val scrollView: NestedScrollView = rootView.findViewById(R.id.scrollView)
    val subsRV: RecyclerView = rootView.findViewById(R.id.subsRV)
    val continueLayout: FrameLayout = rootView.findViewById(R.id.continueLayout)
    val ctaGroup: Group = rootView.findViewById(R.id.ctaGroup)
    val resultGroup: Group = rootView.findViewById(R.id.resultGroup)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): SubscribeActivityBinding =
            bind(inflater.inflate(R.layout.subscribe_activity, parent, false).also { if (attachToParent) parent?.addView(it) })

        /**
         * The cast throws ClassCastException unless the view is a ConstraintLayout.
         */
        @JvmStatic
        fun bind(view: android.view.View): SubscribeActivityBinding = SubscribeActivityBinding(view as ConstraintLayout)
    }
}
