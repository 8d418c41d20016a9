/*
 * Binds a daily check-in row to its view model: the checkedIn and canCheckIn LiveData fields
 * decide which one of three views is visible, and a click on the title view tries to start a coin
 * reward. Changes arrive through onFieldChange, which sets bits in mDirtyFlags under the object
 * lock. executeBindings later takes and clears those bits in one locked step, reads the current
 * LiveData values and applies only the view updates that the bits call for. Clicks on titleView go
 * through the listener created with source id 1 into _internalCallbackOnClick, which checks the
 * network before showing the ad and reporting analytics.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import analytics.Analytics
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.valvobex.wallpaper.generated.callback.OnClickListener
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.misc.ad.DailyCoinsRewardAd
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd

class CheckInItemBinding private constructor(view: View, bindings: Array<Any?>) :
    CoinItemBinding(view, bindings[0] as FrameLayout, bindings[1] as TextView, bindings[5] as TextView),
    OnClickListener.Listener {

    // Bits 0x1 and 0x2 mark changes of the observed LiveData fields, 0x8 marks the first bind
    var mDirtyFlags = -1L
    /**
     * These views are reached only through this binding and are taken from slots 2 and 3 of the
     * mapped layout.
     */
    val mBoundView2: FrameLayout
    val mBoundView3: TextView
    /**
     * Forwards clicks to _internalCallbackOnClick. It is created once in init and attached to
     * titleView only on a full rebind.
     */
    val mBoundListener: OnClickListener

    // Maps the layout's views to their binding slots before the base constructor runs
    constructor(view: View) : this(view, mapBindings(null, view, 6, null, sViewsWithIds))

    init {
        bindings[4] as ImageView?
        container.setTag(null)
        titleView.setTag(null)
        mBoundView2 = bindings[2] as FrameLayout
        mBoundView2.setTag(null)
        mBoundView3 = bindings[3] as TextView
        mBoundView3.setTag(null)
        // Tags the root view with this binding so the binding can be found from the view later.
        // The setTag(null) calls above clear the layout tags once mapping is done.
        view.setTag(R.id.dataBinding, this)
        mBoundListener = OnClickListener(this, 1)
        synchronized(this) {
            // Replaces the -1 initial value with only the first-bind bit. 8 falls inside both the
            // 0xf and 0xd masks, so the first executeBindings updates every view and attaches the
            // click listener.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * sourceId is not checked, since titleView's listener is the only one created. With no view
     * model or no view the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val viewModel = viewModel
        if (viewModel != null && view != null) {
            val context = view.context
            val applicationContext = context.applicationContext
            if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
                // When offline, only a network error event is posted: no ad is shown and nothing
                // is reported.
                viewModel.networkErrorEvent.value = ObjectHolder(Unit)
            } else {
                if (context is ComponentActivity) {
                    SubscriptionGatedAd.show(DailyCoinsRewardAd, context)
                } else {
                    NetworkUtils.onNoActivity()
                }
                // Analytics is reported whenever the network is available, even when the context
                // is not a ComponentActivity and no ad was shown. A missing coin count is sent as
                // 0.
                val source = viewModel.source
                val coinCount = viewModel.coinCount.value
                Analytics.reportTaskClick(source, 200, (coinCount ?: 0).toInt(), viewModel.reportExtra)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        val viewModelFlags = dirtyFlags and 0xfL
        var checkInVisibility = 0
        val checkedIn: Boolean
        val checkedInVisibility: Int
        if (viewModelFlags != 0L) {
            val checkedInData = viewModel?.checkedIn
            // Slot 0 registers checkedIn as an observed field, so a change to it calls onFieldChange with
            // localFieldId 0.
            updateLiveDataRegistration(0, checkedInData)
            // safeUnbox turns a null value, including the result of a null view model, into false.
            checkedIn = safeUnbox(checkedInData?.value)
            if (viewModelFlags != 0L) {
                dirtyFlags = if (checkedIn) {
                    dirtyFlags or 0x20L or 0x2000L
                } else {
                    dirtyFlags or 0x10L or 0x1000L
                }
            }
            if ((dirtyFlags and 0xdL) != 0L) {
                dirtyFlags = dirtyFlags or (if (checkedIn) 128L else 64L)
            }
            // 8 is View.GONE, so the already-checked-in view mBoundView3 is shown only while
            // checkedIn is true.
            checkedInVisibility = if ((dirtyFlags and 0xdL) != 0L && !checkedIn) 8 else 0
        } else {
            checkedInVisibility = 0
            checkedIn = false
        }
        var hideCheckInButton = true
        var canCheckIn: Boolean
        val cannotCheckIn: Boolean
        // The 0x1000 and 0x10 bits are set above only when checkedIn is false. So canCheckIn is
        // read, and registered in slot 1, only on a day that is not checked in.
        if ((dirtyFlags and 0x1010L) != 0L) {
            val canCheckInData = viewModel?.canCheckIn
            updateLiveDataRegistration(1, canCheckInData)
            canCheckIn = safeUnbox(canCheckInData?.value)
            cannotCheckIn = if ((0x1000L and dirtyFlags) != 0L) !canCheckIn else false
        } else {
            canCheckIn = false
            cannotCheckIn = false
        }
        val combinedFlags = dirtyFlags and 0xfL
        val boundView2Visibility: Int
        if (combinedFlags != 0L) {
            // Exactly one of three views ends up visible. Checked in shows only mBoundView3. Not
            // checked in with canCheckIn true shows only titleView. Not checked in with canCheckIn
            // false, which includes a null view model, shows only mBoundView2. Forcing canCheckIn
            // to true here is what hides mBoundView2 in the first case.
            if (checkedIn) {
                canCheckIn = true
            }
            if (!checkedIn) {
                hideCheckInButton = cannotCheckIn
            }
            if (combinedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (canCheckIn) 512L else 256L)
            }
            if ((dirtyFlags and 0xfL) != 0L) {
                dirtyFlags = dirtyFlags or (if (hideCheckInButton) 2048L else 1024L)
            }
            boundView2Visibility = if (canCheckIn) 8 else 0
            checkInVisibility = if (hideCheckInButton) 8 else 0
        } else {
            boundView2Visibility = 0
        }
        // Bit 8 is set only by init and invalidateAll, so the listener is attached on a full
        // rebind and not on LiveData changes.
        if ((8L and dirtyFlags) != 0L) {
            titleView.setOnClickListener(mBoundListener)
        }
        if ((0xfL and dirtyFlags) != 0L) {
            titleView.visibility = checkInVisibility
            mBoundView2.visibility = boundView2Visibility
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            mBoundView3.visibility = checkedInVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit, the first-bind bit included, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * localFieldId is the registration slot: 0 is checkedIn, 1 is canCheckIn, and any other slot
     * is ignored. Only fieldId 0 counts as a change. A true result tells the data binding
     * framework to schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            obj as LiveData<*>
            return onChangeCanCheckIn(fieldId)
        }
        obj as LiveData<*>
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                changed = true
            }
        }
        return changed
    }

    fun onChangeCanCheckIn(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending LiveData bits are dropped. 8 already selects
            // every view update in executeBindings, so nothing is lost.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * No binding variables are accepted through this path.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Gives checkInIV and titleTV fixed slots 4 and 5 in the bindings array that
            // mapBindings fills with 6 entries. Slot 5 is passed to the base class as a TextView.
            sViewsWithIds.put(R.id.checkInIV, 4)
            sViewsWithIds.put(R.id.titleTV, 5)
        }
    }
}
