/*
 * Shows the splash screen, starts the view model with the launching activity's intent extras, and
 * moves to the wallpapers screen when the view model's dataLoadComplete emits. When isEu() and
 * privacyPolicyNotAccepted() both hold, the privacy policy screen is shown first, and start runs
 * only after a "privacyPolicy" result whose "accepted" flag is true. The jumped flag links the
 * load-complete observer in onViewCreated with onResume.
 */
package com.valvobex.wallpaper.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.valvobex.view.hideActionBar
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.NavGraphDirections
import androidx.transition.getViewModelFactory
import com.valvobex.wallpaper.databinding.SplashFragmentBinding
import com.valvobex.wallpaper.misc.report.reportSplashShow
import com.valvobex.wallpaper.misc.util.autoCleared
import com.valvobex.wallpaper.ui.base.LogLifecycleFragment
import com.valvobex.wallpaper.ui.privacy.isEu
import com.valvobex.wallpaper.ui.privacy.privacyPolicyNotAccepted

class SplashFragment : LogLifecycleFragment() {

    var binding by autoCleared<SplashFragmentBinding>()

    val viewModel: SplashViewModel by viewModels { getViewModelFactory() }

    /**
     * Set to true once navigation to the wallpapers screen has been triggered, and read by
     * onResume to decide whether to navigate again.
     */
    private var jumped = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashFragmentBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        hideActionBar()
        // navigate operation needs to judge isAdded of Fragment state.
        if (jumped && isAdded) {
            jumped = true
            findNavController().navigate(SplashFragmentDirections.toWallpapers())
        }
        reportSplashShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dataLoadComplete.observe(viewLifecycleOwner, EventObserver {
            // navigate operation needs to judge isAdded of Fragment state.
            if (isAdded) {
                // Recorded before navigating so that a later onResume knows the jump already
                // happened.
                jumped = true
                findNavController().navigate(SplashFragmentDirections.toWallpapers())
            }
        })
        val applicationContext = requireContext().applicationContext
        if (applicationContext.isEu() && privacyPolicyNotAccepted()) {
            // The listener is registered before navigating, so it is in place when the policy
            // screen sends its result. If "accepted" is false or missing, getBoolean returns false
            // and start is never called.
            setFragmentResultListener("privacyPolicy") { _, bundle ->
                if (bundle.getBoolean("accepted")) {
                    viewModel.start(requireActivity().intent?.extras)
                }
            }
            findNavController().navigate(NavGraphDirections.toPrivacyPolicy())
        } else {
            // Without the consent step, loading starts at once. The extras may be null when the
            // activity has no intent or the intent carries none.
            viewModel.start(requireActivity().intent?.extras)
        }
    }
}
