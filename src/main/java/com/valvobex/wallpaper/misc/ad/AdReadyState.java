/*
 * Shared static readiness state for ads: one volatile flag each for AdMob, AppLovin and consent,
 * plus a StateFlow. Init callbacks such as AppLovinInitListener set their flag, then set the flow
 * to true once isReady holds.
 */
package com.valvobex.wallpaper.misc.ad;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class AdReadyState {
    public static final CoroutineScope adScope;
    public static volatile boolean adMobReady;
    public static volatile boolean appLovinReady;
    public static final MutableStateFlow<Boolean> adReadyFlow;

    public static volatile boolean consentReady;

    /**
     * True only when all three flags are set; any single false flag keeps ads not ready.
     */
    public static final boolean isReady() {
        if (AdReadyState.adMobReady && AdReadyState.consentReady && AdReadyState.appLovinReady) {
            return true;
        }
        return false;
    }

    static {
        adScope = analytics.Analytics.newScope();
        AdReadyState.adMobReady = false;
        AdReadyState.appLovinReady = false;
        AdReadyState.consentReady = false;
        // All flags were just cleared, so the flow always starts at false.
        adReadyFlow = StateFlowKt.MutableStateFlow(isReady());
    }
}
