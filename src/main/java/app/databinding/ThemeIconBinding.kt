/*
 * Wraps a theme_icon root and resolves its help icon, selection text, icon list, progress views,
 * install-all text and a view stub when the binding is built. inflate builds the tree and attaches
 * it when asked, and then bind casts the root and runs the initializers.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of theme_icon.
 */
class ThemeIconBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val ivHelp: ImageView = rootView.findViewById(R.id.ivHelp)
    val tvSelect: TextView = rootView.findViewById(R.id.tvSelect)
    val rvIcons: RecyclerView = rootView.findViewById(R.id.rvIcons)
    val process: ProgressBar = rootView.findViewById(R.id.process)
    val tvInstallAll: TextView = rootView.findViewById(R.id.tvInstallAll)
    val batchProgress: View = rootView.findViewById(R.id.batchProgress)
    /**
     * The stub is resolved once, at bind time. A ViewStub leaves the tree when it inflates, so
     * after that this field points to a detached stub.
     */
    val limitEventViewStub: ViewStub = rootView.findViewById(R.id.limitEventViewStub)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ThemeIconBinding =
            bind(inflater.inflate(R.layout.theme_icon, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): ThemeIconBinding = ThemeIconBinding(view as ConstraintLayout)
    }
}
