/*
 * Narrows the return type of each request-building override inherited from l_2 to GlideRequest, so
 * chained calls keep this type. Most methods call the superclass method of the same name and cast
 * the result. The rest route through other inherited methods: J, L and M go through N, b through
 * C_3, clone and d_5 through E_2, o through w and x through y. Only j changes state directly.
 * GlideRequests.e creates instances through the protected constructor.
 */
package glide.generated;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.l_2;
import com.bumptech.glide.load.engine.o_2;
import com.bumptech.glide.load.resource.bitmap.k_2;
import com.bumptech.glide.n;
import com.bumptech.glide.request.g_2;

import load.RequestOption;
import load.SignatureKey;
import load.Transformer;

import resource.DecodedResource;
import resource.ResourceTransformer;

public final class GlideRequest extends l_2 {
    @Override
    public final com.bumptech.glide.request.a A() {
        // This cast and the others below succeed only when the inherited call returns a
        // GlideRequest, for example this same instance; otherwise they throw ClassCastException.
        return (GlideRequest) super.A();
    }

    @Override
    public final l_2 B(g_2 listener) {
        return (GlideRequest) super.B(listener);
    }

    @Override
    public final l_2 C_3(com.bumptech.glide.request.a options) {
        return (GlideRequest) super.C_3(options);
    }

    @Override
    public final l_2 E_2() {
        return (GlideRequest) super.E_2();
    }

    @Override
    public final l_2 H(g_2 listener) {
        return (GlideRequest) super.H(listener);
    }

    @Override
    public final l_2 I(Drawable drawable) {
        return (GlideRequest) super.I(drawable);
    }

    @Override
    public final l_2 J(Uri uri) {
        // Unlike K, which goes to super.K, the Uri, Object and String overloads all hand their
        // argument to the one inherited N method, so they share its handling.
        return (GlideRequest) N(uri);
    }

    @Override
    public final l_2 K(Integer num) {
        return (GlideRequest) super.K(num);
    }

    @Override
    public final l_2 L(Object obj) {
        return (GlideRequest) N(obj);
    }

    @Override
    public final l_2 M(String str) {
        return (GlideRequest) N(str);
    }

    @Override
    public final l_2 Q(n options) {
        return (GlideRequest) super.Q(options);
    }

    @Override
    public final com.bumptech.glide.request.a b(com.bumptech.glide.request.a options) {
        // b makes no superclass b call; it is routed to super.C_3, so b and C_3 give the same
        // result for the same options.
        return (GlideRequest) super.C_3(options);
    }

    @Override
    public final Object clone() {
        // clone, d_5 and E_2 all end in super.E_2, so any change in behaviour belongs there to
        // affect all three at once.
        return (GlideRequest) super.E_2();
    }

    @Override
    public final com.bumptech.glide.request.a d_5() {
        return (GlideRequest) super.E_2();
    }

    @Override
    public final com.bumptech.glide.request.a e(Class cls) {
        return (GlideRequest) super.e(cls);
    }

    @Override
    public final com.bumptech.glide.request.a f(o_2 engineOption) {
        return (GlideRequest) super.f(engineOption);
    }

    @Override
    public final com.bumptech.glide.request.a g(k_2 bitmapOption) {
        return (GlideRequest) super.g(bitmapOption);
    }

    @Override
    public final com.bumptech.glide.request.a h() {
        return (GlideRequest) super.h();
    }

    @Override
    public final com.bumptech.glide.request.a j() {
        // Sets the inherited flag and returns this without calling super.j, so no other state is
        // touched and the caller gets the same instance back.
        this.t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.a k() {
        return (GlideRequest) super.k();
    }

    @Override
    public final com.bumptech.glide.request.a l() {
        return (GlideRequest) super.l();
    }

    @Override
    public final com.bumptech.glide.request.a m() {
        return (GlideRequest) super.m();
    }

    @Override
    public final com.bumptech.glide.request.a o(ResourceTransformer transformer) {
        // Binds the transformer to DecodedResource.class through w, with false as the last
        // argument, while x below passes true to y.
        return (GlideRequest) w(DecodedResource.class, transformer, false);
    }

    @Override
    public final com.bumptech.glide.request.a p(int i, int i2) {
        return (GlideRequest) super.p(i, i2);
    }

    @Override
    public final com.bumptech.glide.request.a q(int i) {
        return (GlideRequest) super.q(i);
    }

    @Override
    public final com.bumptech.glide.request.a r(Priority priority) {
        return (GlideRequest) super.r(priority);
    }

    @Override
    public final com.bumptech.glide.request.a t(RequestOption option, Object obj) {
        return (GlideRequest) super.t(option, obj);
    }

    @Override
    public final com.bumptech.glide.request.a u(SignatureKey key) {
        return (GlideRequest) super.u(key);
    }

    @Override
    public final com.bumptech.glide.request.a v(boolean enabled) {
        return (GlideRequest) super.v(enabled);
    }

    @Override
    public final com.bumptech.glide.request.a x(Transformer transformer) {
        // The single transformer form goes through y with true fixed, whereas the array form z
        // goes straight to super.z.
        return (GlideRequest) y(transformer, true);
    }

    @Override
    public final com.bumptech.glide.request.a z(Transformer[] transformers) {
        return (GlideRequest) super.z(transformers);
    }

    protected GlideRequest(com.bumptech.glide.c_2 glide, com.bumptech.glide.m_2 requestManager, Class transcodeClass,
            Context context) {
        // Hands all four arguments unchanged to the l_2 constructor; the class adds no fields, so
        // all state lives in the superclass.
        super(glide, requestManager, transcodeClass, context);
    }
}
