/*
 * Shows a bottom sheet offering more coins after a reward, built from a CoinMoreReportArgs
 * parcelable passed in through newInstance. onCreateView inflates the layout and binds its four
 * required views by hand. onViewCreated fills the texts, wires the OK view to a CoinsClickListener
 * and logs a show event. onDestroyView hands resultCode back to the caller as a fragment result.
 * The binding exists only between onCreateView and onDestroyView, so view code must not run
 * outside that span.
 */
package com.valvobex.wallpaper.ui.coins

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.databinding.SwitchableLayoutBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valvobex.wallpaper.data.model.args.CoinMoreReportArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.coinExtra

class CoinMoreReportDialogFragment : BottomSheetDialogFragment() {
    /**
     * This value is sent under the "resultCode" key when the view is destroyed, and it stays 0
     * unless other code sets it before then.
     */
    var resultCode: Int = DEFAULT_CODE
    var args: CoinMoreReportArgs? = null
    private var binding: SwitchableLayoutBinding? = null

    companion object {
        private const val DEFAULT_CODE = 0

        /**
         * Stores the args under "arguments_args", the same key onViewCreated reads them back with.
         */
        fun newInstance(args: CoinMoreReportArgs) =
            CoinMoreReportDialogFragment().apply { arguments = bundleOf("arguments_args" to args) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.watch_more_dialog_fragment, container, false)
        // missingId always holds the ID of the lookup being tried, so on failure the exception
        // names the first absent view; for example, if okTV is missing, the message reports
        // R.id.okTV's resource name.
        var missingId = R.id.message1TV
        val message1TV: TextView? = view.findViewById(R.id.message1TV)
        if (message1TV != null) {
            missingId = R.id.message2TV
            val message2TV: TextView? = view.findViewById(R.id.message2TV)
            if (message2TV != null) {
                missingId = R.id.okTV
                val okTV: TextView? = view.findViewById(R.id.okTV)
                if (okTV != null) {
                    missingId = R.id.touchView
                    val touchView: View? = view.findViewById(R.id.touchView)
                    if (touchView != null) {
                        // The root must be a RelativeLayout, otherwise this cast throws.
                        return SwitchableLayoutBinding(
                            view as RelativeLayout,
                            message1TV,
                            message2TV,
                            okTV,
                            touchView,
                            5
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
        // The result is sent before the binding is dropped and before super runs, so a caller
        // listening on "requestCode" receives the code each time the view is torn down.
        setFragmentResult("requestCode", bundleOf("resultCode" to resultCode))
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // With no arguments, args stays null, the first text shows just "+", and no analytics
        // event is sent.
        args = arguments?.getParcelable("arguments_args")
        (binding!!.firstView as TextView).text = "+${args?.earned ?: ""}"
        (binding!!.secondView as TextView).text = getString(R.string.earn_more)
        (binding!!.thirdView as TextView).setOnClickListener(
            CoinsClickListener(
                this,
                2
            )
        )
        val arg = args
        if (arg != null) {
            // The bundle from coinExtra gets source, type and count added as strings before it is
            // logged as the dialog's show event.
            val bundle = coinExtra(arg.total, 2, arg.extraBundle).apply {
                putString("source", arg.source)
                putString("type", arg.type.toString())
                putString("cnt", arg.count.toString())
            }
            AnalyticsLogger.logEvent(
                bundle,
                "more_coin_reward_dialog",
                "show"
            )
        }
    }
}
