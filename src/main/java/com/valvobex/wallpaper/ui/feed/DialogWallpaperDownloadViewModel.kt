/*
 * Produces a timed progress sequence for the download dialog: three random steps posted through
 * LiveData, then a final 100.
 */
package com.valvobex.wallpaper.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DialogWallpaperDownloadViewModel : ViewModel() {

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    // Simulates the download in three random steps, then reports completion.
    fun downloadWallpaper() {
        viewModelScope.launch {
            var value = 0
            repeat(3) {
                delay(500L)
                // Each step adds 0 to 33, so three steps reach at most 99 (e.g. 0, 20, 45, 70)
                // before 100 is posted.
                value = (value..value + 33).random()
                _progress.postValue(value)
                delay(500L)
            }
            _progress.postValue(100)
        }
    }
}
