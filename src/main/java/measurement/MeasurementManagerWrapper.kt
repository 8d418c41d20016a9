/*
 * Adapts the platform attribution measurement service to suspend functions. Each call suspends the
 * caller until the callback-based system call reports back through an outcome receiver, which
 * resumes the coroutine with the result or the error. The system service is looked up once at
 * construction and reused by the calls that reach it. Callbacks are passed Runnable::run as their
 * executor, so they run on whatever thread the system delivers them on.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.annotation.RequiresPermission
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.d_2
import kotlin.reflect.z_2
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementManagerWrapper(context: Context) : z_2() {
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun n(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // The request is never passed on; this always ends in a NullPointerException.
            d_2.D()
            throw NullPointerException()
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun m(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            // The request is never passed on; this always ends in a NullPointerException.
            d_2.B()
            throw NullPointerException()
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun l(uri: Uri) {
        // Registers the URI as a trigger, and the coroutine resumes once the system accepts or
        // rejects the registration.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(
                uri,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun k(uri: Uri, inputEvent: InputEvent?) {
        // A null inputEvent registers a view-based source, and a non-null one registers a click
        // source, as the platform API distinguishes the two.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(
                uri,
                inputEvent,
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
    }

    override suspend fun e(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // The request is never passed on; this always ends in a NullPointerException.
            d_2.p()
            throw NullPointerException()
        }
    }

    /**
     * Suspends until the system reports the API status as an integer, and returns that integer
     * unchanged.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_ATTRIBUTION")
    override suspend fun g(): Int =
        suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(
                Runnable::run,
                continuation.asOutcomeReceiver()
            )
        }
}
