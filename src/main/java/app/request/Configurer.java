package app.request;

import android.content.Context;

import m1.Registry;

/**
 * Called with the built instance and its registry so components can be registered.
 */
public interface Configurer {
    void configure(final Context context, final com.bumptech.glide.c_2 glide, final Registry registry);
}
