/*
 * Shows a bottom sheet inviting the user to watch a video for coins, built from WatchVideoArgs
 * passed in through newInstance. onCreateView inflates the layout and binds its four required
 * views by hand, throwing with the name of the first missing view. onViewCreated fills the
 * message, sets the OK view's click listener and logs a show event. The binding exists only
 * between onCreateView and onDestroyView. Unlike the more-coins dialog, nothing is handed back to
 * the caller when the view goes away.
 */
package com.valvobex.wallpaper.ui.coins

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.databinding.SwitchableLayoutBinding
import androidx.core.os.bundleOf
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.wallpaper.data.model.args.WatchVideoArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.coinExtra

class WatchVideoDialogFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding!! holds only while the view
     * exists.
     */
    private var binding: SwitchableLayoutBinding? = null

    companion object {
        fun newInstance(args: WatchVideoArgs) =
            WatchVideoDialogFragment().apply { arguments = bundleOf("arguments_args" to args) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.watch_videwo_dialog_fragment, container, false)
        // Each lookup first records its ID in missingId; if messageTV is absent, for instance, the
        // exception reports R.id.messageTV.
        var missingId = R.id.coinIV
        val coinIV: ImageView? = view.findViewById(R.id.coinIV)
        if (coinIV != null) {
            missingId = R.id.messageTV
            val messageTV: TextView? = view.findViewById(R.id.messageTV)
            if (messageTV != null) {
                missingId = R.id.okTV
                val okTV: TextView? = view.findViewById(R.id.okTV)
                if (okTV != null) {
                    missingId = R.id.touchView
                    val touchView: View? = view.findViewById(R.id.touchView)
                    if (touchView != null) {
                        // The root view must be a RelativeLayout, or this cast throws.
                        return SwitchableLayoutBinding(
                            view as RelativeLayout,
                            coinIV,
                            messageTV,
                            okTV,
                            touchView
                        ).also {
                            binding = it
                        }.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // Read back under the same key newInstance used. With no arguments, the count placeholder
        // gets an empty string and no event is logged.
        val args = arguments?.getParcelable<WatchVideoArgs>("arguments_args")
        (binding!!.firstView as TextView).text =
            getString(
                R.string.watch_a_video_to_earn_coins,
                args?.count ?: ""
            )
        (binding!!.thirdView as TextView).setOnClickListener(
            com.google.android.material.snackbar.a(4, this, args)
        )
        // The event carries the balance from the arguments together with their extra bundle.
        if (args != null) {
            AnalyticsLogger.logEvent(
                coinExtra(args.balance, 2, args.extraBundle),
                "earn_coin_dialog",
                "show"
            )
        }
    }
}
