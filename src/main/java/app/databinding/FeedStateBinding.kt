/*
 * Binds a wallpaper feed screen to a feed view model: it switches between an error group, a
 * loading progress bar and the list, and pushes the items into the RecyclerView's adapter. Three
 * LiveData sources are observed in slots 0 to 2 (refreshStateView, loadingStateView and items),
 * and onFieldChange maps them to bit values 1, 2 and 4 of mDirtyFlags. executeBindings clears the
 * flags under the lock and updates only the views whose masks match. Bit value 16, set by init and
 * invalidateAll, forces every source to be read and attaches the title click listener, which posts
 * a refresh reset and a navigation event.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.generated.callback.OnClickListener as CallbackListener
import com.valvobex.wallpaper.generated.callback.OnClickListener.Listener as ClickCallback
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.ui.feed.WallpapersAdapter

/**
 * Seven views come from mapBindings: slots 1 and 2 go to the base class, slots 0, 3 and 4 are set
 * up here, and slots 5 and 6 are only cast.
 */
class FeedStateBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) :
    FeedBaseBinding(root, bindings[2] as TextView, bindings[1] as RecyclerView),
    ClickCallback {
    var mDirtyFlags: Long

    val errorGroup: Group

    val loadingProgress: ProgressBar

    /**
     * Click id 1 on the title text; the handler ignores the id.
     */
    val mCallback4: CallbackListener

    constructor(view: View) : this(view, mapBindings(null, view, 7, null, sViewsWithIds))

    init {
        this.mDirtyFlags = -1
        bindings[5] as ImageView
        bindings[6] as TextView
        (bindings[0] as ConstraintLayout).tag = null
        this.errorGroup = bindings[3] as Group
        this.errorGroup.tag = null
        val progressBar = bindings[4] as ProgressBar
        this.loadingProgress = progressBar
        progressBar.tag = null
        this.mTitleText.tag = null
        this.mRecyclerView.tag = null
        root.setTag(R.id.dataBinding, this)
        this.mCallback4 = CallbackListener(this, 1)
        // The first executeBindings sees only bit value 16, which falls inside every mask below.
        // All three LiveData are therefore read and registered, and the listener is attached.
        synchronized(this) {
            this.mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * Handles observed slot 2, the items LiveData, by setting bit value 4, but only for a fieldId
     * of 0.
     */
    fun onChangeViewModelItems(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 4
        }
        return true
    }

    /**
     * Handles observed slot 1, loadingStateView, by setting bit value 2.
     */
    fun onChangeViewModelLoading(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        return true
    }

    /**
     * Slot 0, refreshStateView, sets bit value 1 inline. Unknown slots return false, so no rebind
     * is requested.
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
            return onChangeViewModelLoading(fieldId)
        }
        if (localFieldId != 2) {
            return false
        }
        return onChangeViewModelItems(fieldId)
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
     * Needs only the view model, not the view. postValue hands both values to the main thread for
     * later delivery, so observers see the refresh reset and the navigation event after this
     * method returns.
     */
    override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val feedViewModel = this.viewModel
        if (feedViewModel != null) {
            feedViewModel.refreshState.postValue(false)
            feedViewModel.navigationState.postValue(ObjectHolder(Unit))
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val feedViewModel = this.viewModel
        val list: List<FeedItem>?
        val progressVisibility: Int
        val errorVisibility: Int
        val listVisibility: Int
        // Bits 0 to 4 cover the three sources and the full-bind bit; when none is set, nothing
        // below is written.
        if ((0x1fL and dirtyFlags) != 0L) {
            val refreshFlags = dirtyFlags and 0x19L
            if (refreshFlags != 0L) {
                val refreshStateView = feedViewModel?.refreshStateView
                updateLiveDataRegistration(0, refreshStateView)
                // Example: refreshStateView true gives the errorGroup VISIBLE (0); false or null
                // gives GONE (8).
                val refreshing = ViewDataBinding.safeUnbox(refreshStateView?.value)
                if (refreshFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (refreshing) 256L else 128L)
                }
                errorVisibility = if (!refreshing) 8 else 0
            } else {
                errorVisibility = 0
            }
            val loadingFlags = dirtyFlags and 0x1aL
            if (loadingFlags != 0L) {
                val loadingStateView = feedViewModel?.loadingStateView
                updateLiveDataRegistration(1, loadingStateView)
                val loading = ViewDataBinding.safeUnbox(loadingStateView?.value)
                if (loadingFlags != 0L) {
                    dirtyFlags = if (loading) dirtyFlags or 0x40L or 1024L else dirtyFlags or 0x20L or 512L
                }
                // The progress bar and the list are never shown together: loading true shows the
                // progress bar and sets the RecyclerView to GONE, and false does the reverse.
                progressVisibility = if (loading) 0 else 8
                listVisibility = if (loading) 8 else 0
            } else {
                progressVisibility = 0
                listVisibility = 0
            }
            // Items are read when their own bit is set or during a full bind.
            if ((dirtyFlags and 0x1cL) != 0L) {
                val items = feedViewModel?.items
                updateLiveDataRegistration(2, items)
                list = items?.value
            } else {
                list = null
            }
        } else {
            progressVisibility = 0
            listVisibility = 0
            list = null
            errorVisibility = 0
        }
        if ((0x19L and dirtyFlags) != 0L) {
            this.errorGroup.setVisibility(errorVisibility)
        }
        if ((0x1aL and dirtyFlags) != 0L) {
            this.loadingProgress.setVisibility(progressVisibility)
            this.mRecyclerView.setVisibility(listVisibility)
        }
        if ((0x10L and dirtyFlags) != 0L) {
            this.mTitleText.setOnClickListener(this.mCallback4)
        }
        // A null list skips submitList, so the adapter keeps its last contents. A non-null list
        // requires the adapter to be a WallpapersAdapter, or the cast throws.
        if ((dirtyFlags and 0x1cL) != 0L) {
            val recyclerView = this.mRecyclerView
            if (list != null) {
                (recyclerView.adapter as WallpapersAdapter).submitList(list)
            }
        }
    }

    /**
     * Resets the pending bits to 16, which re-reads all sources and re-attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * No variables are accepted by id, so every call returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    companion object {
        // View ids mapped to their slot in the bindings array.
        @JvmField
        val sViewsWithIds = SparseIntArray()

        /**
         * These two ids fill slots 5 and 6, the ones the constructor only casts.
         */
        init {
            sViewsWithIds.put(R.id.errorIV, 5)
            sViewsWithIds.put(R.id.errorTV, 6)
        }
    }
}
