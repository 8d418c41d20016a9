/*
 * Holds four o0_2 instances, for wallpapers, selection, loading and error. Each is published under
 * two field names that point to the same object, so a change made through the Data field is seen
 * through the other.
 */
package com.valvobex.wallpaper.ui.my.diy;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

public final class MyDiyViewModel extends ViewModel {

    public final o0_2 wallpapersData = new o0_2();
    public final o0_2 wallpapers = wallpapersData;
    public final o0_2 selectedData = new o0_2();
    public final o0_2 selected = selectedData;
    public final o0_2 loadingData = new o0_2();
    public final o0_2 loading = loadingData;
    public final o0_2 errorData = new o0_2();
    public final o0_2 error = errorData;
}
