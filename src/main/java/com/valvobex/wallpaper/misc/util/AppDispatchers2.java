package com.valvobex.wallpaper.misc.util;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.r_2;
import kotlinx.coroutines.s1_2;

/**
 * Scope whose context is only mainDispatcher with no Job, so coroutines launched here outlive any
 * screen.
 */
public final class AppDispatchers2 implements CoroutineScope {
    public static final AppDispatchers2 INSTANCE = new AppDispatchers2();
    public static final s1_2 mainDispatcher;
    static {
        mainDispatcher = r_2.a;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return mainDispatcher;
    }
}
