/*
 * Binds a coins-ad header layout to a view model: the adCoinsReady LiveData decides whether the
 * title text or the ad container is shown, and a click on the title requests an ad. onFieldChange
 * records changes as bits in mDirtyFlags. executeBindings then takes and clears those bits under
 * the object's lock, re-reads the LiveData and applies the visibilities. The click listener is
 * attached only in a pass whose flags include bit value 4, which the init block and invalidateAll
 * set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.databinding.ViewDataBinding
import analytics.Analytics
import com.valvobex.wallpaper.generated.callback.OnClickListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd

/**
 * Views come from one mapBindings array of five slots: slots 0, 1 and 4 go to the base class, slot
 * 2 becomes adContainer, and slot 3 is only cast to ImageView.
 */
class AdItemBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) :
    CoinsHeaderBaseBinding(root, bindings[0] as FrameLayout, bindings[1] as TextView, bindings[4] as TextView),
    OnClickListener.Listener {
    /**
     * Pending-change bits: value 1 marks an adCoinsReady change and value 4 requests a full bind
     * that includes the click listener. Zero means nothing is pending.
     */
    var mDirtyFlags: Long

    val adContainer: FrameLayout

    /**
     * Single click callback with id 1. _internalCallbackOnClick ignores the id, so every click
     * runs the same ad path.
     */
    val mCallback63: OnClickListener

    constructor(view: View) : this(view, mapBindings(null, view, 5, null, sViewsWithIds))

    init {
        this.mDirtyFlags = -1
        bindings[3] as ImageView
        this.mTitleText.tag = null
        val frameLayout = bindings[2] as FrameLayout
        this.adContainer = frameLayout
        frameLayout.tag = null
        this.mEntryLayout.tag = null
        root.setTag(R.id.dataBinding, this)
        this.mCallback63 = OnClickListener(this, 1)
        // The -1 set above is replaced here by 4. The first executeBindings therefore attaches the
        // listener and also reads adCoinsReady, because 4 falls inside the mask 7.
        synchronized(this) {
            this.mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * Only observed slot 0, the adCoinsReady LiveData, is tracked. A fieldId of 0 ORs in bit value
     * 1 and returns true so that a rebind is scheduled; anything else returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
                changed = true
            }
        }
        return changed
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * With no view model or no view, nothing happens. When offline, a networkErrorEvent is posted
     * and analytics are skipped. When online, an activity context opens the gated ad and any other
     * context goes to handleNonActivityContext; both online paths then log the event with the
     * coins value, or 0 when that value is null.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val coinsAdViewModel = this.viewModel
        var report = true
        if (coinsAdViewModel != null && view != null) {
            val context = view.context
            val applicationContext = context.applicationContext
            if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
                coinsAdViewModel.networkErrorEvent.value = ObjectHolder(Unit)
                report = false
            } else if (context is ComponentActivity) {
                SubscriptionGatedAd.show(AdPlacement3, context)
            } else {
                NetworkUtils.handleNonActivityContext()
            }
            if (report) {
                val analyticsKey = coinsAdViewModel.analyticsKey
                val number = coinsAdViewModel.coins.value
                Analytics.logEvent(analyticsKey, 100, number ?: 0, coinsAdViewModel.analyticsParams)
            }
        }
    }

    override fun executeBindings() {
        // The flags are read and cleared in one locked step, so a change that arrives while
        // binding runs sets fresh bits and triggers another pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val coinsAdViewModel = this.viewModel
        // Any of bit values 1, 2 or 4 means the visibilities must be recomputed; other bits alone
        // leave both views untouched.
        val readyFlags = dirtyFlags and 7
        val adVisibility: Int
        val titleVisibility: Int
        if (readyFlags != 0L) {
            val liveData = coinsAdViewModel?.adCoinsReady
            updateLiveDataRegistration(0, liveData)
            // A null view model, LiveData or value unboxes to false, which hides the title and
            // shows the ad container.
            val adReady = ViewDataBinding.safeUnbox(liveData?.value)
            if (readyFlags != 0L) {
                dirtyFlags = if (adReady) dirtyFlags or 16 or 64 else dirtyFlags or 8 or 32
            }
            // Example: adReady true gives the title VISIBLE (0) and the ad container GONE (8);
            // false gives the reverse.
            adVisibility = if (adReady) 8 else 0
            titleVisibility = if (adReady) 0 else 8
        } else {
            titleVisibility = 0
            adVisibility = 0
        }
        if ((dirtyFlags and 4) != 0L) {
            this.mTitleText.setOnClickListener(this.mCallback63)
        }
        if (readyFlags != 0L) {
            this.mTitleText.setVisibility(titleVisibility)
            this.adContainer.setVisibility(adVisibility)
        }
    }

    /**
     * This overwrites the flags rather than ORing them. Value 4 alone gives a full refresh because
     * it also passes the mask 7.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    /**
     * No variables are accepted by id, so every call returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        // View ids mapped to their slot in the bindings array.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.adIV, 3)
            sViewsWithIds.put(R.id.titleTV, 4)
        }
    }
}
