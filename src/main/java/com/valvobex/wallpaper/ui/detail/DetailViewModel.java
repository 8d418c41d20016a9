package com.valvobex.wallpaper.ui.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.o0_2;

import com.valvobex.wallpaper.ObjectHolder;

import kotlin.Unit;

/**
 * Each xEvent field and its xSource field hold the same o0_2 object. Both names therefore reach
 * one instance, and replacing one field's object would split them.
 */
public final class DetailViewModel extends ViewModel {
    public final o0_2 backEvent;
    public final o0_2 backSource;
    public final o0_2 closeEvent;
    public final o0_2 closeSource;
    public final o0_2 progressEvent;
    public final o0_2 progressSource;
    public final o0_2 refreshEvent;
    public final o0_2 refreshSource;
    public final o0_2 retryEvent;
    public final o0_2 retrySource;
    public final o0_2 scrollEvent;
    public final o0_2 scrollSource;
    public final o0_2 shareEvent;
    public final o0_2 shareSource;
    public final o0_2 viewEvent;
    public final o0_2 viewSource;

    public DetailViewModel() {
        o0_2 source = new o0_2();
        this.backSource = source;
        this.backEvent = source;
        o0_2 source2 = new o0_2();
        this.shareSource = source2;
        this.shareEvent = source2;
        o0_2 source3 = new o0_2();
        this.retrySource = source3;
        this.retryEvent = source3;
        o0_2 source4 = new o0_2();
        this.progressSource = source4;
        this.progressEvent = source4;
        o0_2 source5 = new o0_2();
        this.viewSource = source5;
        this.viewEvent = source5;
        o0_2 source6 = new o0_2();
        this.closeSource = source6;
        this.closeEvent = source6;
        o0_2 source7 = new o0_2();
        this.refreshSource = source7;
        this.refreshEvent = source7;
        o0_2 source8 = new o0_2();
        this.scrollSource = source8;
        this.scrollEvent = source8;
    }

    public final void emitClose() {
        // Close, refresh and retry carry Unit because only the emission itself matters. Every emit
        // wraps its value in a new ObjectHolder.
        this.closeSource.j(new ObjectHolder(Unit.INSTANCE));
    }

    public final void emitProgress(int value) {
        // Progress and scroll carry the int passed in.
        this.progressSource.j(new ObjectHolder(Integer.valueOf(value)));
    }

    public final void emitRefresh() {
        this.refreshSource.j(new ObjectHolder(Unit.INSTANCE));
    }

    public final void emitRetry() {
        this.retrySource.j(new ObjectHolder(Unit.INSTANCE));
    }

    public final void emitScroll(int value) {
        this.scrollSource.j(new ObjectHolder(Integer.valueOf(value)));
    }
}
