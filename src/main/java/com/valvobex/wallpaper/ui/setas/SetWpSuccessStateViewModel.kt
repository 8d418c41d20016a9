/*
 * Holds an integer state that starts at 0; state exposes the same MutableLiveData, so any holder
 * of it can also write it.
 */
package com.valvobex.wallpaper.ui.setas

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvobex.wallpaper.data.source.WallpapersRepository

class SetWpSuccessStateViewModel(private val wallpapersRepository: WallpapersRepository) :
    ViewModel() {
    private val mutableState = MutableLiveData(0)

    val state = mutableState
}
