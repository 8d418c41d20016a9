package com.valvobex.wallpaper.ui.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

import com.valvobex.wallpaper.ObjectHolder;

/** Holds a boolean event for dialogs. */
public final class DialogViewModel extends ViewModel {
    public final o0_2 visibilityEvent;
    public final o0_2 visibilitySource;

    /**
     * visibilitySource and visibilityEvent share one o0_2 object.
     */
    public DialogViewModel() {
        o0_2 source = new o0_2();
        this.visibilitySource = source;
        this.visibilityEvent = source;
    }

    public final void postVisibility(boolean z) {
        // Each post wraps the flag in a new ObjectHolder.
        this.visibilitySource.j(new ObjectHolder(Boolean.valueOf(z)));
    }
}
