package app.request;

import android.content.Context;

import com.bumptech.glide.h_2;

import kotlin.reflect.z_2;

/**
 * Both hooks are empty, so a subclass overrides only the one it needs.
 */
public abstract class AbstractLoader extends z_2 implements Initializer {
    @Override
    public void attach(final Context context, final h_2 builder) {
    }

    public void prepare() {
    }
}
