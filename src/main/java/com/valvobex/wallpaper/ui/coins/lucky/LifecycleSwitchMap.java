/*
 * Builds a table from Lifecycle.Event ordinal to a small case number so a switch can branch on
 * events: ON_STOP 1, ON_DESTROY 2, ON_RESUME 3, ON_CREATE 4, and every other event 0.
 */
package com.valvobex.wallpaper.ui.coins.lucky;

import androidx.lifecycle.Lifecycle;

/** Switch case numbers for lifecycle events. */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each NoSuchFieldError catch lets the table still build if that constant is absent at
        // runtime.
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
