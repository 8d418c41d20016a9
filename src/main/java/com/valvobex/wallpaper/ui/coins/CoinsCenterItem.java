package com.valvobex.wallpaper.ui.coins;

/**
 * Marker interface for coin center entries, implemented by {@link VipTaskItem} and
 * {@link LuckySpinItem}.
 */
public interface CoinsCenterItem {}
