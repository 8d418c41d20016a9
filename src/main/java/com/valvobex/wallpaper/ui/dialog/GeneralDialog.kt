/*
 * Shows a centred, frameless dialog with three text views. Their text, colors, sizes and
 * backgrounds come from mutable companion fields, so a caller sets those fields before showing it,
 * and every instance reads the same values. onCreate fixes the style, onCreateView inflates the
 * layout, and onStart applies the cancel flags and a cancel listener. onViewCreated then copies
 * the companion values onto the views and wires the second and third texts as buttons. A value of
 * -1 or an empty text keeps the layout's own setting.
 */
package com.valvobex.wallpaper.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.ui.coins.lucky.CancelListener
import app.databinding.GeneralDialogBinding

class GeneralDialog : DialogFragment() {

    var binding by autoCleared<GeneralDialogBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate
        // rather than later.
        setStyle(STYLE_NO_FRAME, R.style.CenterDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature must be requested before the window gets its content, so this runs
        // ahead of the view being attached.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = GeneralDialogBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // These flags are read from the companion on every start, so changing cancelable or
            // canceledOnTouchOutside after showing takes effect the next time the dialog starts.
            setCancelable(cancelable)
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            setOnCancelListener(CancelListener(2))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DismissListener(0).onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (backgroundRes != -1) {
            binding.background.setBackgroundResource(backgroundRes)
        }
        val context = requireContext()
        binding.firstText.apply {
            if (firstText.isNotEmpty()) {
                text = firstText
            }
            if (firstTextColor != -1) {
                // The color fields hold color resource ids resolved through the context, not
                // packed color values.
                setTextColor(ContextCompat.getColor(context, firstTextColor))
            }
            if (firstTextSize != -1) {
                // setTextSize with a plain float uses sp, so a size of 16 shows as 16sp.
                setTextSize(firstTextSize.toFloat())
            }
        }
        binding.secondText.apply {
            if (secondText.isNotEmpty()) {
                text = secondText
            }
            if (secondTextColor != -1) {
                setTextColor(ContextCompat.getColor(context, secondTextColor))
            }
            if (secondTextSize != -1) {
                setTextSize(secondTextSize.toFloat())
            }
            if (secondBackgroundRes != -1) {
                setBackgroundResource(secondBackgroundRes)
            }
        }
        binding.thirdText.apply {
            if (thirdText.isNotEmpty()) {
                text = thirdText
            }
            if (thirdTextColor != -1) {
                setTextColor(ContextCompat.getColor(context, thirdTextColor))
            }
            if (thirdTextSize != -1) {
                setTextSize(thirdTextSize.toFloat())
            }
            if (thirdBackgroundRes != -1) {
                setBackgroundResource(thirdBackgroundRes)
            }
        }

        binding.secondText.setOnClickListener {
            // The dialog closes only when the callback returns true; a null callback or a false
            // result keeps it showing.
            if (negativeCallback?.invoke() == true) {
                AppHelpers.dismissIfAdded(this@GeneralDialog)
            }
        }

        binding.thirdText.setOnClickListener {
            if (positiveCallback?.invoke() == true) {
                AppHelpers.dismissIfAdded(this@GeneralDialog)
            }
        }
    }

    companion object {
        var positiveCallback: (() -> Boolean)? = null
        var negativeCallback: (() -> Boolean)? = null
        var canceledOnTouchOutside = false
        var cancelable = true
        val backgroundRes = -1

        var firstText: CharSequence = ""
        val firstTextColor = -1
        val firstTextSize = -1

        var secondText: CharSequence = ""
        val secondTextColor = -1
        val secondTextSize = -1
        val secondBackgroundRes = -1

        var thirdText: CharSequence = ""
        val thirdTextColor = -1
        val thirdTextSize = -1
        val thirdBackgroundRes = -1

    }
}
