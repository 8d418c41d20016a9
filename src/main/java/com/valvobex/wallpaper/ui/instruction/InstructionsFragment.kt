/*
 * Shows a bottom-sheet dialog whose title, body and button labels come from navigation arguments,
 * and reports the user's choice to whoever opened it. onCreateView inflates the binding and hands
 * it the view model. onViewCreated then watches the view model's resultEvent. On each result it
 * pops this sheet and posts the accepted flag under the caller's requestKey through the activity's
 * fragment manager. When no content argument is given, the body falls back to the upload
 * instruction text with a coloured, clickable policy link.
 */
package com.valvobex.wallpaper.ui.instruction

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.util.buildHighlightContent
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.databinding.InstructionsFragmentBinding
import com.valvobex.wallpaper.misc.util.autoCleared

class InstructionsFragment : BottomSheetDialogFragment() {

    private val viewModel by viewModels<InstructionsViewModel>()

    private val args: InstructionsFragmentArgs by navArgs()

    private var binding: InstructionsFragmentBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InstructionsFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = this@InstructionsFragment.viewModel
        }
        // Setting the view lifecycle owner lets data-binding expressions observe LiveData and stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // The callback returns early when the fragment is no longer attached, because the result
        // is sent through the activity's fragment manager.
        viewModel.resultEvent.observe(
            this,
            EventObserver { accepted ->
                val activity = activity ?: return@EventObserver
                findNavController().popBackStack()
                // A listener registered on the activity's fragment manager under the same
                // requestKey receives a bundle whose RESULT_ACCEPTED entry holds the boolean
                // choice.
                activity.supportFragmentManager.setFragmentResult(
                    args.requestKey,
                    bundleOf(RESULT_ACCEPTED to accepted)
                )
            }
        )

        binding.run {
            titleTV.setText(args.title)
            // A null content argument selects the default instruction body built below.
            contentTV.text = args.content ?: kotlin.run {
                // LinkMovementMethod is needed for clickable spans in the highlighted text to
                // respond to taps.
                contentTV.movementMethod = LinkMovementMethod.getInstance()
                val instructionContent = getString(R.string.upload_instruction_content)
                val politicText = getString(R.string.service_policy)
                val term = getString(R.string.service_policy_url)
                // The instruction text, the policy phrase, the link colour and the policy URL
                // string are passed in that order.
                buildHighlightContent(
                    instructionContent,
                    politicText,
                    ContextCompat.getColor(
                        requireContext().applicationContext,
                        R.color.open_click_url_text_color
                    ),
                    term
                )
            }
            positiveBtn.setText(args.positiveText)
            negativeBtn.setText(args.negativeText)
        }
    }

    companion object {
        const val UPLOAD_INSTRUCTION = "uploadInstruction"
        const val PERMISSION_RATIONAL = "permissionRational"
        /**
         * Bundle key under which the accepted flag is delivered to the caller.
         */
        const val RESULT_ACCEPTED = "accepted"
    }
}
