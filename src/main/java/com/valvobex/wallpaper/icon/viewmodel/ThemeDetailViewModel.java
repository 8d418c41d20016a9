package com.valvobex.wallpaper.icon.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvobex.wallpaper.misc.ad.ThemeDetailNativeAd;
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager;

public final class ThemeDetailViewModel extends ViewModel {
    public Object adHandle;

    public final MutableLiveData<Boolean> loadedState = new MutableLiveData<>();
    public final MutableLiveData loadedStateLive = loadedState;

    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData errorStateLive = errorState;

    /** Whether the native ad of the theme pages is shown; the pages observe this. */
    public final MutableLiveData<Boolean> nativeAdLoaded = loadedState;

    /** Posted when the detail screen asks for its ads. */
    public final MutableLiveData<Boolean> adLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> applyEnabled = new MutableLiveData<>();

    public ThemeDetailViewModel() {
        new MutableLiveData();
    }

    /**
     * Takes the loaded theme-detail native ad at most once. Once adHandle is set, later calls return
     * without posting anything.
     */
    public final void loadAd(boolean z) {
        if (this.adHandle != null) {
            return;
        }
        if (z) {
            this.adHandle = ThemeDetailNativeAd.INSTANCE.getAd();
        }
        // Posts z whether or not a load started. A false call leaves adHandle null, so a later
        // true call can still load.
        this.loadedState.postValue(Boolean.valueOf(z));
    }

    public final Object getNativeAd() {
        return adHandle;
    }

    /** Ads are asked for unless ad removal was bought. */
    public final void checkAdsNeedShow() {
        boolean show = !SubscribeManager.INSTANCE.isRemoveAdsPurchased();
        loadAd(show);
        if (show) {
            adLiveData.setValue(Boolean.TRUE);
        }
    }

    public final void setApplyEnabled(boolean enabled) {
        applyEnabled.setValue(enabled);
    }
}
