/*
 * ViewModel with a plain boolean flag and one LiveData, which readyStateLive exposes as the same
 * object under a second name.
 */
package com.valvobex.wallpaper.icon.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    public boolean ready;
    public final MutableLiveData readyState = new MutableLiveData();
    public final MutableLiveData readyStateLive = readyState;
}
