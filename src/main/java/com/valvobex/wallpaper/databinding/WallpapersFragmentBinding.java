/*
 * Declares the view fields and the view model slot for the wallpapers_fragment layout, and offers
 * inflate and bind factories that create its binding. The concrete subclass supplies setViewmodel
 * and the update logic. The factories without a component argument pass
 * WallpaperBindingComponent.INSTANCE down to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.feed.WallpapersViewModel;

public abstract class WallpapersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorIV;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final RecyclerView wallpapersRecyclerView;

  @Bindable
  public WallpapersViewModel mViewmodel;

  /**
   * _localFieldCount goes up unchanged so the base class can size its LiveData observer slots.
   */
  public WallpapersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorIV, TextView errorTV, TextView retryBtn, RecyclerView wallpapersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIV = errorIV;
    this.errorTV = errorTV;
    this.retryBtn = retryBtn;
    this.wallpapersRecyclerView = wallpapersRecyclerView;
  }

  public abstract void setViewmodel(@Nullable WallpapersViewModel viewmodel);

  @Nullable
  public WallpapersViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static WallpapersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpapersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static WallpapersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpapersFragmentBinding>inflateInternal(inflater, R.layout.wallpapers_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WallpapersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the inflated root comes
    // back detached.
    return ViewDataBinding.<WallpapersFragmentBinding>inflateInternal(inflater, R.layout.wallpapers_fragment, null, false, component);
  }

  public static WallpapersFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WallpapersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from wallpapers_fragment.
    return (WallpapersFragmentBinding)bind(component, view, R.layout.wallpapers_fragment);
  }
}
