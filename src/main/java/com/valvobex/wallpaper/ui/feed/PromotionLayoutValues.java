/*
 * Holds two lazy values whose factories are singleton INSTANCE objects, so each value is built on
 * first access only.
 */
package com.valvobex.wallpaper.ui.feed;

public abstract class PromotionLayoutValues {

    public static final kotlin.Lazy childSize = kotlin.LazyKt.lazy(PromotionViewHolderChildSize.INSTANCE);

    public static final kotlin.Lazy marginRect = kotlin.LazyKt.lazy(PromotionViewHolderMarginRect.INSTANCE);
}
