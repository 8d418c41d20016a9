/*
 * Loads a result for a key through LoadWorker.fetch when run as a Callable, passing along the
 * context, request callback and theme. The kind set at construction decides whether a failure
 * reaches the caller or becomes a result with code -3.
 */
package app.task;

import android.content.Context;

import java.util.concurrent.Callable;

public final class KeyLoader implements Callable {
    public final int kind;
    public final String key;
    public final Context context;
    public final LoadRequest callback;
    public final int theme;

    public final LoadResult load() {
        // Kind 0 lets any exception from fetch escape to whoever runs this task. Every other kind
        // catches it.
        switch(kind) {
            case 0:
                return LoadWorker.fetch(this.key, this.context, this.callback, this.theme);
            default:
                // Any failure is reported as a result with code -3.
                LoadResult result;
                try {
                    result = LoadWorker.fetch(this.key, this.context, this.callback, this.theme);
                } catch (Throwable failure) {
                    result = new LoadResult(-3);
                }

                return result;
        }
    }

    @Override
    public final Object call() {
        // Both branches call load, so call always returns load's result, or throws what load
        // throws.
        switch(kind) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    public KeyLoader(final String key, final Context context, final LoadRequest callback, final int theme, final int kind) {
        super();
        this.kind = kind;
        this.key = key;
        this.context = context;
        this.callback = callback;
        this.theme = theme;
    }
}
