/*
 * Declares the binding for the wallpaper_dialog_fragment layout. It holds eleven non-null view
 * references and a bindable WallpaperDialogViewModel, and leaves setViewmodel to a subclass. Its
 * static inflate and bind methods create the binding for that layout or attach it to existing
 * views. The overloads without a component argument forward WallpaperBindingComponent.INSTANCE.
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

import com.valvobex.view.RatioCardView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.wpdialog.WallpaperDialogViewModel;

public abstract class WallpaperDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView setTV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView unlockTV;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final TextView valueTV;

  @NonNull
  public final RatioCardView wallpaperLayout;

  @Bindable
  public WallpaperDialogViewModel mViewmodel;

  /**
   * Stores each view reference as passed. _localFieldCount goes to ViewDataBinding, which sizes
   * its observer slots from it, so it must match the number of observed fields the subclass
   * registers.
   */
  public WallpaperDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTV, ImageView closeIV, LinearLayout contentLayout, ImageView imageView,
      ProgressBar loadingPb, TextView setTV, TextView titleTV, TextView unlockTV,
      FrameLayout valueLayout, TextView valueTV, RatioCardView wallpaperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTV = authorTV;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.loadingPb = loadingPb;
    this.setTV = setTV;
    this.titleTV = titleTV;
    this.unlockTV = unlockTV;
    this.valueLayout = valueLayout;
    this.valueTV = valueTV;
    this.wallpaperLayout = wallpaperLayout;
  }

  /**
   * Returns the model last stored in mViewmodel, or null if none has been stored.
   */
  @Nullable
  public WallpaperDialogViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable WallpaperDialogViewModel Viewmodel);

  @NonNull
  public static WallpaperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component-taking overload below,
   * using this package's component.
   */
  @NonNull
  public static WallpaperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Both component-taking overloads inflate R.layout.wallpaper_dialog_fragment through
   * inflateInternal, passing the component on unchanged.
   */
  @NonNull
  @Deprecated
  public static WallpaperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperDialogFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WallpaperDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperDialogFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_dialog_fragment, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using this package's
   * component.
   */
  public static WallpaperDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Casts the result of ViewDataBinding's bind for R.layout.wallpaper_dialog_fragment to this
   * type.
   */
  @Deprecated
  public static WallpaperDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WallpaperDialogFragmentBinding)bind(component, view, R.layout.wallpaper_dialog_fragment);
  }
}
