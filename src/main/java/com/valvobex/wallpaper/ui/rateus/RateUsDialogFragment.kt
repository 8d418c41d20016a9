/*
 * Shows a bottom-sheet rating prompt whose star, close, Play Store and feedback actions are driven
 * by events from RateUsViewModel. onCreateView inflates the binding and collects the five star
 * views. onViewCreated reads the wallpaper args and rate type from the arguments, then
 * registerObservers connects the view model's LiveData to the UI. When the rate type is 3 and the
 * remote success-page flag is on, the Play Store and feedback actions only record a follow type,
 * and onDestroyView hands that choice back to the caller as a fragment result. Each show of the
 * dialog stores a shown flag and logs an analytics event with the source.
 */
package com.valvobex.wallpaper.ui.rateus

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.databinding.RateUsFragmentBinding
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.config.RemoteConfig
import extensions.openPlayStore
import extensions.sendEmail
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.fragment.app.setFragmentResult

class RateUsDialogFragment : BottomSheetDialogFragment() {

    private var binding: RateUsFragmentBinding by autoCleared()
    private val viewModel: RateUsViewModel by viewModels()

    private var wallpaper: Wallpaper? = null
    private var args: WallpaperArgs? = null
    /**
     * Defaults to 1 and is overwritten from the "int_data" argument in onViewCreated. The value 3
     * switches the Play Store and feedback handlers into record-only mode.
     */
    private var rateType = 1
    /**
     * Stays empty unless a Play Store or feedback event fires in record-only mode, so the fragment
     * result may carry an empty follow type.
     */
    private var followType = ""
    private lateinit var startViews: Array<View>

    /**
     * Read once, when the fragment instance is constructed, so a remote value fetched later does
     * not affect a dialog that already exists.
     */
    private val isSetSuccessPage = RemoteConfig.getString("set_success_page") == "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.MyDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // disable outside to dismiss dialog
            setCanceledOnTouchOutside(false)
            setOnShowListener {
                // Runs on every show, so the preference and the analytics event are written again
                // if the dialog is shown more than once.
                PreferenceHelper.putBoolean("rate_dialog_shown", true)
                val source = args?.source ?: ""
                val bundle = Bundle()
                bundle.putString("source", source)
                AnalyticsLogger.logEvent(bundle, "rate", "show")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rateBinding = RateUsFragmentBinding.inflate(layoutInflater, container, false)
        rateBinding.viewModel = viewModel
        rateBinding.lifecycleOwner = viewLifecycleOwner

        // The order matters: index 0 is the first star, and the rating observer selects every view
        // whose index is below the count.
        startViews = arrayOf(
            rateBinding.start1IV,
            rateBinding.start2IV,
            rateBinding.start3IV,
            rateBinding.start4IV,
            rateBinding.start5IV
        )

        binding = rateBinding
        return binding.root
    }

    override fun onDestroyView() {
        // All three conditions must hold. A rate type of 3 with no wallpaper in the args sends no
        // result, even in success-page mode.
        if (rateType == 3 && isSetSuccessPage && wallpaper != null) {
            val result = bundleOf(
                "rate_as_result" to "rate_set_wallpaper_success",
                "rate_follow_type" to followType
            )
            setFragmentResult("rate_as_request", result)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // remove default dialog background
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // If reading the arguments throws, the remaining assignments are skipped and the fields
        // keep their defaults.
        runCatching {
            args = arguments?.getParcelable<WallpaperArgs>("arguments_args")
            // Bundle.getInt returns 0 for a missing key, so the fallback to 1 applies only when
            // there are no arguments at all.
            rateType = arguments?.getInt("int_data") ?: 1
            viewModel.source = args?.source ?: ""
            args?.source
            wallpaper = args?.wallpaper
        }

        // Runs after onCreateView has filled startViews and after rateType is read, which the
        // observers depend on.
        registerObservers()
    }

    private fun registerObservers() {
        // For example, a count of 3 selects the views at indices 0, 1 and 2 and clears indices 3
        // and 4.
        viewModel.rating.observe(viewLifecycleOwner) { count ->
            startViews.forEachIndexed { index, imageView ->
                imageView.isSelected = index < count
            }
        }

        viewModel.closeEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // Fades the sheet out over 100 ms and dismisses it only when the animation ends.
                binding.root.animate().alpha(0f).setDuration(100).withEndAction {
                    dismiss()
                }
            }
        )

        viewModel.dismissEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                AppHelpers.dismissIfAdded(this)
            }
        )

        viewModel.playStoreEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                // In record-only mode the store is not opened. The choice is reported later
                // through the fragment result in onDestroyView.
                if (rateType == 3 && isSetSuccessPage) {
                    followType = "rate_follow_play"
                } else {
                    requireActivity().openPlayStore(
                        "com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex",
                        null
                    )
                }
            }
        )

        viewModel.feedbackEvent.observe(
            viewLifecycleOwner,
            EventObserver {
                if (rateType == 3 && isSetSuccessPage) {
                    followType = "rate_follow_feed_back"
                } else {
                    val activity = requireActivity()
                    // A false return from sendEmail leads to a long toast telling the user that no
                    // email app is available.
                    if (!activity.sendEmail(
                            getString(R.string.feedback_email),
                            getString(R.string.feedback_subject)
                        )
                    ) {
                        Toast.makeText(activity, R.string.no_email_app, Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }

    companion object {
        fun create(type: Int, args: WallpaperArgs): RateUsDialogFragment = retrofit2.a.newRateUsDialog(type, args)

        /**
         * Passes its arguments unchanged to create.
         */
        fun createRateUsDialog(fromRateUs: Int, args: WallpaperArgs): RateUsDialogFragment = create(fromRateUs, args)
    }
}
