package com.valvobex.wallpaper.ui.coins.lucky.view;

/** Marker interface for the lucky spin views. */
public interface LuckySpinCallback {}
