/*
 * Exposes a single coroutine scope backed only by the IO dispatcher, for background work.
 */
package com.valvobex.wallpaper.misc.util;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class IoCoroutineScope implements CoroutineScope {
    public static final IoCoroutineScope INSTANCE = new IoCoroutineScope();
    public static final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    @Override
    public final CoroutineContext getCoroutineContext() {
        // No Job is included in the context, so this scope cannot be cancelled as a whole.
        return ioDispatcher;
    }
}
