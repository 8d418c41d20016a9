/*
 * Passes a finished LoadResult on in one of two ways, chosen by kind. Kind 0 gives it to a single
 * result sink. Other kinds take every consumer queued under a string key, remove that key, and
 * call each consumer with the same result.
 */
package app.task;

import java.util.ArrayList;

import util.iter.SimpleArrayMap;

import r.ResultSink;

public final class ResultDeliverer implements androidx.core.util.Consumer {
    public final int kind;
    public final Object target;

    public ResultDeliverer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void deliver(LoadResult result) {
        switch(kind) {
            case 0:
                // A null result becomes a failure with code -3, so the sink always gets a value.
                LoadResult delivered = result == null ? new LoadResult(-3) : result;
                ((ResultSink) target).deliver(delivered);
                return;
            default:
                // Takes the consumers waiting on this key and hands each the result.
                ArrayList pending;
                synchronized (LoadWorker.LOCK) {
                    SimpleArrayMap pendingByKey = LoadWorker.PENDING_REQUESTS;
                    pending = (ArrayList) pendingByKey.getOrDefault((String) target, null);
                    // No list means nothing is waiting on this key, for example because an earlier
                    // delivery already removed it.
                    if (pending == null) {
                        return;
                    }

                    pendingByKey.remove((String) target);
                }
                // Consumers are called after the lock is released, in the order they were queued.
                // A consumer may receive null here, since this branch does not replace it.
                for(int i = 0; i < pending.size(); ++i) {
                    ((androidx.core.util.Consumer) pending.get(i)).accept(result);
                }
                return;
        }
    }

    @Override
    public final void accept(final Object value) {
        switch(kind) {
            case 0:
                deliver((LoadResult) value);
                return;
            default:
                deliver((LoadResult) value);
                return;
        }
    }
}
