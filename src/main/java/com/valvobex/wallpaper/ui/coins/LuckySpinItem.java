package com.valvobex.wallpaper.ui.coins;

/** Coin center entry for the lucky spin. */
public final class LuckySpinItem implements CoinsCenterItem {
    /**
     * LuckySpinItem has no fields, so this one instance serves every list.
     */
    public static final LuckySpinItem instance = new LuckySpinItem();
}
