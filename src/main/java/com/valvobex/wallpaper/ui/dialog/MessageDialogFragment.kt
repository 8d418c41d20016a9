/*
 * Shows a bottom sheet that reports whether an upload succeeded, with its text and icon chosen by
 * the success navigation argument. The OK button dismisses the sheet. A positive delay posts a
 * runnable on the root view that dismisses the sheet after that many milliseconds. When the view
 * is torn down outside a configuration change, an empty fragment result is sent under
 * REQUEST_DISMISSED so a listener can react to the close. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.valvobex.wallpaper.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.MessageFragmentBinding

class MessageDialogFragment : BottomSheetDialogFragment() {

    private var _binding: MessageFragmentBinding? = null
    /**
     * dismiss is called only while the fragment is shown as a dialog.
     */
    private val autoDismiss = Runnable { if (showsDialog) dismiss() }
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        MessageFragmentBinding.inflate(inflater, container, false)
            .also { _binding = it }.root

    override fun onDestroyView() {
        // A rotation recreates the sheet, so sending a dismissal result then would tell listeners
        // it closed when it did not.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(REQUEST_DISMISSED, bundleOf())
        }
        // Removes the pending auto-dismiss runnable, so it cannot fire after the view is gone.
        binding.root.removeCallbacks(autoDismiss)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val args: MessageDialogFragmentArgs by navArgs()
        val msg = if (args.success) R.string.upload_successful else R.string.upload_failed
        val drawable = if (args.success) R.drawable.success else R.drawable.failed
        binding.messageTV.setText(msg)
        binding.messageTV.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0)
        // The default delay of 0, or any negative value, turns off auto-dismiss. A delay of 2000
        // closes the sheet after two seconds.
        if (args.autoDismissDelay > 0) {
            binding.root.postDelayed(
                autoDismiss,
                args.autoDismissDelay
            )
        }
        binding.okTV.setOnClickListener {
            if (showsDialog) {
                dismiss()
            }
        }
    }

    companion object {
        const val REQUEST_DISMISSED = "requestDismissed"
    }
}
