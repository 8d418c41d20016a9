package com.valvobex.wallpaper.icon.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvobex.wallpaper.misc.ad.ThemeDetailNativeAd;

public final class ThemeDetailViewModel extends ViewModel {
    public Object adHandle;

    public final MutableLiveData loadedState = new MutableLiveData();
    public final MutableLiveData loadedStateLive = loadedState;

    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData errorStateLive = errorState;

    public ThemeDetailViewModel() {
        new MutableLiveData();
    }

    /**
     * Loads at most one ad. Once adHandle is set, later calls return without posting anything.
     */
    public final void loadAd(boolean z) {
        if (this.adHandle != null) {
            return;
        }
        if (z) {
            this.adHandle = ThemeDetailNativeAd.INSTANCE.load();
        }
        // Posts z whether or not a load started. A false call leaves adHandle null, so a later
        // true call can still load.
        this.loadedState.j(Boolean.valueOf(z));
    }
}
