/*
 * A callback that receives the context, the Glide instance and its registry.
 */
package app.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public interface Configurer {
    void configure(final Context context, final Glide glide, final Registry registry);
}
