/*
 * Holds an int tag, a target object and a payload fixed at construction, and implements many
 * single-method callback interfaces. Each override casts target and payload to the types its case
 * needs and passes them, with the callback's own arguments, to a static helper. Where one
 * interface method serves several cases, the tag chooses the helper, and any unmatched tag falls
 * to the else branch. The casts are not checked against the tag, so a target or payload of the
 * wrong type throws ClassCastException only when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.j_2

import com.applovin.exoplayer2.a.b_2
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.ak
import com.applovin.exoplayer2.am
import com.applovin.exoplayer2.an
import com.applovin.exoplayer2.g.a_2
import com.applovin.exoplayer2.h.m_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.impl.mediation.debugger.ui.d.d_2
import com.applovin.impl.privacy.a.c_2
import com.applovin.impl.sdk.n
import com.chartboost.sdk.impl.y7
import com.chartboost.sdk.impl.y_2
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ExoFlags
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.valvobex.ad.loader.AdLoaderWrapper

import java.io.File
import java.util.Date

import kotlinx.coroutines.f0_2
import kotlinx.coroutines.i0_2
import kotlinx.coroutines.p1_2

// Shared callback for many listener types; tag picks the call where one interface serves several cases.
public class a(@JvmField val tag: Int, @JvmField val target: Any, @JvmField val payload: Any) : p_2.a<Any?>, p_2.b_2<Any?>, d_2.a, c_2.b_2, y7.b_2, ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.IterationFinishedEvent<Any?>, Continuation<Any?, Any?>, OnPaidEventListener {
  /**
   * Ignores the tag and always forwards target and payload to y_2.a.
   */
  public override fun a() {
    y_2.a(target as y_2, payload as com.chartboost.sdk.internal.Model.a)
  }

  /**
   * Wraps the completer and the deferred target in an AsListenableFutureCallback and registers it
   * through P on the target viewed as p1_2. The payload is returned unchanged, so the caller
   * controls the value handed back to the completer setup.
   */
  public fun attachCompleter(completer: j_2): Any? {
    val deferred: i0_2 = target as i0_2
    val callback: AsListenableFutureCallback = AsListenableFutureCallback(completer, deferred)
    (deferred as p1_2).P(callback)
    return payload
  }

  /**
   * Tag 14 sends the payload to Uploader.g as an Iterable. Every other tag sends it to Uploader.c
   * as a Map, so a wrong tag becomes a cast failure rather than a no-op.
   */
  public override fun execute(): Any? {
    return when (tag) {
      14 -> Uploader.g(target as Uploader, payload as Iterable<*>)
      else -> Uploader.c(target as Uploader, payload as Map<*, *>)
    }
  }

  /**
   * Tags 1, 2 and 4 to 7 each pick a helper on com.applovin.exoplayer2.a.a. Tag 3, or any other
   * value, reaches h0 with the payload cast to m_2.
   */
  public override operator fun invoke(listener: Any?) {
    when (tag) {
      1 -> com.applovin.exoplayer2.a.a.v(target as b_2.a, payload as an.a, listener as b_2)
      2 -> com.applovin.exoplayer2.a.a.g0(target as b_2.a, payload as ak, listener as b_2)
      4 -> com.applovin.exoplayer2.a.a.W(target as b_2.a, payload as ac, listener as b_2)
      5 -> com.applovin.exoplayer2.a.a.d0(target as b_2.a, payload as a_2, listener as b_2)
      6 -> com.applovin.exoplayer2.a.a.k(target as b_2.a, payload as am, listener as b_2)
      7 -> com.applovin.exoplayer2.a.a.w(target as b_2.a, payload as o_2, listener as b_2)
      else -> com.applovin.exoplayer2.a.a.h0(target as b_2.a, payload as m_2, listener as b_2)
    }
  }

  /**
   * Passes the clicked position and item through unchanged, after the target and payload.
   */
  override fun onClick(position: com.applovin.impl.mediation.debugger.ui.d.a, item: com.applovin.impl.mediation.debugger.ui.d.c_2) {
    com.applovin.impl.mediation.debugger.ui.f.a.a(target as com.applovin.impl.mediation.debugger.ui.f.a, payload as n, position, item)
  }

  /**
   * Gives the downloaded file to the task handler together with the stored Model.
   */
  override fun onComplete(file: File) {
    ModelManager.TaskHandler.Companion.b(target as ModelManager.TaskHandler, payload as Model, file)
  }

  /**
   * Forwards the flow result along with the stored c_2.b_2 payload.
   */
  override fun onFlowCompleted(result: c_2.a) {
    c_2.e(target as c_2, payload as c_2.b_2, result)
  }

  /**
   * The ad unit id comes from the loader's config. The adapter class name stays null when the
   * native ad has no response info.
   */
  override fun onPaidEvent(adValue: AdValue) {
    val adLoader: AdLoaderWrapper = target as AdLoaderWrapper
    val nativeAd: NativeAd = payload as NativeAd
    val adUnitId: String = adLoader.adConfig.adUnitId
    val responseInfo: ResponseInfo? = nativeAd.getResponseInfo()
    var adapterClassName: String? = null
    if (responseInfo != null) {
      adapterClassName = responseInfo.getMediationAdapterClassName()
    }

    // The safe call skips reporting entirely while f0_2.g is unset.
    f0_2.g?.invoke(adValue, adUnitId, adapterClassName)
  }

  public override fun onShake() {
    CodelessManager.b(target as FetchedAppSettings, payload as String)
  }

  /**
   * Tag 17 passes a Date and tag 18 passes a Map to ConfigFetchHandler. Any other tag treats the
   * payload as a Task and hands both tasks to ConfigRealtimeHttpClient.a.
   */
  public override fun then(task: Task<Any?>): Any? {
    return when (tag) {
      17 -> ConfigFetchHandler.d(target as ConfigFetchHandler, payload as Date, task)
      18 -> ConfigFetchHandler.e(target as ConfigFetchHandler, payload as Map<*, *>, task)
      else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, payload as Task<*>, task)
    }
  }

  /**
   * Ignores the tag and forwards the listener and flags with the stored an payload.
   */
  public override operator fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
    com.applovin.exoplayer2.a.a.N(target as com.applovin.exoplayer2.a.a, payload as an, listener as b_2, flags)
  }

  /**
   * Ignores the tag and hands the Player payload, listener and flags to AnalyticsCollector.f.
   */
  public override operator fun invoke(listener: Any?, flags: ExoFlags) {
    AnalyticsCollector.f(target as AnalyticsCollector, payload as Player, listener as AnalyticsListener, flags)
  }
}
