/*
 * Holds the apply status that the wallpaper screen observes and decides whether an item is
 * unlocked. A rewarded unlock is recorded in UnlockManager and is always followed by an APPLY
 * status. applyStatusLiveData, applyStatus and applyStatusData all expose the same _applyStatus,
 * and only the last one is writable.
 */
package com.valvobex.wallpaper.icon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.icon.fragment.ChatWallpaperFragment
import com.valvobex.wallpaper.icon.model.ApplyStatus
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class WallpaperViewModel : ViewModel() {
    private val _applyStatus = MutableLiveData<ObjectHolder<ApplyStatus>>()
    val applyStatusLiveData: LiveData<ObjectHolder<ApplyStatus>> = _applyStatus
    val applyStatus: LiveData<ObjectHolder<ApplyStatus>> get() = _applyStatus
    val applyStatusData: MutableLiveData<ObjectHolder<ApplyStatus>> get() = _applyStatus
    var ready = false
    var isFirstVisit = true

    /**
     * A remove-ads purchase unlocks everything. Otherwise both id and url must be non-empty before
     * UnlockManager is asked.
     */
    fun isUnlocked(id: String?, url: String?): Boolean {
        if (SubscribeManager.isRemoveAdsPurchased()) {
            return true
        }
        return !id.isNullOrEmpty() && !url.isNullOrEmpty() && UnlockManager.getUnlockStatus(
            id,
            url
        )
    }

    fun postApplyStatus(status: ApplyStatus) {
        // Each status is wrapped in a new ObjectHolder and set with setValue, so this must run on
        // the main thread.
        _applyStatus.value = ObjectHolder(status)
    }

    fun updateApplyStatus(status: ApplyStatus) = postApplyStatus(status)

    /**
     * A rewarded unlock of a theme page: recorded under the page's position, the key that
     * isUnlocked checks first, and the screen moves on to Apply.
     */
    fun setUnlockStatus(key: String?, position: Int) {
        // An empty or null key skips the record, but APPLY is still posted.
        if (!key.isNullOrEmpty()) {
            UnlockManager.setUnlockStatus(key, position.toString(), true)
        }
        postApplyStatus(ApplyStatus.APPLY)
    }

    /** The chat tab's rewarded unlock. */
    fun setUnlockStatus(key: String?) {
        if (!key.isNullOrEmpty()) {
            UnlockManager.setUnlockStatus(key, ChatWallpaperFragment.CHAT, true)
        }
        postApplyStatus(ApplyStatus.APPLY)
    }
}
