package com.valvobex.wallpaper.misc.util;

import dispatch.IoDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.n0_2;

/**
 * Scope whose context is only the IO dispatcher with no Job, so launched coroutines share no
 * parent to cancel.
 */
public final class IoCoroutineScope implements CoroutineScope {
    public static final IoCoroutineScope INSTANCE = new IoCoroutineScope();
    public static final IoDispatcher ioDispatcher = n0_2.b;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return ioDispatcher;
    }
}
