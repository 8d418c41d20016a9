/*
 * Declares the binding for the wallpaper_history_fragment layout. It holds six non-null views,
 * among them the wallpapersRV list, emptyIV, emptyTV and startBtn, plus a bindable
 * WallpapersHistoryViewModel whose setter a subclass implements. The inflate and bind overloads
 * without a component argument forward to the component-taking ones with
 * WallpaperBindingComponent.INSTANCE.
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

import com.valvobex.view.FakeStatusBarView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel;

public abstract class WallpaperHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIV;

  @NonNull
  public final TextView emptyTV;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final View fakeToolbar;

  @NonNull
  public final TextView startBtn;

  @NonNull
  public final RecyclerView wallpapersRV;

  @Bindable
  public WallpapersHistoryViewModel mViewModel;

  /**
   * Keeps each view exactly as passed and hands _localFieldCount to ViewDataBinding, which uses it
   * for the number of observer slots.
   */
  public WallpaperHistoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyIV, TextView emptyTV, FakeStatusBarView fakeStatusBar,
      View fakeToolbar, TextView startBtn, RecyclerView wallpapersRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIV = emptyIV;
    this.emptyTV = emptyTV;
    this.fakeStatusBar = fakeStatusBar;
    this.fakeToolbar = fakeToolbar;
    this.startBtn = startBtn;
    this.wallpapersRV = wallpapersRV;
  }

  /**
   * Returns whatever model was last stored in mViewModel; null when none has been stored.
   */
  @Nullable
  public WallpapersHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable WallpapersHistoryViewModel ViewModel);

  @NonNull
  public static WallpaperHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Inflates without a parent and with attachToRoot false, through the component-taking overload
   * below.
   */
  @NonNull
  public static WallpaperHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Both component-taking overloads resolve R.layout.wallpaper_history_fragment through
   * inflateInternal and pass the component along as given.
   */
  @NonNull
  @Deprecated
  public static WallpaperHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperHistoryFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_history_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WallpaperHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperHistoryFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_history_fragment, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, with this package's component.
   */
  public static WallpaperHistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Casts the ViewDataBinding bind result for R.layout.wallpaper_history_fragment to this type.
   */
  @Deprecated
  public static WallpaperHistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperHistoryFragmentBinding)bind(component, view, R.layout.wallpaper_history_fragment);
  }
}
