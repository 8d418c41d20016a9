/*
 * Standalone helpers, each used alone. getAdvertisingId looks up the advertising id through a
 * bound Google Play services connection. Two suspending billing queries turn a callback into a
 * coroutine result with CompletableDeferred and log every early exit through buildBillingEvent.
 * The rest are an adapter from Deferred to a ListenableFuture, per-view holder tagging,
 * match-parent resolution for constraint widgets, a reflective WebView provider-factory lookup and
 * session-token extraction from a Bundle. The billing queries share only the client's logger p and
 * buildBillingEvent; nothing else keeps state between calls.
 */
package androidx.transition

// Decompiled pieces of libraries that the shrunk build merged into Utils.kt: Play Billing's client,
// Singular's advertising-id lookup, coroutine futures, RecyclerView pooling, the constraint solver,
// WebView's provider and media sessions. They use those libraries' private internals, and nothing
// of the app calls them, so this file stays out of the build (see the README).

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.core.view.j1_2
import androidx.versionedparcelable.ParcelImpl
import com.android.billingclient.api.b_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.j_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzfb
import com.google.android.gms.internal.play_billing.zzfj
import com.google.android.gms.internal.play_billing.zzu
import media.SessionToken
import pooling.ListenerHolder
import solver.EquationSystem
import webview.WebViewLoader
import widgets.Widget
import widgets.WidgetContainer
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException

@JvmField
val RESUME_TOKEN = b_2("RESUME_TOKEN")

fun getAdvertisingId(context: Context): String {
    val connection = com.singular.sdk.internal.m_2()
    // Bound services need an explicit intent, so the package pins this one to Google Play
    // services.
    val intent = Intent("com.google.android.gms.ads.identifier.service.START").apply {
        `package` = "com.google.android.gms"
    }

    // 尝试绑定 GMS
    if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        // Any failure yields "". Unbinding happens only after a successful bind.
        return try {
            val binder = connection.a()
            // A null binder leaves service null, and the cast below then throws into the catch.
            val service: com.singular.sdk.internal.l_2? = if (binder == null) {
                null
            } else {
                val localInterface =
                    binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                // An in-process binder returns its local object; otherwise the binder is wrapped.
                if (localInterface is com.singular.sdk.internal.l_2) localInterface
                else com.singular.sdk.internal.j_2(binder)
            }
            (service as com.singular.sdk.internal.j_2).getId()
        } catch (exception: Exception) {
            ""
        } finally {
            context.unbindService(connection)
        }
    }
    // Reached when bindService returns false, for example when Google Play services is missing or
    // disabled.
    return ""
}

suspend fun d_2.queryProductDetails(productType: String?): Any? {
    val deferred = CompletableDeferred<Any?>()
    val billingResultDeferred = e_2(deferred)
    // Every branch completes billingResultDeferred or hands it to the callable, which is what the
    // await below waits on.
    if (!R()) {
        // The first argument is the reason code; the second, 9, tags events from this method.
        // Purchase history uses 8.
        p.logEvent(buildBillingEvent(2, 9, v_2.l))
        // R() is tested before productType, so a client with R() false reports reason 2 even when
        // the type is empty.
        billingResultDeferred.c(v_2.l, zzu.zzk())
    } else if (TextUtils.isEmpty(productType)) {
        zzb.zzj("BillingClient", "Please provide a valid product type.")
        p.logEvent(buildBillingEvent(50, 9, v_2.g))
        billingResultDeferred.c(v_2.g, zzu.zzk())
    } else {
        // Reached only with R() true and a non-empty productType.
        val callable = y_2(this, productType, billingResultDeferred, 3)
        // When X returns null, the result of V() is delivered here so the caller still resumes.
        if (X(
                callable, 30000L, androidx.appcompat.widget.j_2(this, billingResultDeferred, 15), T()
            ) == null
        ) {
            val result = V()
            p.logEvent(buildBillingEvent(25, 9, result))
            billingResultDeferred.c(result, zzu.zzk())
        }
    }
    return deferred.await()
}

