/*
 * One class, keyed by the integer a_4 fixed at construction, implements many single-method
 * interfaces of ExoPlayer, Firebase, Unity, Vungle and UMP at once, so a single instance can be
 * handed to any of them. Each override either switches on a_4 to choose a static helper, or
 * ignores a_4 and always makes one call. For example, 6 to 20 choose extractor sets, 3 and 4
 * choose Firebase continuations, and 2 and 3 choose listener callbacks. Any value an override does
 * not list takes that override's else branch.
 */
package com.applovin.exoplayer2.a

// Library callbacks that the shrunk build merged into h_2: ExoPlayer's bundle factories and
// extractors, Firebase, Unity, Vungle and Google datatransport hooks. They use those libraries'
// private internals under shrunk names, and nothing of the app calls them, so this file stays out
// of the build (see the README); the app's part is h_2.kt.

import android.net.Uri
import android.os.Bundle

import ads.DeviceUtils
import com.applovin.exoplayer2.d.c0_2
import com.applovin.exoplayer2.e.b0_2
import com.applovin.exoplayer2.e.i.ac
import com.applovin.exoplayer2.i.a_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.unity3d.services.ads.token.INativeTokenGeneratorListener
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
import com.unity3d.services.core.webview.bridge.Invocation
import com.unity3d.services.core.webview.bridge.SharedInstances
import com.vungle.ads.internal.util.m_2
import com.valvobex.wallpaper.ui.diy.action.DiyActionActivity
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.gravity.DiyGravityActivity
import com.valvobex.wallpaper.ui.diy.parallax.DiyParallaxActivity
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity

import java.io.InputStream
import java.io.ObjectInputStream

/**
 * One dispatcher standing in for many single-method callbacks; a_4 picks which target each
 * override forwards to, so the same number can mean different things in different methods.
 */
