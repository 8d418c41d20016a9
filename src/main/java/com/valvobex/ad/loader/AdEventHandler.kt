/*
 * Routes ad events (dismissed, error, opened, rewarded) to the screen, loader or suspended caller
 * that built this handler, picking the reaction by the integer kind fixed at construction. Each
 * event method switches on kind and casts owner to the type that kind implies, so the owner passed
 * in must match the kind. Error and open events mostly hide, reveal or reload ad areas in the
 * owner's views, guarded by the owner still being attached. Reward events record a wallpaper
 * unlock, log analytics and preload the coin reward ad. The unlock kinds 1 and 2 share the static
 * EffectGridUtils.adLoadListener, which they clear on dismissal, error or reward.
 */
package com.valvobex.ad.loader

import ads.AdConfig2 as AdConfig
import ads.AdManager
import ads.MaxAdHolder
import app.ad.AdCallback2
import analytics.Analytics
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.ads.nativead.NativeAd
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.icon.fragment.ChatWallpaperFragment
import com.valvobex.wallpaper.icon.fragment.WallpaperscreenFragment
import com.valvobex.wallpaper.icon.ui.ThemeDetailActivity
import com.valvobex.wallpaper.misc.ad.AdManager4
import com.valvobex.wallpaper.misc.ad.EffectGridUtils
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.coins.CoinsCenterItem
import com.valvobex.wallpaper.ui.coins.CoinsCenterMaxNativeAdItem
import com.valvobex.wallpaper.ui.coins.CoinsCenterNativeAdItem
import com.valvobex.wallpaper.ui.coins.DailyCheckInItem
import com.valvobex.wallpaper.ui.coins.TaskSection
import com.valvobex.wallpaper.ui.coins.WatchAdItem
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.diy.apply.DialogDiyWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.diy.apply.DiyApplyDialogFragment
import com.valvobex.wallpaper.ui.feed.DialogWallpaperDownloadFragment
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.valvobex.wallpaper.ui.puzzle.UpdateNativeAdControl
import com.valvobex.wallpaper.ui.splash.SplashActivity
import com.valvobex.wallpaper.ui.unlock.CoinsCheckoutDialogFragment
import app.databinding.DialogPreviewBinding
import app.databinding.DialogPreviewTestBinding
import kotlin.coroutines.Continuation
import com.valvobex.view.gone
import com.valvobex.view.show

/**
 * Ad callback shared by several screens: [kind] selects the behaviour and
 * [owner] is the object (screen, loader or continuation) the events act on.
 */