suspend fun d_2.queryPurchaseHistory(params: r_2): Any? {
    val deferred = CompletableDeferred<Any?>()
    val billingResultDeferred = e_2(deferred)
    // Same early exit as in queryProductDetails, but completed through d with a null second value
    // instead of through c.
    if (!R()) {
        p.logEvent(buildBillingEvent(2, 8, v_2.l))
        billingResultDeferred.d(v_2.l, null)
    } else {
        // params.a and params.b are read only when R() is true.
        val type = params.a
        val skuList = params.b
        // The type is checked before the list, so an empty type is reported even when the list is
        // null.
        if (TextUtils.isEmpty(type)) {
            zzb.zzj("BillingClient", "Please fix the input params. SKU type can't be empty.")
            p.logEvent(buildBillingEvent(49, 8, v_2.f))
            billingResultDeferred.d(v_2.f, null)
        } else if (skuList == null) {
            zzb.zzj("BillingClient", "Please fix the input params. The list of SKUs can't be empty.")
            p.logEvent(buildBillingEvent(48, 8, v_2.e))
            billingResultDeferred.d(v_2.e, null)
        } else {
            val callable = x_2(this, type, skuList, billingResultDeferred)
            if (X(
                    callable, 30000L, androidx.appcompat.widget.j_2(this, billingResultDeferred, 14), T()
                ) == null
            ) {
                val result = V()
                p.logEvent(buildBillingEvent(25, 8, result))
                billingResultDeferred.d(result, null)
            }
        }
    }
    return deferred.await()
}

/**
 * Copies the result's two fields and the reason into the inner result, then sets the type on the
 * outer event.
 */
fun buildBillingEvent(reason: Int, type: Int, result: j_2): zzfb {
    val resultBuilder = zzfj.zzv()
    resultBuilder.zzj(result.a_4)
    resultBuilder.zzi(result.b)
    // Example: the call buildBillingEvent(50, 9, v_2.g) above yields an event of type 9 whose
    // inner result carries reason 50.
    resultBuilder.zzk(reason)
    val eventBuilder = zzfb.zzv()
    eventBuilder.zzi(resultBuilder)
    eventBuilder.zzk(type)
    return eventBuilder.zzc() as zzfb
}

fun <T> Deferred<T>.asListenableFuture(): androidx.concurrent.futures.l_2<T> {
    val callback = androidx.privacysandbox.ads.adservices.java.internal.a(
        0,
        this,
        "Deferred.asListenableFuture"
    )
    val completer = androidx.concurrent.futures.j_2<T>()
    // The completer is linked to the future before the callback runs, so the callback can complete
    // it.
    val future = androidx.concurrent.futures.l_2(completer)
    completer.b = future
    // completer.a starts as the callback's class and is overwritten only by a non-null debugTag.
    completer.a = androidx.privacysandbox.ads.adservices.java.internal.a::class.java
    try {
        val debugTag = callback.b(completer)
        if (debugTag != null) {
            completer.a = debugTag
        }
    } catch (e: Exception) {
        // A failure while attaching is delivered through the future instead of being thrown to the
        // caller.
        future.b.setException(e)
    }
    // The future is returned in every case and carries any exception caught above as its failure.
    return future
}

/**
 * Walks the views returned by j1_2.d(rootView) and makes sure each one carries a ListenerHolder
 * tag.
 */
fun tagPoolingListeners(rootView: View) {
    j1_2.d(rootView).forEach { view ->
        var container = view.getTag(R.id.pooling_container_listener_holder_tag) as ListenerHolder?
        if (container == null) {
            // Created once per view and stored in its tag, so later calls find and reuse it.
            container = ListenerHolder()
            view.setTag(R.id.pooling_container_listener_holder_tag, container)
        }
        val listeners = container.listeners
        val lastIndex = kotlin.collections.c0_2.c(listeners)
        // When lastIndex is below 0, nothing more happens for this view beyond having its holder.
        if (-1 < lastIndex) {
            android.support.v4.media.a.A(listeners[lastIndex])
            // Any registered listener ends in a NullPointerException.
            throw NullPointerException()
        }
    }
}

/**
 * Pins each match-parent axis of the widget to the container's edges minus the margins. It does so
 * both in the solver and in the widget's own position and measured size.
 */
