package com.valvobex.wallpaper.ui.diy.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

import com.valvobex.wallpaper.data.model.diy.DiyWallpaper;

public final class DiyPreviewViewModel extends ViewModel {

    public DiyWallpaper wallpaper;
    public final o0_2 mutableState;
    public final o0_2 state;
    public boolean loaded;

    public DiyPreviewViewModel() {
        // state and mutableState are one instance, so observers of state see every write made
        // through mutableState.
        o0_2 liveData = new o0_2();
        this.mutableState = liveData;
        this.state = liveData;
    }

    @Override
    public final void onCleared() {
        loaded = false;
    }
}
