/*
 * Ties request creation and default options to GlideRequest and GlideRequestOptions. e builds each
 * new GlideRequest from this manager's fields a and b, the other overloads cast their superclass
 * results to GlideRequest, and t makes sure the options handed to the superclass are a
 * GlideRequestOptions.
 */
package glide.generated;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l_2;
import com.bumptech.glide.m_2;
import com.bumptech.glide.request.h_2;

public final class GlideRequests extends m_2 {
    @Override
    public final l_2 e(Class cls) {
        // Passes itself as the request-manager argument of the GlideRequest constructor.
        return new GlideRequest(this.a, this, cls, this.b);
    }

    @Override
    public final l_2 i() {
        return (GlideRequest) super.i();
    }

    @Override
    public final l_2 j() {
        return (GlideRequest) super.j();
    }

    @Override
    public final l_2 l() {
        return (GlideRequest) super.l();
    }

    @Override
    public final l_2 m(Drawable drawable) {
        return (GlideRequest) super.m(drawable);
    }

    @Override
    public final l_2 n(Uri uri) {
        return (GlideRequest) super.n(uri);
    }

    @Override
    public final l_2 o(Integer num) {
        return (GlideRequest) super.o(num);
    }

    @Override
    public final l_2 p(Object obj) {
        return (GlideRequest) super.p(obj);
    }

    @Override
    public final l_2 q(String str) {
        return (GlideRequest) super.q(str);
    }

    // Options that are not already the generated type are wrapped first.
    @Override
    public final void t(h_2 options) {
        if (options instanceof GlideRequestOptions) {
            // Options of the right type are passed on as they are; a null argument fails the
            // instanceof test and goes to b on a new instance.
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().b(options));
        }
    }

    protected GlideRequests() {
        super(null, null, null, null);
    }
}
