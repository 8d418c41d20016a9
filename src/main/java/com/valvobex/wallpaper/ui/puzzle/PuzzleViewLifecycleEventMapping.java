/*
 * Builds a table from Lifecycle.Event ordinals to case numbers 1 to 6, in event order from
 * ON_CREATE to ON_DESTROY with ON_START included; only ON_ANY keeps 0.
 */
package com.valvobex.wallpaper.ui.puzzle;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over Lifecycle.Event.
public abstract class PuzzleViewLifecycleEventMapping {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Each write is guarded on its own, so an absent constant leaves just its slot at 0 and
        // the other entries still load. ON_PAUSE gets 4 here, one more than in the tables without
        // ON_START.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
