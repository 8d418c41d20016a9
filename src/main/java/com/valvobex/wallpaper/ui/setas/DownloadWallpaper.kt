package com.valvobex.wallpaper.ui.setas

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SetWpSuccessStateViewModel.downloadWallpaper() {
    viewModelScope.launch {
        // Three random progress steps of up to 33 each, then completion.
        var progress = 0
        repeat(3) {
            delay(600)
            // Each step starts from the previous value, so progress never drops and at most
            // reaches 99, e.g. 0→20→45→70.
            progress = (progress..progress + 33).random()
            state.value = progress
        }
        state.value = 100
    }
}
