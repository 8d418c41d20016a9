/*
 * Holds the gravity wallpaper being edited, a visibility flag for the speed controls that starts
 * as true, and a Bundle whose type is "gravity". The wallpaper is cleared when this ViewModel is
 * cleared.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper

class GravityViewModel(application: Application) : AndroidViewModel(application) {
    val wallpaper = DiyGravityWallpaper(3)

    private val speedVisibleLiveData = MutableLiveData(true)
    val speedVisible = speedVisibleLiveData

    val args = Bundle().apply {
        putString("type", "gravity")
    }

    override fun onCleared() {
        wallpaper.clear()
    }
}
