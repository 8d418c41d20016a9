/*
 * Exposes a single coroutine scope whose whole context is the main dispatcher.
 */
package com.valvobex.wallpaper.misc.util;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class AppDispatchers2 implements CoroutineScope {
    public static final AppDispatchers2 INSTANCE = new AppDispatchers2();
    /**
     * Read once when the class loads.
     */
    public static final MainCoroutineDispatcher mainDispatcher;
    static {
        mainDispatcher = Dispatchers.getMain();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // No Job is included, so this scope offers no cancellation.
        return mainDispatcher;
    }
}
