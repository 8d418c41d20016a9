/*
 * Builds a frameless, translucent dialog that can't be cancelled, from a Bundle of optional
 * settings: a content height, a touch strip over the bottom ad, a picture, a message, and the
 * texts and backgrounds of two buttons. An int key that is zero leaves the layout's default in
 * place, and a missing text shows as empty. The negative and close buttons dismiss the dialog
 * before they call their companion callback. The plain positive button only calls its callback, so
 * that caller decides whether the dialog closes. The callbacks live in the companion, so they must
 * be set before any button is tapped.
 */
package com.valvobex.wallpaper.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.applovin.impl.a.a.ClickDispatcher
import com.applovin.impl.adview.activity.a.e_2
import com.valvobex.wallpaper.misc.util.AppHelpers

/**
 * A full-screen dialog with a picture, a message and two buttons over the screen's bottom ad, as
 * the puzzle's pause dialog. Like the other general dialogs it takes its settings from the
 * companion: [args] (read as the arguments) and the click callbacks, which the caller sets before
 * each show.
 */
class GeneralAdDialogFragment : DialogFragment() {

    /**
     * STYLE_NO_FRAME with a translucent theme lets the layout draw its own full-screen backdrop.
     * With isCancelable false, back presses and outside taps never close the dialog; only its
     * buttons do.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_general_ad, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments every getInt gives 0 and every getBoolean gives false. The layout's
        // own sizes then stay, the ad strip is gone, and the positive button is a plain confirm.
        val args = arguments ?: Bundle.EMPTY
        val content = view.findViewById<View>(R.id.generalContent)
        // The stored value is a dimension resource id, not pixels, so it is resolved to this
        // device's pixel size before it becomes the height.
        args.getInt("generalHeight").takeIf { it != 0 }?.let {
            content.layoutParams.height = resources.getDimensionPixelSize(it)
        }
        // The strip over the bottom ad passes its touches on to the ad below the dialog.
        val bottomAdTouch = view.findViewById<View>(R.id.generalBottomAdTouch)
        // The strip exists only when the caller says a bottom ad is on screen. Otherwise GONE
        // removes it from the layout, so it takes no room and catches no touches.
        if (args.getBoolean("hasExistBottomAd")) {
            args.getInt("bottomAdHeight").takeIf { it != 0 }?.let {
                bottomAdTouch.layoutParams.height = resources.getDimensionPixelSize(it)
            }
            bottomAdTouch.setOnTouchListener(e_2(2))
        } else {
            bottomAdTouch.visibility = View.GONE
        }
        args.getInt("generalSrcId").takeIf { it != 0 }?.let {
            view.findViewById<ImageView>(R.id.generalImage).setImageResource(it)
        }
        // The default of "" means a missing key shows an empty message instead of null.
        view.findViewById<TextView>(R.id.generalMessage).text = args.getCharSequence("content", "")
        view.findViewById<TextView>(R.id.generalNegative).apply {
            text = args.getCharSequence("negative", "")
            args.getInt("negativeBgResId").takeIf { it != 0 }?.let { setBackgroundResource(it) }
            // The dismiss comes first, so anything the callback opens appears after this dialog is
            // gone.
            setOnClickListener {
                AppHelpers.dismissIfAdded(this@GeneralAdDialogFragment)
                onNegativeClick?.invoke()
            }
        }
        view.findViewById<TextView>(R.id.generalPositive).apply {
            text = args.getCharSequence("positive", "")
            // With the ad state the button unlocks through the rewarded ad; otherwise it is a
            // plain confirm.
            if (args.getBoolean("isShowAdState")) {
                // The play icon goes to the left of the text at its own intrinsic size.
                setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.ic_media_play, 0, 0, 0)
                setOnClickListener(ClickDispatcher(this@GeneralAdDialogFragment, 15))
            } else {
                // This branch doesn't dismiss, so closing the dialog is up to onPositiveClick.
                setOnClickListener { onPositiveClick?.invoke() }
            }
        }
        view.findViewById<View>(R.id.generalClose).setOnClickListener {
            AppHelpers.dismissIfAdded(this)
            onCloseClick?.invoke()
        }
    }

    /**
     * One companion is shared by every instance, so a value set for one show stays until the next
     * caller overwrites it.
     */
    companion object {
        /** The settings of the next dialog; the caller fills it and passes it as the arguments. */
        val args = Bundle()

        var onCloseClick: (() -> Unit)? = null
        var onNegativeClick: (() -> Unit)? = null
        var onPositiveClick: (() -> Unit)? = null

        /** Receives the touches on the strip over the bottom ad. */
        var onTouch: ((MotionEvent) -> Unit)? = null

        /** Runs the ad unlock of the positive button; true closes the dialog. */
        var unLockAction: (() -> Boolean)? = null
    }
}
