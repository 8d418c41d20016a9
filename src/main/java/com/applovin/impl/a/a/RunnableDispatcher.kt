/*
 * Runs one deferred call with five stored arguments. Each RunnableDispatcher holds five untyped
 * values and a kind, and run casts the values to the parameter types of the static method that
 * kind selects before calling it. Kinds 0 to 6 each name a method, and any other kind, negative or
 * above 6, goes to VungleInitializer.c. Every cast is to a nullable type, so null arguments pass
 * through to the called method. A value of the wrong type throws ClassCastException on whichever
 * thread runs the runnable.
 */
package com.applovin.impl.a.a

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a
import com.applovin.impl.mediation.b.c_2
import com.applovin.impl.mediation.g_2
import com.chartboost.sdk.ads.Ad
import com.chartboost.sdk.callbacks.AdCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ShowError
import com.chartboost.sdk.impl.b_2
import com.facebook.internal.security.OidcSecurityUtil
import com.vungle.ads.e0_2
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.j_2
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.h_2
import kotlin.jvm.internal.Ref

/**
 * Runnable that passes its five arguments to one of several callbacks chosen by [kind].
 */
class RunnableDispatcher(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Runnable {

    /**
     * Keeps no state between runs, so posting the same instance twice makes the same call twice
     * with the arguments captured at construction.
     */
    override fun run() {
        when (kind) {
            0 -> a_2.g(
                arg0 as a_2?,
                arg1 as FrameLayout?,
                arg2 as View?,
                arg3 as ViewTreeObserver?,
                arg4 as ViewTreeObserver.OnGlobalLayoutListener?
            )

            1 -> MediationServiceImpl.c(
                arg0 as MediationServiceImpl?,
                arg1 as c_2?,
                arg2 as g_2?,
                arg3 as Activity?,
                arg4 as a.a_2?
            )

            // Kinds 2, 3 and 4 call overloads of b_2.a that differ only in the fourth argument's
            // error type. The cast written in each branch, not the runtime value, picks the
            // overload, so kind and error type must match.
            2 -> b_2.a(
                arg0 as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as ClickError?,
                arg4 as b_2?
            )

            3 -> b_2.a(
                arg0 as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as ShowError?,
                arg4 as b_2?
            )

            4 -> b_2.a(
                arg0 as Ad?,
                arg1 as AdCallback?,
                arg2 as String?,
                arg3 as CacheError?,
                arg4 as b_2?
            )

            5 -> OidcSecurityUtil.a(
                arg0 as URL?,
                arg1 as Ref.ObjectRef<*>?,
                arg2 as String?,
                arg3 as ReentrantLock?,
                arg4 as Condition?
            )

            // Kind 6 passes the error reason followed by four strings, in the order they were
            // stored.
            6 -> j_2.b(
                arg0 as Sdk.SDKError.Reason?,
                arg1 as String?,
                arg2 as String?,
                arg3 as String?,
                arg4 as String?
            )

            else -> VungleInitializer.c(
                arg0 as Context?,
                arg1 as String?,
                arg2 as VungleInitializer?,
                arg3 as e0_2?,
                arg4 as h_2?
            )
        }

    }
}
