/*
 * Shows a frameless dialog that cannot be cancelled and holds one text. Its message comes from a
 * companion field that all instances share and that is set before showing. Touches outside,
 * cancellation and keys are blocked when the dialog is created, and the window width is set once
 * the view exists.
 */
package com.valvobex.wallpaper.ui.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.coins.BackKeyBlocker
import app.databinding.LinearTextBinding

class LoadingDialog : DialogFragment() {

    var binding by autoCleared<LinearTextBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener(BackKeyBlocker(1))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LinearTextBinding.inflate(inflater, container, false)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists by now, so its width can be set here; the height follows the content.
        dialog?.window?.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
        if (message.isNotEmpty()) {
            binding.textView.text = message
        }
    }

    private fun getDialogWidth(): Int =
        (Resources.getSystem().displayMetrics.widthPixels * (75f / 100)).toInt()

    companion object {
        var message: CharSequence = ""
    }
}
