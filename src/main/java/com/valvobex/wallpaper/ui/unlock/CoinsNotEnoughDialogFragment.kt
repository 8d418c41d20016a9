/*
 * Shows a dialog when the coin balance is short of a wallpaper's unlock price. onViewCreated reads
 * CoinsNotEnoughArgs from the arguments, fills in the balance, decides whether the like button
 * appears, and routes six views to CoinsNotEnoughClickListener. Each onResume either dismisses the
 * dialog, for remove-ads buyers, or shows or loads the native ad. The dialog observes the
 * activity-scoped DetailViewModel and the repository's coin balance. onDestroyView posts
 * closeEventName as a fragment result, so the last value set before teardown is what the caller
 * receives.
 */
package com.valvobex.wallpaper.ui.unlock

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs
import com.valvobex.wallpaper.databinding.CoinsNotEnoughFragmentBinding
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd
import com.valvobex.wallpaper.misc.ad.WallpaperLikeRewardAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseDialogFragment
import com.valvobex.wallpaper.ui.detail.DetailViewModel
import com.valvobex.wallpaper.ui.main.AdBannerBinder
import com.valvobex.wallpaper.ui.my.like.setLikeIcon
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.util.autoCleared
import androidx.transition.isRemoteConfigEnabled
import androidx.fragment.app.setFragmentResult

class CoinsNotEnoughDialogFragment : BaseDialogFragment() {

    /**
     * Valid only between onCreateView and view teardown, because autoCleared drops it afterwards.
     */
    private var binding: CoinsNotEnoughFragmentBinding by autoCleared()

    private var args: CoinsNotEnoughArgs? = null
    /**
     * Stays null until onViewCreated has read the arguments.
     */
    val coinsNotEnoughArgs get() = args
    var wallpaper: Wallpaper? = null
    private val detailViewModel: DetailViewModel by activityViewModels()
    /**
     * Stays at this default unless the balance observer replaces it before dismissing.
     */
    private var closeEventName: String = "coins_not_enough_close"

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made while the dialog was paused closes it on
        // return.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            AppHelpers.dismissIfAdded(this)
            return
        }

        binding.unlockAllTV.isVisible = false
        val adLayout = binding.adLayout
        // Skipped once the layout has a child, so a later resume does not add a second ad.
        if (adLayout.childCount <= 0) {
            if (UnlockCoinNotEnoughNativeAd.isLoaded()) {
                val lifecycle = viewLifecycleOwner.lifecycle
                UnlockCoinNotEnoughNativeAd.show(adLayout, lifecycle)
            } else {
                // When no ad is ready, the listener gets this fragment and the layout so the ad
                // can be bound after loading.
                UnlockCoinNotEnoughNativeAd.setLoadListener(
                    AdBannerBinder(this, adLayout, 2)
                )
                UnlockCoinNotEnoughNativeAd.load(requireActivity())
            }
        }
        // Runs on each resume, whatever state the native ad is in.
        WallpaperLikeRewardAd.load(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoinsNotEnoughFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The dialog's own dismiss listener stays the fragment's, which removes the fragment when the
    // dialog is cancelled.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, and does nothing when no action was assigned.
        onDismissAction?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the key is missing, args and wallpaper stay null and the balance text is empty.
        val args = arguments?.getParcelable<CoinsNotEnoughArgs>("arguments_args")
        this.args = args
        this.wallpaper = args?.wallpaper
        binding.coinsBalanceTV.text = args?.balance?.toString() ?: ""

        dialog?.setOnShowListener {
            onShowAction?.invoke()
        }

        val isFeatureAvailable = "unlock_like_button".isRemoteConfigEnabled()
        // A null wallpaper makes this false, so the button hides while its icon is still set with
        // state 0.
        val isUnliked = wallpaper?.state?.likedState == 0
        val showLikeButton = isFeatureAvailable && isUnliked
        val sb = binding.ivLikeWallpaper
        sb.setLikeIcon(wallpaper?.state?.likedState ?: 0)
        sb.isVisible = showLikeButton

        // The unlock button's right margin is dp_10 when the like button is shown, otherwise
        // dp_20.
        val rightMarginPx = getResources().getDimensionPixelSize(R.dimen.dp_10).takeIf { showLikeButton }
            ?: getResources().getDimensionPixelSize(R.dimen.dp_20)
        val unlockAllBtn = binding.unlockAllTV
        val param = unlockAllBtn.layoutParams as ViewGroup.MarginLayoutParams
        param.rightMargin = rightMarginPx
        unlockAllBtn.layoutParams = param
        // The listener picks its action from the index passed with it.
        binding.ivLikeWallpaper.setOnClickListener(CoinsNotEnoughClickListener(this, 0))
        binding.coinsEntryLayout.setOnClickListener(CoinsNotEnoughClickListener(this, 1))
        binding.ivLuckyAction.setOnClickListener(CoinsNotEnoughClickListener(this, 2))
        binding.unlockAllTV.setOnClickListener(CoinsNotEnoughClickListener(this, 3))
        binding.getCoinsTV.setOnClickListener(CoinsNotEnoughClickListener(this, 4))
        binding.outsideView.setOnClickListener(CoinsNotEnoughClickListener(this, 5))

        // Each emitted state is applied to the like icon, keeping it in step with the activity's
        // view model.
        detailViewModel.scrollEvent.observe(viewLifecycleOwner, EventObserver { state ->
            binding.ivLikeWallpaper.setLikeIcon(state)
        })
        // Coins earned meanwhile (in the coins center or the lucky spin) close the dialog once the
        // balance covers the price.
        val coinsBalance = ServiceLocator.provideWallpapersRepository(requireContext()).observerCoinsBalance()
        coinsBalance.observe(viewLifecycleOwner) {
            detailViewModel.wallpaper.value?.let { setup ->
                if ((coinsBalance.value ?: 0) >= setup.lock.coinCount) {
                    // Set before dismissing so that onDestroyView reports this reason.
                    closeEventName = "coins_not_coin_change"
                    AppHelpers.dismissIfAdded(this)
                }
            }
        }
        // Falls back to an empty bundle when args or its extras are null.
        AnalyticsLogger.logEvent(this.args?.extraBundle ?: Bundle.EMPTY, "coin_not_enough_dialog", "show")
    }

    override fun onDestroyView() {
        UnlockCoinNotEnoughNativeAd.clearBinding()

        // Reports how the dialog was closed to the caller.
        setFragmentResult(REQUEST_KEY, bundleOf(KEY_RESULT to closeEventName))

        super.onDestroyView()
    }

    /**
     * Invoked from the show listener installed in onViewCreated.
     */
    var onShowAction: (() -> Unit)? = null
    var onDismissAction: (() -> Unit)? = null
    /**
     * An alias of onShowAction, so setting either one replaces the other.
     */
    var onUnlock: (() -> Unit)?
        get() = onShowAction
        set(value) {
            onShowAction = value
        }
    /**
     * An alias of onDismissAction, which runs on every dismissal, not only on cancel.
     */
    var onCancel: (() -> Unit)?
        get() = onDismissAction
        set(value) {
            onDismissAction = value
        }

    companion object {
        /**
         * The caller listens on this key and reads the close reason under KEY_RESULT.
         */
        const val REQUEST_KEY = "coins_not_enough_request"
        const val KEY_RESULT = "coins_not_enough_result"
    }
}
