/*
 * Relays ad lifecycle events from a cached ad back to the loader that owns it, and passes each
 * event on to that loader's listeners. Every callback branches on ownerType and casts owner to
 * match, so that cast is the only check that the two agree. Dismissals and shows also start the
 * next load through the owner's weakly held activity, which keeps a fresh ad coming. Failures move
 * an AdPosition through its groups of ad ids one group at a time, until a load succeeds or the
 * groups run out.
 */
package com.valvobex.ad.loader

import androidx.transition.g0_2

import com.bumptech.glide.f_2
import com.bumptech.glide.load.resource.bitmap.b0_2

import adcallback.AdEventSink
import ads.AdConfig2
import p4.AdLoader as AdLoader2

/**
 * ownerType 0 requires owner to be an AdPosition. Any other value requires a
 * DelegatingAdLoader. A mismatch throws on the cast.
 */
class CacheListener(
    val owner: AdLoader2,
    val ownerType: Int
) : AdEventSink {
    /**
     * Group-level handling runs only once loadingAds is empty, so earlier failures within a group
     * just shrink the pending list.
     */
    override fun onAdLoadFailed(
        oid: String,
        adId: AdConfig2,
        errorMessage: String
    ) {
        // An owner of any type other than 0 ignores load failures, because its branch below is
        // empty.
        when (ownerType) {
            0 -> {
                val loader = owner as AdPosition
                // Only the first entry equal to adId is removed. An id not in the list removes
                // nothing, yet the empty check still runs, so a failure reported when the list is
                // already empty repeats the group handling.
                val index = loader.loadingAds.indexOfFirst { it == adId }
                val pendingAdIds = loader.loadingAds
                if (index != -1) {
                    pendingAdIds.removeAt(index)
                }
                if (pendingAdIds.isEmpty()) {
                    val listeners = loader.adLoadListeners
                    val adIdGroups = loader.adIds
                    // When an ad is already cached, the group index stays where it is and
                    // listeners never get notifyFailed. At most, onPrimaryAdFailed fires.
                    if (loader.hasCache()) {
                        // Only report when the failed id leads the current group.
                        var isGroupHead = false
                        val group = adIdGroups.getOrNull(loader.currentIndex)
                        if (group != null) {
                            val head = group.getOrNull(0)
                            // Matching is by priority, so any id that shares the head's priority
                            // counts. The getOrNull calls above also cover an index past the end
                            // and an empty group.
                            if (head != null && head.priority == adId.priority) {
                                isGroupHead = true
                            }
                        }
                        if (isGroupHead) {
                            for (listener in listeners) {
                                listener.onPrimaryAdFailed(oid)
                            }
                        }
                    } else {
                        var hasNext = true
                        // currentIndex advances before the bounds check. With 3 groups, index 1
                        // becomes 2 and the next group loads, while index 2 becomes 3, wraps to 0
                        // and listeners get notifyFailed.
                        if (++loader.currentIndex >= adIdGroups.size) {
                            hasNext = false
                        }
                        if (!hasNext) {
                            loader.currentIndex = 0
                        }
                        if (g0_2.c) {
                            b0_2.verbose("$oid adIdGroupIndex ${loader.currentIndex} hasNext $hasNext")
                        }
                        val activity = loader.activityRef?.get()
                        // If the activity has been collected, the walk also ends with
                        // notifyFailed, even though currentIndex has already moved forward.
                        if (activity != null && hasNext) {
                            loader.load(activity)
                        } else {
                            for (listener in listeners) {
                                listener.notifyFailed(oid, errorMessage)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAdDismissed(oid: String) {
        when (ownerType) {
            0 -> {
                // f_2.t is cleared in both branches before any listener runs.
                f_2.t = null
                val loader = owner as AdPosition
                for (listener in loader.adLoadListeners) {
                    listener.notifyClosed(oid)
                }
                val activity = loader.activityRef?.get()
                // An AdPosition reloads only when refill is set, whereas the delegating branch
                // below reloads its delegate whenever the activity is still alive.
                if (activity != null && loader.refill) {
                    loader.load(activity)
                }
            }

            else -> {
                f_2.t = null
                val loader = owner as DelegatingAdLoader
                for (listener in loader.loadListeners) {
                    // Delegating listeners receive the loader's own oid rather than the oid passed
                    // to this callback.
                    listener.notifyClosed(loader.oid)
                }
                val activity = loader.lastActivity?.get()
                if (activity != null) {
                    loader.delegate.load(activity)
                }
            }
        }
    }

    /**
     * A show triggers the reload at once, without waiting for dismissal. CachedAd.render also
     * calls this for a MaxAdHolder, so rendering one starts the next load too.
     */
    override fun onAdShown(oid: String, adId: AdConfig2) {
        when (ownerType) {
            0 -> {
                val loader = owner as AdPosition
                for (listener in loader.adLoadListeners) {
                    listener.notifyShown(oid, adId)
                }
                val activity = loader.activityRef?.get()
                if (activity != null && loader.refill) {
                    loader.load(activity)
                }
            }

            else -> {
                val loader = owner as DelegatingAdLoader
                for (listener in loader.loadListeners) {
                    listener.notifyShown(loader.oid, adId)
                }
                val activity = loader.lastActivity?.get()
                if (activity != null) {
                    loader.delegate.load(activity)
                }
            }
        }
    }

    /**
     * Clicks only notify listeners and never start a load.
     */
    override fun onAdClicked(oid: String, adId: AdConfig2) {
        when (ownerType) {
            0 -> {
                for (listener in (owner as AdPosition).adLoadListeners) {
                    listener.onAdClicked(oid, adId)
                }
            }

            else -> {
                val loader = owner as DelegatingAdLoader
                for (listener in loader.loadListeners) {
                    listener.onAdClicked(loader.oid, adId)
                }
            }
        }
    }

    /** The reward of a shown ad goes to the listeners of its position. */
    override fun onUserEarnedReward(oid: String, adId: AdConfig2) {
        when (ownerType) {
            0 -> for (listener in (owner as AdPosition).adLoadListeners) listener.notifyRewarded(oid, adId)
            else -> {
                val loader = owner as DelegatingAdLoader
                for (listener in loader.loadListeners) listener.notifyRewarded(loader.oid, adId)
            }
        }
    }
}
