package com.valvobex.wallpaper.ui.base;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/** Lazily created default item callback shared by the multiple-type adapters. */
public abstract class DefaultItemCallbackHolder {

    /**
     * PUBLICATION mode lets racing threads each run the initializer, but all of them get the first
     * value stored.
     */
    public static final Lazy<MultipleItemCallback> defaultItemCallback =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MultipleItemCallback::new);
}
