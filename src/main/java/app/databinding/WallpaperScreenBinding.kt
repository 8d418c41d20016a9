/*
 * Wraps a wallpaper_screen root and resolves its twenty-one child views once, when bind constructs
 * the binding and the property initializers run in declaration order. The views cover the preview
 * images, unlock bar, apply action, loading indicators and ad area. inflate builds the tree,
 * attaches it only when asked and when a parent exists, and then hands the root to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of wallpaper_screen.
 */
class WallpaperScreenBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Each initializer is one findViewById with a generic return type, so a view of a different
     * type throws ClassCastException while the binding is built.
     */
    val previewIV: ImageView = rootView.findViewById(R.id.previewIV)
    val ivPreview: ImageView = rootView.findViewById(R.id.ivPreview)
    val homescreenOn: ImageView = rootView.findViewById(R.id.homescreenOn)
    /**
     * loadingLayout, bgUnlock, viewUnlockBg and viewApplyActionBg are typed as plain View, so the
     * layout may use any widget class for them.
     */
    val loadingLayout: View = rootView.findViewById(R.id.loadingLayout)
    val process: ProgressBar = rootView.findViewById(R.id.process)
    val cardView: CardView = rootView.findViewById(R.id.cardView)
    val bgUnlock: View = rootView.findViewById(R.id.bgUnlock)
    val tvUnlockBar: TextView = rootView.findViewById(R.id.tvUnlockBar)
    val ivArrow: ImageView = rootView.findViewById(R.id.ivArrow)
    val progressUnlockBar: ProgressBar = rootView.findViewById(R.id.progressUnlockBar)
    val viewUnlockBg: View = rootView.findViewById(R.id.viewUnlockBg)
    val tvUnlock: TextView = rootView.findViewById(R.id.tvUnlock)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val viewApplyActionBg: View = rootView.findViewById(R.id.viewApplyActionBg)
    val tvApply: TextView = rootView.findViewById(R.id.tvApply)
    val ivApplyComplete: ImageView = rootView.findViewById(R.id.ivApplyComplete)
    val progressLoading: ProgressBar = rootView.findViewById(R.id.progressLoading)
    val flAdContainer: FrameLayout = rootView.findViewById(R.id.flAdContainer)
    val adLayout: FrameLayout = rootView.findViewById(R.id.adLayout)
    val ivAdMask: ImageView = rootView.findViewById(R.id.ivAdMask)
    val tvAdLoading: TextView = rootView.findViewById(R.id.tvAdLoading)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): WallpaperScreenBinding =
            bind(inflater.inflate(R.layout.wallpaper_screen, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): WallpaperScreenBinding = WallpaperScreenBinding(view as ConstraintLayout)
    }
}