class LibraryInternals(@JvmField val a_4: Int) : com.applovin.exoplayer2.l.p_2.b_2<Any?>,
    com.applovin.exoplayer2.g_2.a<com.applovin.exoplayer2.g_2>, com.applovin.exoplayer2.l.h_2<Any?>,
    com.applovin.exoplayer2.d.h_2.a, com.applovin.exoplayer2.e.l_2, com.applovin.exoplayer2.g.e.g_2.a,
    Continuation<Any?, Any?>, Transformer<Any?, Any?>, SuccessContinuation<Any?, Any?>, INativeTokenGeneratorListener,
    IInvocationCallbackInvoker, m_2, ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Any a_4 not listed, including an unexpected one, falls through to the m.b_2 factory instead
     * of failing.
     */
    override fun fromBundle_2(bundle: Bundle?): com.applovin.exoplayer2.g_2 {
        // The Bundle is passed through as given, null included, to whichever factory is chosen.
        when (a_4) {
            // Example: a_4 = 25 calls the a_2 factory imported from exoplayer2.i, while 2 or 6,
            // which have no case here, reach m.b_2.
            1 -> return com.applovin.exoplayer2.b.d_2.a(bundle)
            23 -> return com.applovin.exoplayer2.h.a.a.a(bundle)
            24 -> return com.applovin.exoplayer2.h.a.a.a_2.a(bundle)
            25 -> return a_2.a(bundle)
            26 -> return com.applovin.exoplayer2.j.c_2.c_3.b(bundle)
            27 -> return com.applovin.exoplayer2.j.c_2.e_2.a(bundle)
            28 -> return com.applovin.exoplayer2.j.i_2.a(bundle)
            else -> return com.applovin.exoplayer2.m.b_2.a(bundle)
        }
    }
    /**
     * Every branch, including else, makes the same call; the value of a_4 does not change the
     * result here.
     */
    override fun a(uri: Uri?, map: MutableMap<Any?, Any?>?): Array<com.applovin.exoplayer2.e.h_2> {
        when (a_4) {
            // The instance itself is passed as the helper's first argument, so b0_2.a receives the
            // same a_4-keyed object that was called.
            6 -> return b0_2.a(this, uri, map)
            7 -> return b0_2.a(this, uri, map)
            8 -> return b0_2.a(this, uri, map)
            9 -> return b0_2.a(this, uri, map)
            10 -> return b0_2.a(this, uri, map)
            12 -> return b0_2.a(this, uri, map)
            13 -> return b0_2.a(this, uri, map)
            14 -> return b0_2.a(this, uri, map)
            15 -> return b0_2.a(this, uri, map)
            16 -> return b0_2.a(this, uri, map)
            17 -> return b0_2.a(this, uri, map)
            18 -> return b0_2.a(this, uri, map)
            19 -> return b0_2.a(this, uri, map)
            20 -> return b0_2.a(this, uri, map)
            else -> return b0_2.a(this, uri, map)
        }
    }

    /**
     * Only 11 routes to the e.f.d_2 check; every other value, including unlisted ones, goes to
     * g.e.g_2.d.
     */
    override fun evaluate(
        first: Int,
        second: Int,
        third: Int,
        fourth: Int,
        fifth: Int
    ): Boolean {

            // The five ints are passed on in the same order to either target; nothing here checks
            // their range or changes them.
            when (a_4) {
                11 -> return com.applovin.exoplayer2.e.f.d_2.b(first, second, third, fourth, fifth)
                else -> return com.applovin.exoplayer2.g.e.g_2.d(first, second, third, fourth, fifth)
            }

    }


    override fun provideObjectInputStream(input: InputStream?): ObjectInputStream {
        // a_4 is not read: every instance hands the stream to the same Vungle util helper and
        // returns what it builds.
        return com.vungle.ads.internal.util.n.a(input)
    }

    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2?) {
        // listener is cast to b_2 before the call, so a listener of any other type throws
        // ClassCastException; a_4 is not read.
        a.i0(listener as b_2, flags)
    }

    /**
     * The cast must match the value the task produced: 3 expects a ConfigContainer, all others a
     * FetchResponse, otherwise a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> {
        // The returned task is cast to Task<Any?> unchecked, and generics are erased at runtime,
        // so only the ConfigContainer or FetchResponse casts can fail here.
        when (a_4) {
            // Example: an instance built with 4 passes a fetch response to FirebaseRemoteConfig.a,
            // and one built with 0 or 5 passes it to FirebaseRemoteConfig.c.
            3 -> return FirebaseRemoteConfig.e(result as ConfigContainer) as Task<Any?>
            4 -> return FirebaseRemoteConfig.a(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
            else -> return FirebaseRemoteConfig.c(result as ConfigFetchHandler.FetchResponse) as Task<Any?>
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // This Task overload of then does not read a_4 and returns whatever
        // FcmBroadcastProcessor.c yields for the task.
        return FcmBroadcastProcessor.c(task)
    }
    /**
     * Only 1 takes a MessagingClientEventExtension; any other a_4 assumes a PerfMetric input.
     */
    override fun apply(input: Any?): Any? {
        when (a_4) {
            // Both branches turn a protobuf message into its bytes with toByteArray; a_4 only
            // decides which message type the input is cast to.
            1 -> return (input as MessagingClientEventExtension).toByteArray()
            else -> return (input as PerfMetric).toByteArray()
        }
    }

    /**
     * The listener must be a d.g_2.a; a_4 selects which of its three callbacks fires, with
     * unlisted values calling hH.
     */
    override fun accept(listener: Any?) {
        when (a_4) {
            // Example: a_4 = 2 calls hI and 3 calls hG, while 0, 1, 4 or 25 call hH.
            2 -> (listener as com.applovin.exoplayer2.d.g_2.a).hI()
            3 -> (listener as com.applovin.exoplayer2.d.g_2.a).hG()
            else -> (listener as com.applovin.exoplayer2.d.g_2.a).hH()
        }

    }

    /**
     * The formatted message is built but not passed anywhere, so the failure has no visible
     * effect.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        val message = String.format("%s: %s", error.errorCode, error.message)
    }


    override fun invokeCallback(invocation: Invocation?) {
        // a_4 is not read; the invocation goes to SharedInstances.a unchanged.
        SharedInstances.a(invocation)
    }

    override fun onReady(token: String?) {
        // a_4 is not read; the token, null included, is stored through InMemoryTokenStorage.a
        // without any check here.
        InMemoryTokenStorage.a(token)
    }

    /**
     * Numbering mirrors the 6 to 20 cases in a(uri, map), with 11 absent, so each a_4 value yields
     * one extractor set.
     */
    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h_2> {
        when (a_4) {
            // Example: a_4 = 16 returns ac.a(), imported from e.i, while 11, 21 or 0 fall to
            // b0_2.b().
            6 -> return com.applovin.exoplayer2.e.a.a.a()
            7 -> return com.applovin.exoplayer2.e.b.b_2.a()
            8 -> return com.applovin.exoplayer2.e.c.b_2.a()
            9 -> return com.applovin.exoplayer2.e.e.d_2.a()
            10 -> return com.applovin.exoplayer2.e.f.d_2.a()
            12 -> return com.applovin.exoplayer2.e.g.e_2.a()
            13 -> return com.applovin.exoplayer2.e.g.g_2.a()
            14 -> return com.applovin.exoplayer2.e.h.c_2.a()
            15 -> return com.applovin.exoplayer2.e.i.a.a()
            16 -> return ac.a()
            17 -> return com.applovin.exoplayer2.e.i.c_2.a()
            18 -> return com.applovin.exoplayer2.e.i.e_2.a()
            19 -> return com.applovin.exoplayer2.e.i.w_2.a()
            20 -> return com.applovin.exoplayer2.e.j.a.a()
            else -> return b0_2.b()
        }
    }

    override fun release() {
        // a_4 is not read; release only calls c0_2.a and passes nothing of this instance.
        c0_2.a()
    }
}

