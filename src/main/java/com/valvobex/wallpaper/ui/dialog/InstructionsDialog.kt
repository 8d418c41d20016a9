/*
 * Shows a bottom sheet with a title, body text and two buttons, all filled from mutable companion
 * fields that are set before showing and shared by every instance. onViewCreated copies any
 * non-empty companion text over the layout default. When no content is given, it falls back to a
 * built, highlighted instruction text. It hands each button to a DialogClickListener, which
 * consults firstDismissGuard or secondDismissGuard before closing.
 */
package com.valvobex.wallpaper.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.valvobex.util.buildHighlightContent
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.autoCleared
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.InstructionsDialogBinding

class InstructionsDialog : BottomSheetDialogFragment() {

    var binding by autoCleared<InstructionsDialogBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstructionsDialogBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    // The dialog's own dismiss listener stays the fragment's, which removes the fragment when the
    // dialog is cancelled.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DismissListener(1).onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        if (titleText.isNotEmpty()) {
            binding.titleText.text = titleText
        }
        binding.contentText.apply {
            if (contentText.isNotEmpty()) {
                text = contentText
            } else {
                // With no contentText, the body is built from the upload instruction and service
                // policy strings, a link color resource and the terms page address.
                val content = buildHighlightContent(
                    getString(R.string.upload_instruction_content),
                    getString(R.string.service_policy),
                    ContextCompat.getColor(requireContext().applicationContext, R.color.open_click_url_text_color),
                    "https://app-terms.example/terms_of_service.html"
                )
                // LinkMovementMethod makes clickable spans in the text react to taps; without it
                // the highlighted policy text would not open anything.
                movementMethod = LinkMovementMethod.getInstance()
                text = content
            }
        }
        if (negativeText.isNotEmpty()) {
            binding.negativeBtn.text = negativeText
        }
        if (positiveText.isNotEmpty()) {
            binding.positiveBtn.text = positiveText
        }
        // Option 0 ties the negative button to firstDismissGuard, and option 1 ties the positive
        // button to secondDismissGuard.
        binding.negativeBtn.setOnClickListener(DialogClickListener(this, 0))
        binding.positiveBtn.setOnClickListener(DialogClickListener(this, 1))
    }

    companion object {
        var onDismissGuard: (() -> Boolean)? = null
        var firstDismissGuard: (() -> Boolean)? = null
        var secondDismissGuard: (() -> Boolean)? = null

        var titleText: CharSequence = ""
        var contentText: CharSequence = ""
        var negativeText: CharSequence = ""
        var positiveText: CharSequence = ""
    }
}
