package com.valvobex.wallpaper.ui.coins;

/** Base type for the VIP task entries of the coin center. */
public abstract class VipTaskItem implements CoinsCenterItem {}
