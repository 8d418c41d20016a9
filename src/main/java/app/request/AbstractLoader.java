/*
 * A Glide library module whose attach and prepare hooks do nothing until a subclass overrides
 * them.
 */
package app.request;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.module.LibraryGlideModule;

public abstract class AbstractLoader extends LibraryGlideModule implements Initializer {
    @Override
    public void attach(final Context context, final GlideBuilder builder) {
    }

    public void prepare() {
    }
}
