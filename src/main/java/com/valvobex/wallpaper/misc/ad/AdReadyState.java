package com.valvobex.wallpaper.misc.ad;

import kotlinx.coroutines.flow.s_2;
import kotlinx.coroutines.flow.t2_2;
import kotlinx.coroutines.internal.f_2;

public abstract class AdReadyState {
    public static final f_2 adScope;
    /**
     * Volatile, so a flag set on one thread is seen when isReady runs on another.
     */
    public static volatile boolean adMobReady;
    public static volatile boolean appLovinReady;
    public static final t2_2 adReadyFlow;

    public static volatile boolean consentReady;

    /**
     * True only when all three flags are set; the order in which they are set does not matter.
     */
    public static final boolean isReady() {
        if (AdReadyState.adMobReady && AdReadyState.consentReady && AdReadyState.appLovinReady) {
            return true;
        }
        return false;
    }

    static {
        f_2 CoroutineScope = analytics.Analytics.newScope();
        adScope = CoroutineScope;
        AdReadyState.adMobReady = false;
        AdReadyState.appLovinReady = false;
        AdReadyState.consentReady = false;
        // Starts as false, because all three flags were cleared just above.
        adReadyFlow = s_2.b(isReady());
    }
}
