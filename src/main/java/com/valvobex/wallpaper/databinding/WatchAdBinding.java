/*
 * Holds the views of the watch_ad layout (a TextView, an ImageView and a FrameLayout) plus a
 * CoinsCenterViewModel slot, and supplies inflate and bind factories for it. The plain factories
 * route through the deprecated ones with WallpaperBindingComponent.INSTANCE, and those call
 * ViewDataBinding with R.layout.watch_ad. A subclass supplies setViewModel.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class WatchAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adCta;

  @NonNull
  public final ImageView adIV;

  @NonNull
  public final FrameLayout watchAd;

  @Bindable
  public CoinsCenterViewModel mViewModel;

  /**
   * Stores the three views; _localFieldCount goes to the base class to size its LiveData observer
   * slots.
   */
  public WatchAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adCta, ImageView adIV, FrameLayout watchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adCta = adCta;
    this.adIV = adIV;
    this.watchAd = watchAd;
  }

  public abstract void setViewModel(@Nullable CoinsCenterViewModel viewModel);

  @Nullable
  public CoinsCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WatchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WatchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static WatchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WatchAdBinding>inflateInternal(inflater, R.layout.watch_ad, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WatchAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the inflated root comes back detached.
    return ViewDataBinding.<WatchAdBinding>inflateInternal(inflater, R.layout.watch_ad, null, false, component);
  }

  public static WatchAdBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WatchAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from watch_ad.
    return (WatchAdBinding)bind(component, view, R.layout.watch_ad);
  }
}
