/*
 * Gives dialogs one boolean stream: postVisibility writes through visibilitySource, and observers
 * read visibilityEvent, which is the same live data.
 */
package com.valvobex.wallpaper.ui.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvobex.wallpaper.ObjectHolder;

/** Holds a boolean event for dialogs. */
public final class DialogViewModel extends ViewModel {
    public final MutableLiveData<ObjectHolder<Boolean>> visibilityEvent;
    public final MutableLiveData<ObjectHolder<Boolean>> visibilitySource;

    /**
     * visibilitySource and visibilityEvent share one live data object.
     */
    public DialogViewModel() {
        MutableLiveData<ObjectHolder<Boolean>> source = new MutableLiveData<>();
        this.visibilitySource = source;
        this.visibilityEvent = source;
    }

    public final void postVisibility(boolean z) {
        // Each call wraps the flag in a new holder, so posting false twice still notifies twice;
        // setValue needs the main thread.
        this.visibilitySource.setValue(new ObjectHolder<>(Boolean.valueOf(z)));
    }
}
