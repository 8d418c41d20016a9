package com.valvobex.wallpaper.ui.coins.lucky.view;

import java.util.ArrayList;

/** Shared list of lucky spin views. */
public abstract class LuckyViewRegistry {
    /**
     * The list is static, so a view stays referenced until it is removed.
     */
    public static final ArrayList views = new ArrayList();
}