fun resolveMatchParent(
    container: WidgetContainer,
    system: EquationSystem,
    widget: Widget
) {
    // Both resolutions are reset on every call, so only an axis resolved below ends at 2.
    widget.horizontalResolution = -1
    widget.verticalResolution = -1

    // Index 0 is the horizontal axis and index 1 the vertical. An axis is pinned only when the
    // widget matches its parent and the container does not wrap its content.
    if (container.dimensionBehaviours[0] != DimensionBehaviour.WRAP_CONTENT &&
        widget.dimensionBehaviours[0] == DimensionBehaviour.MATCH_PARENT
    ) {
        val left = widget.leftAnchor
        val right = widget.rightAnchor
        val startX = left.margin
        // Example: container width 1080 with margins 16 and 16 gives x = 16 and width 1048, raised
        // to minWidth if smaller.
        val endX = container.width - right.margin
        left.solverVariable = system.createObjectVariable(left)
        right.solverVariable = system.createObjectVariable(right)
        // Both edges of the axis are fixed with equalities, so the solver cannot move them.
        system.addEquality(left.solverVariable, startX)
        system.addEquality(right.solverVariable, endX)
        widget.horizontalResolution = 2
        widget.x = startX
        // Negative when the margins exceed the width, for example width 20 with margins 16 and 16
        // gives -12; minWidth then sets the measured width.
        val dimen: Int = endX - startX
        widget.measuredWidth = dimen
        if (dimen < widget.minWidth) {
            // Only the measured size is raised; the right edge stays pinned at endX.
            widget.measuredWidth = widget.minWidth
        }
    }

    if (container.dimensionBehaviours[1] != DimensionBehaviour.WRAP_CONTENT &&
        widget.dimensionBehaviours[1] == DimensionBehaviour.MATCH_PARENT
    ) {
        val top = widget.topAnchor
        val bottom = widget.bottomAnchor
        val startY: Int = top.margin
        // Example: container height 600 with top margin 20 and bottom margin 30 gives y = 20 and
        // height 550. A minHeight of 700 raises the measured height to 700.
        val endY: Int = container.height - bottom.margin
        top.solverVariable = system.createObjectVariable(top)
        bottom.solverVariable = system.createObjectVariable(bottom)
        system.addEquality(top.solverVariable, startY)
        system.addEquality(bottom.solverVariable, endY)
        // Example: baselineDistance 24 with startY 20 pins the baseline at 44.
        if (widget.baselineDistance > 0 || widget.visibility == 8) {
            val baseline = widget.baselineAnchor
            baseline.solverVariable = system.createObjectVariable(baseline)
            // The baseline is pinned at the top edge plus baselineDistance.
            system.addEquality(baseline.solverVariable, startY + widget.baselineDistance)
        }
        widget.verticalResolution = 2
        widget.y = startY
        val dimen: Int = endY - startY
        widget.measuredHeight = dimen
        if (dimen < widget.minHeight) {
            widget.measuredHeight = widget.minHeight
        }
    }
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
/**
 * Picks a class loader by API level, then calls the static createWebViewProviderFactory of
 * SupportLibReflectionUtil loaded through that loader.
 */
fun createWebViewProviderFactory(): InvocationHandler {
    val loader: ClassLoader
    // On P and later the loader comes from WebViewLoader.getClassLoader, with no reflection on
    // WebView.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        loader = WebViewLoader.getClassLoader()
    } else {
        try {
            // Below P, the provider class loader comes from the factory returned by the static
            // getFactory, hence the null receiver.
            val loaderMethod = WebView::class.java.getDeclaredMethod("getFactory")
            // Needed to invoke getFactory when it is not public; without it, invoke throws
            // IllegalAccessException.
            loaderMethod.isAccessible = true
            val factory = loaderMethod.invoke(null)
            loader = factory.javaClass.classLoader
        } catch (e: NoSuchMethodException) {
            // Reflection failures below P are rethrown wrapped in RuntimeException. The forName
            // and invoke below propagate their checked exceptions as @Throws declares.
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
    }
    // Passing false loads the class without running its static initializers.
    val clazz = Class.forName(
        "org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader
    )
    val m = clazz.getDeclaredMethod("createWebViewProviderFactory")
    // The method is static, so invoke gets a null receiver. A result of any other type than
    // InvocationHandler throws ClassCastException at the cast.
    return m.invoke(null) as InvocationHandler
}

/**
 * Reads a session token nested two bundles deep: the outer key holds a Bundle whose entry a holds
 * a ParcelImpl.
 */
fun Bundle.getParcelableCompatSafely(): SessionToken? {
    return try {
        // A missing key yields a null bundle, and so a null result without an exception.
        val bundle = getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
        if (bundle == null) {
            null
        } else {
            // The class loader must be set before reading "a", or ParcelImpl cannot be unparceled.
            bundle.classLoader = ParcelImpl::class.java.classLoader
            val parcelable: Parcelable? = bundle.getParcelable<Parcelable>("a")
            if (parcelable is ParcelImpl) {
                parcelable.getVersionedParcel<SessionToken>()
            } else {
                // Caught below as a RuntimeException, so any wrong payload returns null.
                throw IllegalArgumentException("Invalid parcel")
            }
        }
    } catch (e: RuntimeException) {
        // RuntimeException also covers BadParcelableException and ClassCastException from the
        // reads above, so every such failure returns null.
        return null
    }
}
