/*
 * Shows the privacy policy in a bottom sheet that cannot be cancelled, with its policy phrase
 * turned into a link, and acts on a one-shot answer from PrivacyPolicyViewModel. An acceptance, or
 * a refusal when isEu() is false, stores the "privacy_policy_accepted" preference, dismisses the
 * sheet and posts a "privacyPolicy" fragment result. An EU refusal finishes the host activity.
 */
package com.valvobex.wallpaper.ui.privacy

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.transition.buildHighlightedText
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.databinding.PrivacyDialogBinding
import com.valvobex.wallpaper.ui.coins.BackKeyBlocker
import com.valvobex.wallpaper.misc.util.autoCleared

class PrivacyDialogFragment : BottomSheetDialogFragment() {
    private var binding: PrivacyDialogBinding by autoCleared()
    private val viewModel: PrivacyPolicyViewModel by viewModels()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Together with setCanceledOnTouchOutside(false), this keeps the sheet from closing on
            // back presses or outside taps, so it only leaves through the view model's result.
            setCancelable(false)
            setOnKeyListener(BackKeyBlocker(2))
            // Forces the fully expanded state once the sheet is shown; if the design_bottom_sheet
            // view is not found, the null cast skips this.
            setOnShowListener { dialog ->
                val d = dialog as BottomSheetDialog
                val bottomSheet =
                    d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PrivacyDialogBinding.inflate(layoutInflater).apply {
            // A lifecycle owner lets LiveData expressions in the layout update the views.
            lifecycleOwner = this@PrivacyDialogFragment
            viewModel = this@PrivacyDialogFragment.viewModel
        }

        // The app name is put into the policy text, and the privacy_policy phrase in it is
        // coloured and linked to the policy page.
        binding.contentTV.text = binding.root.context.run {
            val content = this@PrivacyDialogFragment.getString(
                R.string.privacy_policy_content,
                this@PrivacyDialogFragment.getString(R.string.app_name)
            )
            val tag = getString(R.string.privacy_policy)
            val color = ContextCompat.getColor(this, R.color.open_click_url_text_color)
            val url = "https://app-policy.example/privacy_policy.html"
            buildHighlightedText(content, tag, color, url)
        }
        // Without this movement method, taps on the link span are not handled.
        binding.contentTV.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        viewModel.resultEvent.observe(this, EventObserver { accepted ->
            if (accepted || !requireContext().isEu()) {
                PreferenceHelper.setBoolean(
                    "privacy_policy_accepted",
                    true
                )
                dismiss()
                // Result is sent after the sheet is dismissed; listeners read the "accepted" flag, which
                // is false when a refusal was let through.
                setFragmentResult("privacyPolicy", bundleOf("accepted" to accepted))
            } else {
                // A refusal inside the EU closes the activity instead of dismissing the sheet.
                requireActivity().finish()
            }
        })
    }

}
