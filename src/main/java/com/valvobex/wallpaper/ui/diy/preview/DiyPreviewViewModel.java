/*
 * Holds preview state for a DIY wallpaper: the wallpaper itself, one Boolean LiveData exposed
 * under two names, and a loaded flag that is reset when the view model is cleared.
 */
package com.valvobex.wallpaper.ui.diy.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.valvobex.wallpaper.data.model.diy.DiyWallpaper;

public final class DiyPreviewViewModel extends ViewModel {

    public DiyWallpaper wallpaper;
    public final MutableLiveData<Boolean> mutableState;
    public final MutableLiveData<Boolean> state;
    public boolean loaded;

    public DiyPreviewViewModel() {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        this.mutableState = liveData;
        // state and mutableState are the same object, so observers of either see every value set.
        this.state = liveData;
    }

    @Override
    public final void onCleared() {
        loaded = false;
    }
}
