package com.valvobex.wallpaper.ui.feed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

public final class FeedViewModel2 extends ViewModel {

    /**
     * The value starts at 0, and data is the same object, not a copy.
     */
    public final o0_2 mutableData = new o0_2(0);
    public final o0_2 data = this.mutableData;
}
