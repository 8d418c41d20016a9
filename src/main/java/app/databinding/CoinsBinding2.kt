/*
 * Binds a coins and check-in panel to a home view model that exposes five LiveData sources:
 * continuousCheckInSubTasks, coinBalance, continuousCheckInDays, continuousCheckedIn and
 * hasContinuousCheckInAdCache. onFieldChange maps each observed slot to one bit of mDirtyFlags.
 * executeBindings takes those bits under the lock, re-reads only the sources whose masks match,
 * and writes the balance text, the adapter contents and the visibilities. The checked-in flag, the
 * view model's reward-ad property and the ad-cache flag combine to decide the visibility of the
 * info button, the check-in view, the status text and the continuous check-in view. Click
 * listeners are attached only when bit value 64 is set, which init and invalidateAll do.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.generated.callback.OnClickListener
import ui.coins.list.CheckInTaskAdapter
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import androidx.databinding.adapters.TextViewBindingAdapter
import com.valvobex.wallpaper.ObjectHolder

/**
 * Twenty views come from one mapBindings array: slots 0 and 4 to 6 become fields here, slots 9 and
 * 12 are only cast, and the rest pass to the base class.
 */
class CoinsBinding2 private constructor(
    root: View,
    bindings: Array<Any?>,
) :
    CoinsBindingBase(
        root,
        bindings[16] as ImageView,
        bindings[17] as ImageView,
        bindings[18] as ImageView,
        bindings[19] as ImageView,
        bindings[15] as ImageView,
        bindings[14] as ImageView,
        bindings[13] as TextView,
        bindings[3] as TextView,
        bindings[1] as TextView,
        bindings[11] as View,
        bindings[2] as RecyclerView,
        bindings[7] as FrameLayout,
        bindings[10] as ImageView,
        bindings[8] as View),
    OnClickListener.Listener {
    /**
     * Bit set of pending changes. Bits 0-4 follow observed fields 0-4, bit 6 (64) requests the
     * one-time listener setup, and higher bits are scratch flags set during executeBindings().
     */
    var mDirtyFlags: Long

    val checkInView: FrameLayout

    val claimButton: ImageView

    val coinsPanel: FrameLayout

    /**
     * Click id 2, set on checkInView; it runs continuousCheckIn.
     */
    val mCallback11: OnClickListener

    /**
     * Click id 3, set on claimButton; it calls close on the view model.
     */
    val mCallback12: OnClickListener

    /**
     * Click id 1, set on infoButton; it is handled the same way as id 2.
     */
    val mCallback13: OnClickListener

    val statusText: TextView

    constructor(view: View) : this(view, mapBindings(null, view, 20, null, sViewsWithIds))

    init {
        this.mDirtyFlags = -1
        bindings[9] as ConstraintLayout
        bindings[12] as Space
        this.infoButton.tag = null
        this.coinsBalanceText.tag = null
        this.recyclerView.tag = null
        this.continuousCheckInView.tag = null
        val frameLayout = bindings[0] as FrameLayout
        this.coinsPanel = frameLayout
        frameLayout.tag = null
        val frameLayout2 = bindings[4] as FrameLayout
        this.checkInView = frameLayout2
        frameLayout2.tag = null
        val textView = bindings[5] as TextView
        this.statusText = textView
        textView.tag = null
        val imageView = bindings[6] as ImageView
        this.claimButton = imageView
        imageView.tag = null
        root.setTag(R.id.dataBinding, this)
        this.mCallback11 = OnClickListener(this, 2)
        this.mCallback12 = OnClickListener(this, 3)
        this.mCallback13 = OnClickListener(this, 1)
        // Bit value 64 alone makes the first pass re-read every source whose mask includes 0x40
        // and attach all three click listeners.
        synchronized(this) {
            this.mDirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Handles observed slot 2, the continuousCheckInDays LiveData, by setting bit value 4. Any
     * fieldId other than 0 is ignored.
     */
    fun onChangeViewModelCheckIn(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    /**
     * Handles observed slot 4, hasContinuousCheckInAdCache, by setting bit value 16.
     */
    fun onChangeViewModelChecked(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 16
        }
        return true
    }

    /**
     * Handles observed slot 3, continuousCheckedIn, by setting bit value 8.
     */
    fun onChangeViewModelCoins(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8
        }
        return true
    }

    /**
     * Handles observed slot 1, coinBalance, by setting bit value 2.
     */
    fun onChangeViewModelStatus(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Slot 0, the continuousCheckInSubTasks list, sets bit value 1 inline. Slots 1 to 4 go to the
     * handlers above, and any other slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        if (localFieldId == 0) {
            var changed = false
            if (fieldId == 0) {
                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 1
                    changed = true
                }
            }
            return changed
        }
        if (localFieldId == 1) {
            return onChangeViewModelStatus(fieldId)
        }
        if (localFieldId == 2) {
            return onChangeViewModelCheckIn(fieldId)
        }
        if (localFieldId == 3) {
            return onChangeViewModelCoins(fieldId)
        }
        if (localFieldId != 4) {
            return false
        }
        return onChangeViewModelChecked(fieldId)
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
     * Ids 1 and 2 both start continuousCheckIn with the view's context and need a non-null view.
     * Id 3 calls close() and needs only the view model. Any other id does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val homeViewModel = this.mViewModel
                if (homeViewModel != null && view != null) {
                    homeViewModel.continuousCheckIn(view.context)
                }
            } else if (sourceId == 3) {
                val homeViewModel2 = this.mViewModel
                if (homeViewModel2 != null) {
                    homeViewModel2.close()
                }
            }
        } else {
            val homeViewModel3 = this.mViewModel
            if (homeViewModel3 != null && view != null) {
                homeViewModel3.continuousCheckIn(view.context)
            }
        }
    }

    override fun executeBindings() {
        // Taking and clearing the flags in one locked step lets changes that arrive during binding
        // queue another pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val homeViewModel = this.mViewModel
        val taskList: List<*>?
        val balanceText: String?
        val coins: Int
        val checked: Boolean
        val statusVisibility: Int
        val continuousVisibility: Int
        // Each source is re-read only when its own bit, or bit value 0x20 or 0x40, is set. Skipped
        // values fall back to null, 0 or false, and the view writes below use the same masks, so
        // those defaults are never written.
        if ((0x7fL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                val tasks = homeViewModel?.continuousCheckInSubTasks
                updateLiveDataRegistration(0, tasks)
                taskList = tasks?.value
            } else {
                taskList = null
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val balance = homeViewModel?.coinBalance
                updateLiveDataRegistration(1, balance)
                // A null view model, LiveData or value leaves balanceText null.
                balanceText = balance?.value?.toString()
            } else {
                balanceText = null
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val coinsData = homeViewModel?.continuousCheckInDays
                updateLiveDataRegistration(2, coinsData)
                val integer = coinsData?.value
                coins = integer ?: 0
            } else {
                coins = 0
            }
            // The checked-in flag uses mask 0x78, which includes bit value 16, because a change to
            // the ad cache alone still needs it to recompute the info and check-in visibilities.
            if ((dirtyFlags and 0x78L) != 0L) {
                val checkedData = homeViewModel?.continuousCheckedIn
                updateLiveDataRegistration(3, checkedData)
                checked = ViewDataBinding.safeUnbox(checkedData?.value)
                if ((dirtyFlags and 0x68L) != 0L) {
                    dirtyFlags = if (checked) dirtyFlags or 0x400L or 16384L else dirtyFlags or 0x200L or 8192L
                }
                if ((dirtyFlags and 0x78L) != 0L) {
                    // When not checked in, 0x8000 and 0x20000 are set, and these are the only
                    // paths that lead to reading the reward-ad property below. When checked in,
                    // 0x10000 and 0x40000 are set instead.
                    dirtyFlags = if (checked) dirtyFlags or 0x10000L or 262144L else dirtyFlags or 0x8000L or 131072L
                }
                if ((dirtyFlags and 0x68L) != 0L) {
                    // Example: when checked in, both views are shown (0). When not checked in,
                    // statusText is GONE (8) and continuousCheckInView is INVISIBLE (4), so it
                    // keeps its space.
                    statusVisibility = if (checked) 0 else 8
                    continuousVisibility = if (checked) 0 else 4
                } else {
                    statusVisibility = 0
                    continuousVisibility = 0
                }
            } else {
                checked = false
                statusVisibility = 0
                continuousVisibility = 0
            }
        } else {
            taskList = null
            coins = 0
            balanceText = null
            checked = false
            statusVisibility = 0
            continuousVisibility = 0
        }
        val loading: Boolean
        var idle: Boolean
        if ((dirtyFlags and 0x28000L) != 0L) {
            // hasContinuousCheckInRewardAdOid is read directly and not registered, so a change to
            // it shows up only when another flag triggers a rebind.
            loading = if (homeViewModel != null) homeViewModel.hasContinuousCheckInRewardAdOid else false
            if ((dirtyFlags and 0x8000L) != 0L) {
                // When not checked in, 0x100 marks loading as true and 0x80 marks it as false.
                dirtyFlags = if (loading) dirtyFlags or 0x100L else dirtyFlags or 0x80L
            }
            // idle ends as checked || !loading: here it is !loading when not checked in, and the
            // block below forces it to true when checked in.
            idle = if ((dirtyFlags and 0x20000L) != 0L) !loading else false
        } else {
            loading = false
            idle = false
        }
        val checkedFlags = dirtyFlags and 0x78L
        if (checkedFlags != 0L) {
            if (checked) {
                idle = true
            }
            if (checkedFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (idle) 4096L else 2048L)
            }
        } else {
            idle = false
        }
        var claimable: Boolean
        var loadingUnclaimed: Boolean
        // The ad-cache LiveData is read and registered only when not checked in and loading is
        // true, reached through 0x800 (idle false) or 0x100. Otherwise claimable starts as false
        // and the LiveData is not read in this pass.
        if ((dirtyFlags and 0x900L) != 0L) {
            val claimableData = homeViewModel?.hasContinuousCheckInAdCache
            updateLiveDataRegistration(4, claimableData)
            claimable = ViewDataBinding.safeUnbox(claimableData?.value)
            loadingUnclaimed = if ((dirtyFlags and 0x100L) != 0L) !claimable else false
        } else {
            claimable = false
            loadingUnclaimed = false
        }
        // loadingUnclaimed stays set only when not checked in and loading; in that case it equals
        // !claimable.
        if ((dirtyFlags and 0x8000L) == 0L || !loading) {
            loadingUnclaimed = false
        }
        val checkInFlags = dirtyFlags and 0x78L
        val checkInVisibility: Int
        // claimable ends as checked || !loading || cached. So checkInView is VISIBLE only when not
        // checked in, loading is true and no ad is cached; otherwise it is GONE.
        if (checkInFlags != 0L) {
            if (idle) {
                claimable = true
            }
            if (checkInFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (claimable) 4194304L else 2097152L)
            }
            checkInVisibility = if (claimable) 8 else 0
        } else {
            checkInVisibility = 0
        }
        val infoFlags = dirtyFlags and 0x78L
        val infoVisibility: Int
        // Worked case: checked false, loading true and cache false give loadingUnclaimed true, so
        // infoButton becomes INVISIBLE (4). With the cache true it stays VISIBLE (0), and being
        // checked in always makes it INVISIBLE.
        if (infoFlags != 0L) {
            if (checked) {
                loadingUnclaimed = true
            }
            if (infoFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (loadingUnclaimed) 1048576L else 524288L)
            }
            infoVisibility = if (loadingUnclaimed) 4 else 0
        } else {
            infoVisibility = 0
        }
        // Listeners are attached only on a full bind, so they are not reset on every data change.
        if ((0x40L and dirtyFlags) != 0L) {
            this.infoButton.setOnClickListener(this.mCallback13)
            this.checkInView.setOnClickListener(this.mCallback11)
            this.claimButton.setOnClickListener(this.mCallback12)
        }
        if ((dirtyFlags and 0x78L) != 0L) {
            this.infoButton.setVisibility(infoVisibility)
            this.checkInView.setVisibility(checkInVisibility)
        }
        if ((0x62L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.coinsBalanceText, balanceText)
        }
        // The day count becomes the adapter's progress, and the whole list is redrawn. A missing
        // adapter, or one of another type, skips this step.
        if ((0x64L and dirtyFlags) != 0L) {
            val adapter = this.recyclerView.adapter
            if (adapter != null && adapter is CheckInTaskAdapter) {
                adapter.progress = coins
                adapter.notifyDataSetChanged()
            }
        }
        // When both bits are set, this runs after the progress update. A null list leaves the
        // current items in place; otherwise items is cleared and refilled, and the cast requires
        // it to be an ArrayList at runtime.
        if ((0x61L and dirtyFlags) != 0L) {
            val adapter = this.recyclerView.adapter
            if (adapter != null && taskList != null && adapter is CheckInTaskAdapter) {
                val items = adapter.items
                items.clear()
                @Suppress("UNCHECKED_CAST")
                (items as ArrayList<Any?>).addAll(taskList)
                adapter.notifyDataSetChanged()
            }
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            this.continuousCheckInView.setVisibility(continuousVisibility)
            this.statusText.setVisibility(statusVisibility)
        }
    }

    /**
     * Replaces any pending bits with 64, which re-reads every source and re-attaches the
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64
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

        /**
         * These ids fill slots 8 to 19, the indexes the constructor casts for those views.
         */
        init {
            sViewsWithIds.put(R.id.maskIV, 8)
            sViewsWithIds.put(R.id.contentLayout, 9)
            sViewsWithIds.put(R.id.lightIV, 10)
            sViewsWithIds.put(R.id.continuousCheckInView, 11)
            sViewsWithIds.put(R.id.continuousBottomSpace, 12)
            sViewsWithIds.put(R.id.coinsBalanceTV, 13)
            sViewsWithIds.put(R.id.coinIV, 14)
            sViewsWithIds.put(R.id.animIV, 15)
            sViewsWithIds.put(R.id.anim2IV, 16)
            sViewsWithIds.put(R.id.anim3IV, 17)
            sViewsWithIds.put(R.id.anim4IV, 18)
            sViewsWithIds.put(R.id.anim5IV, 19)
        }
    }
}