class AdEventHandler(
    val owner: Any,
    val kind: Int,
) : AdCallback2() {

    /**
     * Only kinds 1, 2 and 12 react to a dismissal; every other kind ignores it and does not call
     * super.
     */
    override fun onAdDismissed(oid: String) {
        when (kind) {
            // The unlock tap's ad is over: the page's listener goes, so a later load plays nothing.
            1, 2 -> EffectGridUtils.adLoadListener = null
            12 -> {
                val activity = owner as SplashActivity
                // Kind 12 moves past the splash with proceed(true) once the ad closes, unless the
                // activity is already finishing.
                if (!activity.isFinishing) activity.proceed(true)
            }
        }
    }

    /**
     * Most branches call super first and then update the owner; kinds 0 and 4 skip super and only
     * pass the failure on.
     */
    override fun onAdError(oid: String, errorMsg: String) {
        when (kind) {
            0 -> {
                val loader = owner as DelegatingAdLoader
                // Kind 0 fans the error out to every listener registered on the delegating loader,
                // reporting the loader's positionId rather than the oid this callback received.
                for (listener in loader.loadListeners) listener.onAdError(loader.positionId, errorMsg)
            }
            1 -> {
                super.onAdError(oid, errorMsg)
                // The unlock tap's ad could not be had: its listener goes, so a later load plays nothing.
                EffectGridUtils.adLoadListener = null
                val fragment = owner as ChatWallpaperFragment
                // Returns early when the fragment is detached or its binding has been released,
                // because the toast needs a context and the views below are reached through
                // _binding.
                if (!fragment.isAdded || fragment._binding == null) return
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error),
                    Toast.LENGTH_LONG).show()
                // Shows the unlock label, bar and arrow again and hides both spinners, putting the
                // unlock controls back in their state before the tap so the user can retry.
                fragment._binding!!.tvUnlock.show()
                fragment._binding!!.progressBar.gone()
                fragment._binding!!.tvUnlockBar.show()
                fragment._binding!!.ivArrow.show()
                fragment._binding!!.progressUnlockBar.gone()
            }
            2 -> {
                super.onAdError(oid, errorMsg)
                // The unlock tap's ad could not be had: its listener goes, so a later load plays nothing.
                EffectGridUtils.adLoadListener = null
                val fragment = owner as WallpaperscreenFragment
                // Same restore as kind 1, but the guard checks the fragment's view rather than
                // _binding before the views are reached through _binding.
                if (!fragment.isAdded || fragment.view == null) return
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.network_error),
                    Toast.LENGTH_LONG).show()
                fragment._binding!!.tvUnlock.show()
                fragment._binding!!.progressBar.gone()
                fragment._binding!!.tvUnlockBar.show()
                fragment._binding!!.ivArrow.show()
                fragment._binding!!.progressUnlockBar.gone()
            }
            3 -> {
                super.onAdError(oid, errorMsg)
                val activity = owner as ThemeDetailActivity
                if (!activity.isFinishing) {
                    // A failed ad turns the apply action off; onAdOpened turns it back on for this
                    // kind.
                    activity.viewModel.setApplyEnabled(false)
                }
            }
            4 -> {
                (owner as Continuation<Boolean>).resumeWith(Result.success(false))
            }
            6 -> {
                super.onAdError(oid, errorMsg)
                // For kinds 6 and 7 the native ad manager is torn down on both failure and open,
                // before the fragment check, so it happens even when the dialog is gone.
                NativeAdManager.destroy()
                val fragment = owner as DialogDiyWallpaperSetAsAbFragment
                // Views are touched only while the dialog is added and resumed; here the loading
                // text and the ad card are both hidden.
                if (fragment.isAdded && fragment.isResumed) {
                    fragment.binding.loadingText.gone()
                    fragment.binding.adCard.gone()
                }
            }
            7 -> {
                super.onAdError(oid, errorMsg)
                NativeAdManager.destroy()
                val fragment = owner as DialogDiyWallpaperSetAsFragment
                if (fragment.isAdded && fragment.isResumed) {
                    fragment.binding.adLayout.visibility = View.GONE
                }
            }
            9 -> {
                super.onAdError(oid, errorMsg)
                val fragment = owner as DialogWallpaperDownloadFragment
                if (fragment.isAdded && fragment.isResumed) {
                    // Kind 9 collapses the ad area when loading fails, again only while the dialog
                    // is added and resumed.
                    fragment.binding.adLayout.visibility = View.GONE
                }
            }
            10 -> {
                super.onAdError(oid, errorMsg)
                val fragment = owner as WallpaperPreviewFragment
                // The binding's concrete type depends on isPreviewTest, and both layouts expose
                // adLayout, so the cast picks the matching one before hiding it.
                if (fragment.isPreviewTest) {
                    (fragment.binding as DialogPreviewTestBinding).adLayout.visibility = View.GONE
                } else {
                    (fragment.binding as DialogPreviewBinding).adLayout.visibility = View.GONE
                }
            }
            11 -> {
                super.onAdError(oid, errorMsg)
                (owner as UpdateNativeAdControl).reset()
            }
            12 -> {
                super.onAdError(oid, errorMsg)
                val activity = owner as SplashActivity
                val job = activity.splashJob
                // Cancel the splash job only while it is still active and it is not
                // completed, so a finished or completing job is left alone; the field is cleared
                // either way, so it never holds a stale job.
                if (job != null && job.isActive && !job.isCompleted) {
                    job.cancel(null)
                }
                activity.splashJob = null
                // Unlike the dismissal path, proceed(false) runs here without checking whether the
                // activity is finishing.
                activity.proceed(false)
            }
            13 -> {
                super.onAdError(oid, errorMsg)
                val fragment = owner as CoinsCheckoutDialogFragment
                if (fragment.isAdded) {
                    // Posting with a zero delay queues delayedRunnable on the container's message
                    // queue, so it runs on the main thread after this callback returns rather than
                    // inside it.
                    fragment.binding.unlockContainer.postDelayed(fragment.delayedRunnable, 0L)
                }
            }
            else -> super.onAdError(oid, errorMsg)
        }
    }

    override fun onAdOpened(oid: String) {
        // No branch here calls super, and any kind without its own branch falls through to the
        // checkout-dialog branch at the end.
        when (kind) {
            0 -> {
                val loader = owner as DelegatingAdLoader
                // Kind 0 forwards the open event to every loader listener, again keyed by the
                // loader's positionId.
                for (listener in loader.loadListeners) listener.onAdOpened(loader.positionId)
            }
            1 -> {
                // Kinds 1 and 2 pass their host activity to SubscriptionGatedAd.canShowFor; the
                // returned value is not used.
                SubscriptionGatedAd.canShowFor(EffectGridUtils, (owner as ChatWallpaperFragment).requireActivity())
            }
            2 -> {
                SubscriptionGatedAd.canShowFor(EffectGridUtils, (owner as WallpaperscreenFragment).requireActivity())
            }
            3 -> {
                val activity = owner as ThemeDetailActivity
                if (!activity.isFinishing) {
                    // Enabling apply and releasing the interstitial manager both happen only while
                    // the activity is not finishing.
                    activity.viewModel.setApplyEnabled(true)
                    InterstitialAdManager.destroy()
                }
            }
            4 -> {
                (owner as Continuation<Boolean>).resumeWith(Result.success(true))
            }
            5 -> {
                val activity = owner as CoinsCenterActivity
                // isInitialized is set before any of the early returns below, so the insertion is
                // tried at most once per activity, and only once the activity is at least STARTED.
                if (!activity.isInitialized && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    activity.isInitialized = true
                    val itemsLiveData = activity.viewModel.items
                    val items = itemsLiveData.value ?: return

                    // Insert the native ad right after the first task entry, unless one is already shown.
                    var insertPos = -1
                    var position = 0
                    for (item in items) {
                        // position counts from 1 and is incremented before the check, so for
                        // [Header, TaskSection, WatchAdItem] the TaskSection sets insertPos to 2,
                        // which as a 0-based index places the ad just after it; later task entries
                        // do not move it.
                        position++
                        if (item is CoinsCenterNativeAdItem) return
                        if (insertPos == -1 && (item is TaskSection || item is WatchAdItem || item is DailyCheckInItem)) {
                            insertPos = position
                        }
                    }
                    // With no task, watch-ad or check-in entry there is no anchor, so nothing is
                    // inserted.
                    if (insertPos == -1) return

                    val loader = AdManager.getLoader("coins_center_native")
                    val cache = loader?.cache
                    // Only a cached ad that is still valid is used, and no load is started here,
                    // so a missing or expired cache leaves the list unchanged.
                    val cachedAd = if (cache != null && cache.isValid()) cache.ad else null
                    val adItem: CoinsCenterItem = when (cachedAd) {
                        is NativeAd -> CoinsCenterNativeAdItem(cachedAd)
                        is MaxAdHolder -> CoinsCenterMaxNativeAdItem(cachedAd)
                        else -> return
                    }

                    // The list is copied and the new instance assigned to the LiveData, so its
                    // observers are notified with a fresh list.
                    val newList = ArrayList(items)
                    newList.add(insertPos, adItem)
                    itemsLiveData.value = newList
                }
            }
            6 -> {
                NativeAdManager.destroy()
                val fragment = owner as DialogDiyWallpaperSetAsAbFragment
                if (fragment.isAdded && fragment.isResumed) {
                    // Kind 6 destroys the manager's current ad, then lets the dialog show its ad
                    // layout while added and resumed.
                    fragment.showAdLayout()
                }
            }
            7 -> {
                NativeAdManager.destroy()
                val fragment = owner as DialogDiyWallpaperSetAsFragment
                if (fragment.isAdded && fragment.isResumed) {
                    // Kind 7 follows the same order, destroy first, then showNativeAd on the
                    // dialog.
                    fragment.showNativeAd()
                }
            }
            8 -> {
                val fragment = owner as DiyApplyDialogFragment
                if (fragment.isAdded && fragment.isResumed) {
                    // Kind 8 loads the native ad into the dialog's frame, tied to the view
                    // lifecycle rather than the fragment's own lifecycle.
                    NativeAdManager.loadInto(fragment.binding.adFrame, fragment.viewLifecycleOwner.lifecycle)
                }
            }
            9 -> {
                val fragment = owner as DialogWallpaperDownloadFragment
                if (fragment.isAdded && fragment.isResumed) {
                    fragment.loadAd()
                }
            }
            10 -> {
                val fragment = owner as WallpaperPreviewFragment
                if (fragment.isAdded && fragment.isResumed) {
                    fragment.loadAd()
                    // Kind 10 starts the fragment's own ad load and then destroys AdManager4, both
                    // only while the fragment is added and resumed.
                    AdManager4.destroy()
                }
            }
            11 -> {
                (owner as UpdateNativeAdControl).refresh()
            }
            12 -> {
                val activity = owner as SplashActivity
                val job = activity.splashJob
                if (job != null && job.isActive && !job.isCompleted) {
                    job.cancel(null)
                }
                activity.splashJob = null
                // Same job handling as the error path, but ends with proceedNow() instead of
                // proceed(false).
                activity.proceedNow()
            }
            else -> {
                // Kind 13 and any kind without its own branch land here, posting the checkout
                // dialog's delayedRunnable exactly as kind 13 does on error.
                val fragment = owner as CoinsCheckoutDialogFragment
                if (fragment.isAdded) {
                    fragment.binding.unlockContainer.postDelayed(fragment.delayedRunnable, 0L)
                }
            }
        }
    }

    override fun onAdRewarded(oid: String, adId: AdConfig) {
        // Only kinds 1 and 2 add behaviour on a reward; every other kind just calls super.
        when (kind) {
            1 -> {
                super.onAdRewarded(oid, adId)
                val fragment = owner as ChatWallpaperFragment
                Toast.makeText(fragment.requireContext(), R.string.unlocked_successfully, Toast.LENGTH_SHORT).show()
                val wallpaperName = fragment.wallpaper?.title
                if (wallpaperName != null) {
                    val bundle = Bundle()
                    bundle.putString("name", wallpaperName)
                    Analytics.logEvent(bundle, "w_theme_chat", "unlock")
                }
                // Nothing is recorded while the limited-unlock preference is true. Otherwise
                // recordUnlock runs with the app-create count and the key only when the key is
                // non-null and its stored int is not -1; a key stored as 3 is recorded, one stored
                // as -1 is skipped.
                if (!PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)) {
                    val key = fragment.wallpaper?.key
                    val notRecorded = key != null && PreferenceHelper.getInt(key) == -1
                    if (!notRecorded) {
                        fragment.wallpaper?.key?.let { unlockKey ->
                            PreferenceHelper.recordUnlock(PreferenceHelper.getInt("application_create_count"), unlockKey)
                        }
                    }
                }
                // The unlock status is set whether or not the unlock was recorded, and then the
                // coin reward ad is loaded so the next request has one ready; the tap's listener
                // goes first, so that load is not played.
                fragment.viewModel.setUnlockStatus(fragment.wallpaperKey)
                EffectGridUtils.adLoadListener = null
                val coinsModel = AdManager.getLoader("ad_coins_reward")
                // A missing loader is skipped by the safe call, so no preload happens.
                coinsModel?.load()
            }
            2 -> {
                super.onAdRewarded(oid, adId)
                val fragment = owner as WallpaperscreenFragment
                Toast.makeText(fragment.requireContext(), R.string.unlocked_successfully, Toast.LENGTH_SHORT).show()
                // Same recording rule as kind 1, applied before the analytics event here rather
                // than after it.
                if (!PreferenceHelper.getBoolean("pref_theme_icon_limited_unlock", false)) {
                    val key = fragment.wallpaper?.key
                    val notRecorded = key != null && PreferenceHelper.getInt(key) == -1
                    if (!notRecorded) {
                        fragment.wallpaper?.key?.let { unlockKey ->
                            PreferenceHelper.recordUnlock(PreferenceHelper.getInt("application_create_count"), unlockKey)
                        }
                    }
                }
                // Position 0 logs the lock-screen event and any other position the home-screen
                // event; the same position is passed on to setUnlockStatus.
                if (fragment.position == 0) {
                    fragment.wallpaper?.title?.let { wallpaperName ->
                        val bundle = Bundle()
                        bundle.putString("name", wallpaperName)
                        Analytics.logEvent(bundle, "w_theme_lockscreen", "unlock")
                    }
                } else {
                    fragment.wallpaper?.title?.let { wallpaperName ->
                        val bundle = Bundle()
                        bundle.putString("name", wallpaperName)
                        Analytics.logEvent(bundle, "w_theme_homescreen", "unlock")
                    }
                }
                fragment.viewModel.setUnlockStatus(fragment.wallpaperKey, fragment.position)
                // Clears the shared listener and preloads the coin reward ad, as kind 1 does.
                EffectGridUtils.adLoadListener = null
                val coinsModel = AdManager.getLoader("ad_coins_reward")
                coinsModel?.load()
            }
            else -> super.onAdRewarded(oid, adId)
        }
    }
}
