/*
 * Shows a bottom sheet with a message, an optional icon above it and a tappable subtitle. It reads
 * its text, icon resource and confirm callback from companion fields that all instances share and
 * that are set before showing. Tapping the subtitle closes the sheet and then runs
 * confirmCallback.
 */
package com.valvobex.wallpaper.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.TextPairBinding

class MessageDialog : BottomSheetDialogFragment() {

    var binding by autoCleared<TextPairBinding>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextPairBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The dialog's own dismiss listener stays the fragment's, which removes the fragment when the
    // dialog is cancelled.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        DismissListener(2).onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        binding.run {
            if (messageText.isNotEmpty()) {
                titleText.text = messageText
            }
            // -1 means no icon; any other value is a drawable resource placed above the title
            // text, since the second argument is the top position.
            if (iconRes != -1) {
                titleText.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
            }

            subtitleText.setOnClickListener {
                // Dismissal is requested before confirmCallback runs; a null callback just closes
                // the sheet.
                AppHelpers.dismissIfAdded(this@MessageDialog)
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
