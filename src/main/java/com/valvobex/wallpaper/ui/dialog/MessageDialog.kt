package com.valvobex.wallpaper.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.autoCleared
import com.bumptech.glide.dismissDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.TextPairBinding

/**
 * A bottom sheet with one message and an optional top icon; state comes from the companion object.
 */
class MessageDialog : BottomSheetDialogFragment() {

    var binding by autoCleared<TextPairBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        dialog?.setOnDismissListener(DismissListener(2))

        binding.run {
            if (messageText.isNotEmpty()) {
                titleText.text = messageText
            }
            if (iconRes != -1) {
                // Places iconRes above the text; -1 means no icon.
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            }

            subtitleText.setOnClickListener {
                // Dismisses before calling back, so the callback may show another dialog;
                // cancelCallback is never read here.
                dismissDialog()
                confirmCallback?.invoke()
            }
        }
    }

    companion object {
        var confirmCallback: (() -> Unit)? = null
        var cancelCallback: (() -> Unit)? = null
        var messageText: CharSequence = ""
        var iconRes = -1
    }
}
