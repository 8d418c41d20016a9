/*
 * Extends Glide's RequestManager so that its requests and options are typed as GlideRequest,
 * GlideRequests and GlideOptions. Most overrides call the superclass and cast the result to the
 * narrower type. as() builds a GlideRequest directly, and setRequestOptions wraps plain options in
 * GlideOptions. Each Object-returning load overload forwards to a numbered load_ method that
 * returns GlideRequest<Drawable>.
 */
package com.valvobex.wallpaper.misc.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  public void setRequestOptions(@NonNull RequestOptions toSet) {
    // Options that are already GlideOptions are stored as passed; any other RequestOptions are
    // applied onto a fresh GlideOptions, so the stored options are always GlideOptions.
    if (toSet instanceof GlideOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new GlideOptions().apply(toSet));
    }
  }

  @NonNull
  @Override
  public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
    // Casts the superclass result back to GlideRequests so chained calls keep the subclass type.
    return (GlideRequests) super.addDefaultRequestListener(listener);
  }

  @NonNull
  @Override
  public synchronized GlideRequests applyDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  @CheckResult
  public <ResourceType> GlideRequest<ResourceType> as(
      @NonNull Class<ResourceType> resourceClass) {
    // Builds a GlideRequest for the given resource class, bound to this manager, its Glide
    // instance and its context.
    return new GlideRequest<>(glide, this, resourceClass, context);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Bitmap> asBitmap() {
    // The cast holds only if the superclass builds this request through the overridden as();
    // otherwise it fails at runtime with ClassCastException.
    return (GlideRequest<Bitmap>) super.asBitmap();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> asDrawable() {
    return (GlideRequest<Drawable>) super.asDrawable();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> asFile() {
    return (GlideRequest<File>) super.asFile();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<GifDrawable> asGif() {
    return (GlideRequest<GifDrawable>) super.asGif();
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> download(@Nullable Object model) {
    return (GlideRequest<File>) super.download(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<File> downloadOnly() {
    return (GlideRequest<File>) super.downloadOnly();
  }

  @NonNull
  @Override
  public synchronized GlideRequests setDefaultRequestOptions(
      @NonNull RequestOptions requestOptions) {
    // Replaces rather than merges the default options, then returns this manager cast back to
    // GlideRequests for chaining.
    return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable Bitmap bitmap) {
    // Each load overload returns Object and forwards to the numbered load_ method for its argument
    // type, so a caller that needs GlideRequest<Drawable> must call load_2 through load_10
    // directly or cast.
    return load_2(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable Drawable drawable) {
    return load_3(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable String string) {
    return load_4(string);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable Uri uri) {
    return load_5(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable File file) {
    return load_6(file);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    // A null Integer is passed on unchanged to load_7.
    return load_7(resourceId);
  }

  @Override
  @CheckResult
  @Deprecated
  public Object load(@Nullable URL url) {
    return load_8(url);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable byte[] model) {
    return load_9(model);
  }

  @NonNull
  @Override
  @CheckResult
  public Object load(@Nullable Object model) {
    // The Object overload forwards to load_10, which accepts a model of any type.
    return load_10(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_2(@Nullable Bitmap bitmap) {
    // As with asBitmap, this cast assumes the superclass returns a request made by this manager's
    // as().
    return (GlideRequest<Drawable>) super.load_2(bitmap);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_3(@Nullable Drawable drawable) {
    return (GlideRequest<Drawable>) super.load_3(drawable);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_4(@Nullable String string) {
    return (GlideRequest<Drawable>) super.load_4(string);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_5(@Nullable Uri uri) {
    return (GlideRequest<Drawable>) super.load_5(uri);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_6(@Nullable File file) {
    return (GlideRequest<Drawable>) super.load_6(file);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_7(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<Drawable>) super.load_7(resourceId);
  }

  @Override
  @CheckResult
  @Deprecated
  public GlideRequest<Drawable> load_8(@Nullable URL url) {
    return (GlideRequest<Drawable>) super.load_8(url);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_9(@Nullable byte[] model) {
    return (GlideRequest<Drawable>) super.load_9(model);
  }

  @NonNull
  @Override
  @CheckResult
  public GlideRequest<Drawable> load_10(@Nullable Object model) {
    // Same cast rule as the other load_ methods; a request of another class fails here with
    // ClassCastException.
    return (GlideRequest<Drawable>) super.load_10(model);
  }
}
