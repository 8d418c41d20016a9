package com.valvobex.wallpaper.ui.coins.lucky.view;

/** Told when the lucky wheel stops, with the index of the prize it stopped on. */
public interface LuckySpinCallback {
    void onSpinFinished(int spinIndex);
}
