/*
 * Declares the binding for the wallpaper_history_item layout. It holds the image, tag icon, value
 * frame and value text views, plus a bindable history view model and wallpaper whose setters
 * subclasses supply. The inflate and bind helpers without a component argument pass
 * WallpaperBindingComponent.INSTANCE to the overloads that take one. Those overloads hand the
 * layout id to the data binding library, which builds and returns the concrete binding.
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

import com.valvobex.view.RatioImageView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.Wallpaper;
import com.valvobex.wallpaper.ui.history.WallpapersHistoryViewModel;

public abstract class WallpaperHistoryItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  public WallpapersHistoryViewModel mViewModel;

  @Bindable
  public Wallpaper mWallpaper;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final ImageView tagIV;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final TextView valueTV;

  /**
   * _localFieldCount tells the base class how many observable slots a subclass may register; the
   * view references come from the subclass after it has mapped the layout.
   */
  public WallpaperHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatioImageView imageView, ImageView tagIV, FrameLayout valueLayout, TextView valueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tagIV = tagIV;
    this.valueLayout = valueLayout;
    this.valueTV = valueTV;
  }

  /**
   * getViewModel only returns mViewModel, so an implementation has to store the value there for
   * the getter to see it.
   */
  public abstract void setViewModel(@Nullable WallpapersHistoryViewModel viewModel);

  @Nullable
  public WallpapersHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWallpaper(@Nullable Wallpaper wallpaper);

  @Nullable
  public Wallpaper getWallpaper() {
    return mWallpaper;
  }

  @NonNull
  public static WallpaperHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpaperHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any view group.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  public static WallpaperHistoryItemBinding bind(@NonNull View view) {
    // The layout id of wallpaper_history_item tells the library which binding to build for the
    // given view.
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static WallpaperHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the binding; the overloads that take no component supply
    // WallpaperBindingComponent.INSTANCE here.
    return ViewDataBinding.<WallpaperHistoryItemBinding>inflateInternal(inflater, R.layout.wallpaper_history_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WallpaperHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WallpaperHistoryItemBinding>inflateInternal(inflater, R.layout.wallpaper_history_item, null, false, component);
  }

  @Deprecated
  public static WallpaperHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a WallpaperHistoryItemBinding.
    return (WallpaperHistoryItemBinding)bind(component, view, R.layout.wallpaper_history_item);
  }
}
