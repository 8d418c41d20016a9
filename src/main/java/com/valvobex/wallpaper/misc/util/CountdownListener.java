/*
 * Marker type for objects notified by ThemeIconCountdownTimer.
 */
package com.valvobex.wallpaper.misc.util;

public interface CountdownListener {}
