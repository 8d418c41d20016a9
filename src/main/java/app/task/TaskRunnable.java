/*
 * Each kind reads its inputs from three untyped fields, target, x and extra, and casts them to
 * what that kind needs. Several kinds relay a value to a callback. Others drive WorkManager steps:
 * starting a worker once a precondition future settles, recording its outcome, tracking
 * constrained specs and starting work by id. Kind 2 hands off to kind 1 by posting a new instance
 * to a handler. Kinds 14 to 20 and the default register a callback object that holds this
 * instance.
 */
package app.task;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.d2_2;
import androidx.fragment.app.m_2;
import androidx.transition.g0_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.n;

import com.android.billingclient.api.v_2;
import com.google.common.util.concurrent.ListenableFuture;
import com.singular.sdk.internal.ApiStartSession;
import com.singular.sdk.internal.h0_2;
import com.singular.sdk.internal.p_2;
import com.singular.sdk.internal.r_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import a4.SignalsListener;
import e1.ExecutionListener;
import e1.WorkManagerImpl;
import e1.WorkerWrapper;
import l1.ConstrainedWorkTracker;
import m1.WorkSpec;
import n1.TaskAction;
import o2.TaskCallback;
import r.FontCallback;
import r.ResultSink;
import w2.SignalsResult;

