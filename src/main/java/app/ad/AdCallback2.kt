package app.ad

import ads.AdConfig2
import com.valvobex.ad.loader.AdPaid
import ads.AdHandle

/**
 * All callbacks default to no-ops; override only the events needed.
 *
 * The ad layer reports each event through one of the notify functions, which calls every name the
 * screens listen under for that event (the listeners were written against several versions of this
 * class). What a name means is read from its listeners: onAdOpened(oid), onAdLoadRequested,
 * onAdReady and onAdClicked(oid) fill a container or show the ad that has just loaded (splash,
 * bottom banners, coins center, icon unlocks), so they hear the load; a click comes as
 * onAdClicked(oid, adId); onAdReward and onRewardReady end a reward flow, so they hear the close.
 */
abstract class AdCallback2 {
    open fun onAdLoaded(oid: String) {}
    open fun onAdFailed(oid: String, errorMsg: String) {}
    open fun onAdClicked(oid: String) {}
    open fun onAdRewarded(oid: String, adId: AdConfig2) {}
    open fun onAdClosed(oid: String, adId: AdConfig2) {}

    // loaded
    open fun onSuccess(oid: String) {}
    open fun onAdReady(oid: String) {}
    open fun onAdLoadRequested(oid: String) {}
    open fun onAdOpened(oid: String) {}
    open fun onLoaded() {}

    // failed to load
    open fun onAdError(oid: String, errorMsg: String) {}
    open fun onAdLoadError(oid: String, errorMsg: String) {}
    open fun onAdFailedToLoad(oid: String, errorMsg: String) {}
    open fun onError(oid: String, error: String) {}
    open fun onRewardError(oid: String, errorMsg: String) {}
    open fun onFail(message: String) {}
    open fun onPrimaryAdFailed(oid: String) {}

    // shown
    open fun onAdShown(oid: String, adId: AdConfig2) {}
    open fun onAdOpened(oid: String, adId: AdConfig2) {}
    open fun onAdShown(oid: String) {}
    open fun onAdShowed(oid: String) {}
    open fun onRewardShown(oid: String, adId: AdConfig2) {}
    open fun onRewardStarted(oid: String) {}
    open fun onShow() {}
    open fun onOImpression(handle: AdHandle) {}

    // rewarded
    open fun onRewardEarned(oid: String) {}
    open fun onRewarded(oid: String, adId: AdConfig2) {}
    open fun onReward() {}

    // closed
    open fun onAdDismissed(oid: String) {}
    open fun onAdClosed(oid: String) {}
    open fun onAdReward(oid: String) {}
    open fun onRewardReady(oid: String) {}
    open fun onDismiss() {}
    open fun onHide() {}

    // clicked, paid
    open fun onAdClicked(oid: String, adId: AdConfig2) {}
    open fun onClicked() {}
    open fun onPaidEvent(p: AdPaid) {}

    fun notifyLoaded(oid: String) {
        onAdLoaded(oid); onSuccess(oid); onAdReady(oid); onAdClicked(oid); onAdLoadRequested(oid)
        onAdOpened(oid); onLoaded()
    }

    fun notifyFailed(oid: String, errorMsg: String) {
        onAdFailed(oid, errorMsg); onAdError(oid, errorMsg); onAdLoadError(oid, errorMsg)
        onAdFailedToLoad(oid, errorMsg); onError(oid, errorMsg); onRewardError(oid, errorMsg); onFail(errorMsg)
    }

    fun notifyShown(oid: String, adId: AdConfig2) {
        onAdShown(oid, adId); onAdOpened(oid, adId); onAdShown(oid); onAdShowed(oid); onRewardShown(oid, adId)
        onRewardStarted(oid); onShow()
    }

    fun notifyRewarded(oid: String, adId: AdConfig2) {
        onAdRewarded(oid, adId); onRewardEarned(oid); onRewarded(oid, adId); onReward()
    }

    fun notifyClosed(oid: String) {
        onAdDismissed(oid); onAdClosed(oid); onAdReward(oid); onRewardReady(oid)
        onDismiss(); onHide()
    }
}
