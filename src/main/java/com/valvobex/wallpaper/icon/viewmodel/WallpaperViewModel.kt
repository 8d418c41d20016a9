package com.valvobex.wallpaper.icon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.icon.model.ApplyStatus
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class WallpaperViewModel : ViewModel() {
    private val _applyStatus = MutableLiveData<ObjectHolder<ApplyStatus>>()
    val applyStatusLiveData: LiveData<ObjectHolder<ApplyStatus>> = _applyStatus
    var ready = false

    /**
     * Buying ad removal unlocks everything. Otherwise both id and url must be non-empty before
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
        _applyStatus.value = ObjectHolder(status)
    }
}
