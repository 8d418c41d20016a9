/*
 * A callback that receives a context and a GlideBuilder to adjust.
 */
package app.request;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public interface Initializer {
    void attach(final Context context, final GlideBuilder builder);
}
