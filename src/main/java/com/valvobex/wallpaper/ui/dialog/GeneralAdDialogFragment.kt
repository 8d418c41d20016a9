package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

/**
 * A dialog with a picture, a message and two buttons over a native ad at the bottom of the
 * screen (the puzzle's pause dialog: quit or resume). Its texts come from [args]; the buttons,
 * the close icon and touches on the ad area call the callbacks set on the companion.
 */
class GeneralAdDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.TransparentFullscreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_general_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        isCancelable = false
        view.findViewById<ImageView>(R.id.ivGeneral).setImageResource(args.getInt("generalSrcId"))
        view.findViewById<TextView>(R.id.tvContent).text = args.getCharSequence("content")
        view.findViewById<TextView>(R.id.tvNegative).apply {
            text = args.getCharSequence("negative")
            args.getInt("negativeBgResId").takeIf { it != 0 }?.let { setBackgroundResource(it) }
            setOnClickListener {
                dismissAllowingStateLoss()
                onNegativeClick?.invoke()
            }
        }
        view.findViewById<TextView>(R.id.tvPositive).apply {
            text = args.getCharSequence("positive")
            setOnClickListener { onPositiveClick?.invoke() }
        }
        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismissAllowingStateLoss()
            onCloseClick?.invoke()
        }
        view.findViewById<View>(R.id.generalLayout).layoutParams.height =
            resources.getDimensionPixelSize(args.getInt("generalHeight", R.dimen.puzzle_health_dialog_height))
        // The bottom area leaves the native ad under the dialog visible and passes it the touches.
        view.findViewById<View>(R.id.bottomAdView).apply {
            layoutParams.height = if (args.getBoolean("hasExistBottomAd")) {
                resources.getDimensionPixelSize(args.getInt("bottomAdHeight", R.dimen.puzzle_bottom_ad_height))
            } else {
                0
            }
            setOnTouchListener { _, event ->
                onTouch?.invoke(event)
                true
            }
        }
    }

    override fun onDestroyView() {
        onCloseClick?.invoke()
        super.onDestroyView()
    }

    companion object {
        /** The texts and pictures of the next dialog (filled by the caller before it shows one). */
        @JvmField
        val args = Bundle()
        var onCloseClick: (() -> Unit)? = null
        var onNegativeClick: (() -> Unit)? = null
        var onPositiveClick: (() -> Unit)? = null
        var onTouch: ((android.view.MotionEvent) -> Unit)? = null
    }
}
