/*
 * Shows a coin-spending checkout dialog for a wallpaper, with a native ad slot, and reports its
 * outcome through the fragment result API. onViewCreated reads CoinsCheckoutArgs from the
 * arguments, fills the title and balance, and wires five views to CheckoutClickListener with type
 * codes 0 to 4; those listeners set resultCode, post delayedRunnable or dismiss. When the view is
 * destroyed, the ads are released and resultCode is sent under "coin_check_requestCode", so the
 * last value set wins: 0 by default, RESULT_CODE_IAP after the coin-center tap, Activity.RESULT_OK
 * after the delayed unlock.
 */
package com.valvobex.wallpaper.ui.unlock

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.valvobex.wallpaper.databinding.CoinsUnlockCheckoutFragmentBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd as DialogAdManager
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.main.AdBannerBinder
import com.valvobex.wallpaper.misc.config.RemoteConfig
import ads.AdManager
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.fragment.app.setFragmentResult

class CoinsCheckoutDialogFragment : BaseDialogFragment() {
    /**
     * Sent as the fragment result in onDestroyView; stays 0 when the dialog closes by cancel, an
     * outside tap or the lucky button.
     */
    var resultCode: Int = RESULT_CODE_DEFAULT

    var wallpaper: Wallpaper? = null

    var args: CoinsCheckoutArgs? = null
    /**
     * Set in onCreateView and read by CheckoutClickListener and onResume, so those uses need the
     * view to exist.
     */
    var binding: CoinsUnlockCheckoutFragmentBinding by autoCleared()
    /**
     * Read once, when the fragment is constructed; only the exact string "1" enables the
     * interstitial attempt in the OK handler.
     */
    val unlockSuccessPage = (RemoteConfig.getString("unlock_success_page") == "1")
    /** Spends the coins: the caller unlocks on the OK result, then the dialog closes. */
    val delayedRunnable = Runnable {
        resultCode = Activity.RESULT_OK
        onUnlock?.invoke()
        AppHelpers.dismissIfAdded(this)
    }
    var showCallback: (() -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var onUnlock: (() -> Unit)? = null
    /**
     * Alias for dismissCallback: setting either one replaces the other.
     */
    var onCancel: (() -> Unit)?
        get() = dismissCallback
        set(value) {
            dismissCallback = value
        }


    companion object {
        private const val RESULT_CODE_DEFAULT = 0
        const val RESULT_CODE_IAP = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CoinsUnlockCheckoutFragmentBinding.inflate(
        inflater, container, false
    ).let {
        binding = it
        binding.root
    }

    override fun onDestroyView() {
        DialogAdManager.release()
        // Also releases the unlock interstitial loader for "unlock_success_enter_i", if one is
        // registered.
        AdManager.loaders.firstOrNull { it.key() == "unlock_success_enter_i" }?.release()
        // Sent from onDestroyView, after any click has had the chance to update resultCode.
        setFragmentResult("coin_check_requestCode", bundleOf("coin_check_resultCode" to resultCode))
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val adLayout = binding.adLayout
        // The slot is filled only while it is empty, so resuming does not stack ads; when no ad is
        // ready, a load bound to this layout starts.
        if (adLayout.childCount <= 0) {
            if (DialogAdManager.isReady()) {
                DialogAdManager.showIn(adLayout, viewLifecycleOwner.lifecycle)
            } else {
                DialogAdManager.load(AdBannerBinder(this, adLayout, 1))
                DialogAdManager.attach(requireActivity())
            }
        }
    }

    // The dialog's own dismiss listener stays the fragment's, which removes the fragment when the
    // dialog is cancelled.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the base handling, so dismissCallback (and onCancel) runs on every
        // dismissal, including the one after OK.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        args = arguments?.getParcelable("arguments_args")
        wallpaper = args?.wallpaper

        val dialog = dialog
        dialog?.setOnShowListener { showCallback?.invoke() }
        // Missing args show an amount of 0 and an empty balance text.
        binding.titleTV.text = getString(R.string.unlock_checkout, args?.amount ?: 0)
        binding.coinsBalanceTV.text = (args?.balance ?: "").toString()

        binding.cancelTV.setOnClickListener(CheckoutClickListener(this, 0))
        binding.ivLuckyAction.setOnClickListener(CheckoutClickListener(this, 1))
        binding.okTV.setOnClickListener(CheckoutClickListener(this, 2))
        binding.coinsEntryLayout.setOnClickListener(CheckoutClickListener(this, 3))
        // Type 4 reaches the listener's else branch: dismiss with no analytics event.
        binding.outsideView.setOnClickListener(CheckoutClickListener(this, 4))


        AnalyticsLogger.logEvent(args?.extraBundle ?: Bundle.EMPTY, "coin_checkout_dialog", "show")
    }

}
