/*
 * Wraps a theme_detail root and resolves its back button, tabs, pager, info image, author mask and
 * author text once, in declaration order, when bind constructs the binding. inflate builds the
 * tree and attaches it when asked before handing the root to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.tabs.TabLayout

/**
 * View binding of theme_detail.
 */
class ThemeDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val ivBack: ImageView = rootView.findViewById(R.id.ivBack)
    val tabTheme: TabLayout = rootView.findViewById(R.id.tabTheme)
    val vpTheme: ViewPager2 = rootView.findViewById(R.id.vpTheme)
    val contentInfo: ImageView = rootView.findViewById(R.id.contentInfo)
    /**
     * authorMask is typed as a plain View, so any widget class with that ID fits.
     */
    val authorMask: View = rootView.findViewById(R.id.authorMask)
    val tvAuthor: TextView = rootView.findViewById(R.id.tvAuthor)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ThemeDetailBinding =
            bind(inflater.inflate(R.layout.theme_detail, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): ThemeDetailBinding = ThemeDetailBinding(view as ConstraintLayout)
    }
}