// Runs one of several small deferred actions, selected by kind.
public final class TaskRunnable implements Runnable {
    /**
     * The run branch is chosen from this value without any range check, so 12 and any unlisted
     * value take the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object x;
    public final Object extra;

    public TaskRunnable(Object target, int kind, Object x, Object extra) {
        this.kind = kind;
        this.target = target;
        this.x = x;
        this.extra = extra;
    }
    
    /**
     * Fills the same four fields as the first constructor, in a different argument order. Each
     * value must go into the field its kind reads, or run throws ClassCastException.
     */
    public TaskRunnable(Object x, Object extra, Object target, int kind) {
        this.kind = kind;
        this.x = x;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                // Kind 0 takes the font callback from the TaskAction in x and, if it is not null,
                // gives it the typeface in extra.
                FontCallback fontCallback = (FontCallback) ((TaskAction) this.x).target;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved((Typeface) this.extra);
                }
                return;
            case 1:
                ((androidx.core.util.Consumer) this.x).accept(this.extra);
                return;
            case 2:
                androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) this.extra;
                // This stays null if call throws, so the consumer sees the same null for a failure
                // and for a genuine null result.
                Object callResult = null;
                try {
                    callResult = ((Callable) this.x).call();
                } catch (Exception callFailure) {
                }

                // Hands the result back to the consumer on the handler's thread.
                ((Handler) this.target).post(new TaskRunnable(this, 1, consumer, callResult));
                break;
            case 3:
                // Kind 3 acts only while the item in extra is still in the list, so running it a
                // second time does nothing.
                if (((List) this.x).contains((d2_2) this.extra)) {
                    ((List) this.x).remove((d2_2) this.extra);
                    m_2.j((d2_2) this.extra);
                }
                break;
            // Kind 4 runs the completion call on x, then logs at verbose level only if the
            // fragment manager allows it.
            case 4:
                ((androidx.fragment.app.l_2) this.x).a();
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "Transition for operation " + (d2_2) this.extra + "has completed");
                }
                break;
            case 5:
                // Kind 5 starts from true, so an interrupted or failed future is reported to the
                // listener as true. The get call blocks this thread until the future settles.
                boolean futureResult = true;
                try {
                    futureResult = (Boolean) ((ListenableFuture) this.target).get();
                } catch (InterruptedException interrupted) {
                } catch (ExecutionException executionFailure) {
                }

                ((ExecutionListener) this.x).onExecuted((String) this.extra, futureResult);
                break;
            case 6:
                // Kind 6 waits on the future in x. If it succeeds, the worker is started and its
                // future is linked to the settable future in extra. Any throwable, including one
                // from startWork, fails extra instead.
                try {
                    ((ListenableFuture) this.x).get();
                    androidx.work.o_2.l().i(WorkerWrapper.TAG, String.format("Starting work for %s", ((WorkerWrapper) target).workSpec.workerClassName));
                    ((WorkerWrapper) this.target).future = ((WorkerWrapper) target).worker.startWork();
                    ((androidx.work.impl.utils.futures.i_2) this.extra).j(((WorkerWrapper) this.target).future);
                } catch (Throwable startFailure) {
                    ((androidx.work.impl.utils.futures.i_2) this.extra).i(startFailure);
                }
                break;
            case 7:
                // Kind 7 reads the worker's outcome. The finally block makes onWorkFinished run on
                // every path, and a null outcome is logged but not stored.
                try {
                    n workResult = (n) ((androidx.work.impl.utils.futures.i_2) this.x).get();
                    if (workResult == null) {
                        androidx.work.o_2.l().k(WorkerWrapper.TAG, String.format("%s returned a null result. Treating it as a failure.", ((WorkerWrapper) this.target).workSpec.workerClassName));
                    } else {
                        androidx.work.o_2.l().i(WorkerWrapper.TAG, String.format("%s returned a %s result.", ((WorkerWrapper) this.target).workSpec.workerClassName, workResult));
                        ((WorkerWrapper) this.target).result = workResult;
                    }
                } catch (CancellationException cancelled) {
                    // Cancellation, interruption and execution failures are only logged, using the
                    // name held in extra.
                    androidx.work.o_2.l().u(WorkerWrapper.TAG, String.format("%s was cancelled", (String) this.extra), cancelled);
                } catch (InterruptedException interrupted) {
                    androidx.work.o_2.l().k(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", (String) this.extra), interrupted);
                } catch (ExecutionException executionFailure) {
                    androidx.work.o_2.l().k(WorkerWrapper.TAG, String.format("%s failed because it threw an exception/error", (String) this.extra), executionFailure);
                } finally {
                    ((WorkerWrapper) this.target).onWorkFinished();
                }

                return;
            case 8:
                // Kind 8 looks up the spec for the id in extra. A missing spec or one without
                // constraints is ignored.
                WorkSpec workSpec = ((WorkDatabase) this.x).n().p((String) this.extra);
                if (workSpec != null && workSpec.hasConstraints()) {
                    // Updating the map, adding to the collection and refreshing the tracker all
                    // happen under the tracker's one lock.
                    synchronized (((ConstrainedWorkTracker) this.target).lock) {
                        ((ConstrainedWorkTracker) this.target).specsById.put((String) this.extra, workSpec);
                        ((ConstrainedWorkTracker) this.target).constrainedSpecs.add(workSpec);
                        ((ConstrainedWorkTracker) this.target).constraintsTracker.update(((ConstrainedWorkTracker) this.target).constrainedSpecs);
                    }

                }
                break;
            // Kind 9 asks the processor of the WorkManager in x to start the work id in extra,
            // passing target along.
            case 9:
                ((WorkManagerImpl) this.x).processor.startWork((String) this.extra, (androidx.appcompat.app.e_2) this.target);
                break;
            case 10:
                // Kind 10 records a fixed billing result in the client's sink, then reports that
                // same result to the listener together with a value read from the params in
                // target.
                com.android.billingclient.api.d_2 billingClient = (com.android.billingclient.api.d_2) this.x;
                com.android.billingclient.api.e_2 billingListener = (com.android.billingclient.api.e_2) this.extra;
                com.android.billingclient.api.b_2 billingParams = (com.android.billingclient.api.b_2) this.target;
                ResultSink resultSink = billingClient.p;
                com.android.billingclient.api.j_2 billingResult = v_2.m;
                resultSink.record(g0_2.Q(24, 4, billingResult));
                billingListener.b(billingResult, billingParams.a());
                break;
            // Kind 11 increments the attempts counter on the session held by target. It then runs
            // a new r_2 built from the context in x and a callback wrapping this instance,
            // swallowing any throwable.
            case 11:
                ((ApiStartSession) ((com.singular.sdk.internal.c_2) this.target).b).licenseAttemptsCounter++;
                Context context = ((h0_2) this.x).a_4;
                com.singular.sdk.internal.c_2 licenseCallback = new com.singular.sdk.internal.c_2(this);
                int unused = p_2.a;
                try {
                    new r_2(context, licenseCallback).a();
                } catch (Throwable licenseFailure) {
                }
                break;
            case 13:
                // Kind 13 sends non-empty signals to the listener as one JSON object string. With
                // no signals, a null error message yields an empty string and a non-null one
                // reports a failure.
                SignalsResult signalsResult = (SignalsResult) this.extra;
                SignalsListener signalsListener = (SignalsListener) this.x;
                Map signals = (Map) signalsResult.signals;
                if (signals.size() > 0) {
                    JSONObject signalsJson = new JSONObject(signals);
                    signalsListener.onSignalsCollected(signalsJson.toString());
                } else {
                    String errorMessage = (String) signalsResult.errorMessage;
                    if (errorMessage == null) {
                        signalsListener.onSignalsCollected("");
                    } else {
                        signalsListener.onSignalsCollectionFailed(errorMessage);
                    }
                }
                break;
            // Kinds 14 to 20 and the default each register, on the object in x, a callback that
            // holds this instance and a fixed number.
            case 14:
                ((c4.PendingTask) this.x).whenReady(new TaskCallback(this, 4));
                break;
            case 15:
                ((c4.DeferredTask) this.x).whenReady(new TaskAction(this, 26));
                break;
            case 16:
                ((e4.PendingTask) this.x).whenReady(new TaskCallback(this, 5));
                break;
            case 17:
                ((e4.DeferredTask) this.x).whenReady(new TaskAction(this, 27));
                break;
            case 18:
                ((g4.PendingTask) this.x).whenReady(new TaskCallback(this, 6));
                break;
            case 19:
                ((g4.PendingTask) this.x).whenReady(new TaskAction(this, 28));
                break;
            case 20:
                ((j4.PendingTask) this.x).whenReady(new TaskAction(this, 29));
                break;
            // Kind 12 and every unlisted kind land here and treat x as a j4 pending task.
            default:
                ((j4.PendingTask) this.x).whenReady(new TaskCallback(this, 8));
        }

    }
}
