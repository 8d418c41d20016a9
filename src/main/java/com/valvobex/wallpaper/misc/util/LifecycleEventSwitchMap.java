/*
 * Builds a table from Lifecycle.Event ordinals to small case numbers, used by switch statements on
 * lifecycle events.
 */
package com.valvobex.wallpaper.misc.util;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to the case numbers used by switch statements.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so any event without an entry (for example ON_START) stays
        // 0.
        int[] map = new int[Lifecycle.Event.values().length];
        // Each entry is guarded separately, so one missing constant leaves only that slot 0.
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Published only after all five entries are filled.
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
