/*
 * Binds the ConstraintLayout root of icon_help with its image and label, resolved as properties
 * when the binding is built; inflate delegates to bind.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * View binding of icon_help.
 */
class IconHelpBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The non-null property types make a missing id fail with NullPointerException at
     * construction.
     */
    val imageView: ImageView = rootView.findViewById(R.id.imageView)
    val labelView: TextView = rootView.findViewById(R.id.labelView)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        @JvmOverloads
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false): IconHelpBinding =
            bind(inflater.inflate(R.layout.icon_help, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(view: android.view.View): IconHelpBinding = IconHelpBinding(view as ConstraintLayout)
    }
}
