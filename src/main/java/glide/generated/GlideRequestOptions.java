/*
 * Gives each option-setting override of h_2 a GlideRequestOptions result, so chained calls stay
 * typed as this class. Nearly every method calls the superclass method of the same name and casts.
 * clone goes through super.d_5, x through y with true, and j sets the inherited flag t and returns
 * this. GlideRequests.t uses the public no-argument constructor to wrap options of other types
 * through b.
 */
package glide.generated;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.o_2;
import com.bumptech.glide.load.resource.bitmap.k_2;
import com.bumptech.glide.request.h_2;

import load.RequestOption;
import load.SignatureKey;
import load.Transformer;

public final class GlideRequestOptions extends h_2 {
    @Override
    public final com.bumptech.glide.request.a A() {
        return (GlideRequestOptions) super.A();
    }

    @Override
    public final GlideRequestOptions b(com.bumptech.glide.request.a options) {
        // Declared with GlideRequestOptions as its return type, so callers get this type without
        // casting, while the other overrides return the base type a.
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    public final com.bumptech.glide.request.a c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public final Object clone() {
        // clone and d_5 share super.d_5, so both give the same kind of result.
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final com.bumptech.glide.request.a d_5() {
        return (GlideRequestOptions) super.d_5();
    }

    @Override
    public final com.bumptech.glide.request.a e(Class cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    public final com.bumptech.glide.request.a f(o_2 engineOption) {
        return (GlideRequestOptions) super.f(engineOption);
    }

    @Override
    public final com.bumptech.glide.request.a g(k_2 bitmapOption) {
        return (GlideRequestOptions) super.g(bitmapOption);
    }

    @Override
    public final com.bumptech.glide.request.a h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    public final com.bumptech.glide.request.a j() {
        // Sets t in place and returns this, skipping super.j, unlike the other overrides here,
        // which all delegate.
        this.t = true;
        return this;
    }

    @Override
    public final com.bumptech.glide.request.a k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final com.bumptech.glide.request.a l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final com.bumptech.glide.request.a m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final com.bumptech.glide.request.a p(int i, int i2) {
        return (GlideRequestOptions) super.p(i, i2);
    }

    @Override
    public final com.bumptech.glide.request.a q(int i) {
        return (GlideRequestOptions) super.q(i);
    }

    @Override
    public final com.bumptech.glide.request.a r(Priority priority) {
        return (GlideRequestOptions) super.r(priority);
    }

    @Override
    public final com.bumptech.glide.request.a t(RequestOption option, Object obj) {
        return (GlideRequestOptions) super.t(option, obj);
    }

    @Override
    public final com.bumptech.glide.request.a u(SignatureKey key) {
        return (GlideRequestOptions) super.u(key);
    }

    @Override
    public final com.bumptech.glide.request.a v(boolean enabled) {
        return (GlideRequestOptions) super.v(enabled);
    }

    @Override
    public final com.bumptech.glide.request.a x(Transformer transformer) {
        // The boolean true is fixed here; callers cannot choose it through x.
        return (GlideRequestOptions) y(transformer, true);
    }

    /**
     * Does no work beyond the superclass default constructor; GlideRequests.t relies on it to
     * build a wrapper.
     */
    public GlideRequestOptions() {
    }
}
