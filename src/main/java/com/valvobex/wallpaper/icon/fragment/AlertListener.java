/*
 * Holds the ThemeIconFragment given at construction, and nothing else.
 */
package com.valvobex.wallpaper.icon.fragment;

public final class AlertListener {
    public final ThemeIconFragment fragment;

    public AlertListener(ThemeIconFragment fragment) {
        this.fragment = fragment;
    }
}
