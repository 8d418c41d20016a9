/*
 * Declares the seventeen child views and the bindable view model of the wallpaper detail fragment
 * layout, and leaves setViewModel to a concrete subclass. The constructor stores the views handed
 * in by that subclass. The inflate and bind factories that take no component pass
 * WallpaperBindingComponent.INSTANCE to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.wallpaper_detail_fragment.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valvobex.view.FakeStatusBarView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel;

public abstract class WallpaperDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final View blockView;

  @NonNull
  public final TextView coinBtn;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final FrameLayout coinsEntryLayout;

  @NonNull
  public final View dialogDimLayer;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView previewIV;

  @NonNull
  public final TextView setBtn;

  @NonNull
  public final ViewPager2 wallpapersViewPager;

  @NonNull
  public final LinearLayout watchVideoBtn;

  @NonNull
  public final TextView watchVideoCtaTV;

  @NonNull
  public final TextView watchVideoHintTV;

  @NonNull
  public final ImageView watchVideoIV;

  @NonNull
  public final LinearLayout watchVideoMessageLayout;

  /**
   * Backing field for getViewModel, set by the subclass's setViewModel and null until then.
   */
  @Bindable
  public WallpaperDetailViewModel mViewModel;

  public WallpaperDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, View blockView, TextView coinBtn, ImageView coinIV,
      TextView coinsBalanceTV, FrameLayout coinsEntryLayout, View dialogDimLayer,
      FakeStatusBarView fakeStatusBar, ProgressBar loadingBar, ImageView previewIV,
      TextView setBtn, ViewPager2 wallpapersViewPager, LinearLayout watchVideoBtn,
      TextView watchVideoCtaTV, TextView watchVideoHintTV, ImageView watchVideoIV,
      LinearLayout watchVideoMessageLayout) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.blockView = blockView;
    this.coinBtn = coinBtn;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.coinsEntryLayout = coinsEntryLayout;
    this.dialogDimLayer = dialogDimLayer;
    this.fakeStatusBar = fakeStatusBar;
    this.loadingBar = loadingBar;
    this.previewIV = previewIV;
    this.setBtn = setBtn;
    this.wallpapersViewPager = wallpapersViewPager;
    this.watchVideoBtn = watchVideoBtn;
    this.watchVideoCtaTV = watchVideoCtaTV;
    this.watchVideoHintTV = watchVideoHintTV;
    this.watchVideoIV = watchVideoIV;
    this.watchVideoMessageLayout = watchVideoMessageLayout;
  }

  /**
   * Abstract so the concrete binding can raise its own dirty flag and request a rebind when the
   * model changes.
   */
  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    // Returns what setViewModel stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static WallpaperDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpaperDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the inflated view is not attached and gets no layout params from a parent.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static WallpaperDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties the result to wallpaper_detail_fragment; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<WallpaperDetailFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WallpaperDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false leaves the view detached, as in the non-deprecated
    // single-argument overload.
    return ViewDataBinding.<WallpaperDetailFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_detail_fragment, null, false, component);
  }

  public static WallpaperDetailFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, with the same package component as the inflate
    // overloads.
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WallpaperDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wallpaper_detail_fragment; the layout id lets
    // ViewDataBinding choose the matching binding class.
    return (WallpaperDetailFragmentBinding)bind(component, view, R.layout.wallpaper_detail_fragment);
  }
}
