/*
 * Exposes one Integer LiveData that starts at 0; data and mutableData are the same object, so an
 * update shows under both names.
 */
package com.valvobex.wallpaper.ui.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class FeedViewModel2 extends ViewModel {

    public final MutableLiveData<Integer> mutableData = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> data = this.mutableData;
}
