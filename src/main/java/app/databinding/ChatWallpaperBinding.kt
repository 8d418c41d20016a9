/*
 * Wraps the ConstraintLayout root of chat_wallpaper and resolves each child view into a property
 * when the binding is constructed. inflate creates the layout and passes it to bind, which can
 * also wrap a view inflated by other code.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of chat_wallpaper.
 */
class ChatWallpaperBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Each property's declared non-null type makes Kotlin check the findViewById result, so a
     * missing id throws NullPointerException during construction.
     */
    val previewIV: ImageView = rootView.findViewById(R.id.previewIV)
    val previewImage: ImageView = rootView.findViewById(R.id.previewImage)
    val homescreenOn: ImageView = rootView.findViewById(R.id.homescreenOn)
    val loadingLayout: View = rootView.findViewById(R.id.loadingLayout)
    val process: ProgressBar = rootView.findViewById(R.id.process)
    val guideView: View = rootView.findViewById(R.id.guideView)
    val previewToggle: ImageView = rootView.findViewById(R.id.previewToggle)
    val helpButton: ImageView = rootView.findViewById(R.id.helpButton)
    val cardView: CardView = rootView.findViewById(R.id.cardView)
    val bgUnlock: View = rootView.findViewById(R.id.bgUnlock)
    val tvUnlockBar: TextView = rootView.findViewById(R.id.tvUnlockBar)
    val ivArrow: ImageView = rootView.findViewById(R.id.ivArrow)
    val progressUnlockBar: ProgressBar = rootView.findViewById(R.id.progressUnlockBar)
    val tvUnlock: TextView = rootView.findViewById(R.id.tvUnlock)
    val progressBar: ProgressBar = rootView.findViewById(R.id.progressBar)
    val downloadButton: TextView = rootView.findViewById(R.id.downloadButton)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * JvmOverloads gives Java callers versions with one, two or three arguments.
         */
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): ChatWallpaperBinding =
            bind(inflater.inflate(R.layout.chat_wallpaper, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): ChatWallpaperBinding = ChatWallpaperBinding(view as ConstraintLayout)
    }
}
