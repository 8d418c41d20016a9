/*
 * Shows a loading dialog that cannot be cancelled, with hint text taken from its navigation
 * argument. Touching outside and pressing the back key are both blocked, so the dialog closes only
 * when some code sends a fragment result under REQUEST_FINISH to the same FragmentManager. The
 * dialog then pops itself off the navigation back stack.
 */
package com.valvobex.wallpaper.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valvobex.view.setWidthPercent
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.LoadingFragmentBinding
import com.valvobex.wallpaper.misc.util.autoCleared

class LoadingDialogFragment : DialogFragment() {

    companion object {
        const val REQUEST_FINISH = "requestFinish"
    }

    private var binding: LoadingFragmentBinding by autoCleared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame and leaves the look to the MyDialog theme.
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Swallow the back key while loading
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = LoadingFragmentBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidthPercent(75)
        val args by navArgs<LoadingDialogFragmentArgs>()
        binding.messageTV.text = args.hint
        // The result bundle is ignored and only the key matters. A result set before this listener
        // exists is held by the FragmentManager and delivered once the dialog has started.
        setFragmentResultListener(REQUEST_FINISH) { _, _ ->
            findNavController().popBackStack()
        }
    }
}
