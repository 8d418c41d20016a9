/*
 * Holds the shared countdown state that ThemeIconCountdownTimer reads and updates.
 */
package com.valvobex.wallpaper.misc.util;

import com.valvobex.jbox2d.gl.NetworkUtils;

import java.util.ArrayList;

public final class CountdownManager {
    public static CountdownManager instance;
    public static final NetworkUtils lock = new NetworkUtils(22, 0);

    public ThemeIconCountdownTimer timer;
    /**
     * Updated on every tick and set to 0 at finish.
     */
    public long remainingMillis;

    /**
     * Raw list, iterated as CountdownListener.
     */
    public final ArrayList listeners = new ArrayList<>();
}
