/*
 * Bottom sheet that shows two messages from its navigation arguments, logs its display, and
 * returns a result code to the caller through the fragment result API. Tapping OK copies the
 * argument type into resultCode and dismisses; onDestroyView then publishes resultCode, so any
 * other dismissal reports 0.
 */
package com.valvobex.wallpaper.ui.coins

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.wallpaper.databinding.WatchMoreDialogFragmentBinding
import com.valvobex.wallpaper.misc.report.reportMoreAdDialogShow

class WatchMoreDialogFragment : BottomSheetDialogFragment() {

    private var _binding: WatchMoreDialogFragmentBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Stays 0 unless OK is tapped, which sets it to args.type; read by onDestroyView.
     */
    var resultCode: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = WatchMoreDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Sent on every teardown but a configuration change, including dismissal without OK; it
        // must run before the binding is cleared.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(REQUEST_CODE, bundleOf(RESULT_CODE to resultCode))
        }
        binding.root.removeCallbacks(null)
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        val args by navArgs<WatchMoreDialogFragmentArgs>()
        binding.message1TV.text = args.message1
        binding.message2TV.text = args.message2
        binding.okTV.setOnClickListener {
            resultCode = args.type
            dismiss()
        }
        reportMoreAdDialogShow(
            args.source,
            args.type,
            args.count,
            args.total,
            args.extraBundle
        )
    }

    companion object {
        const val REQUEST_CODE = "requestCode"
        const val RESULT_CODE = "resultCode"
    }
}
