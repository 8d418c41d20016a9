/*
 * Typed handle on the wallpaper_pager_item layout: it exposes the four id'd child views as final
 * fields and holds two bindable variables, a WallpaperDetailViewModel and a Wallpaper, that the
 * concrete subclass turns into view state. Callers get an instance from inflate, which builds the
 * view tree, or from bind, which wraps a view already inflated from this layout. The overloads
 * without a component pass WallpaperBindingComponent.INSTANCE to the deprecated overloads, which
 * take the layout id and do the actual work. Set the variables through the abstract setters rather
 * than the public fields, since writing a field directly skips whatever the subclass setter does.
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
import com.valvobex.wallpaper.data.model.Wallpaper;
import com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel;

public abstract class WallpaperPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final TextView valueTV;

  /**
   * Backing fields for the two bindable variables; assign them through setViewModel and
   * setWallpaper, because a direct write skips the subclass's dirty-flag update and rebind
   * request.
   */
  @Bindable
  public WallpaperDetailViewModel mViewModel;

  @Bindable
  public Wallpaper mWallpaper;

  public WallpaperPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorTV, ImageView imageView, FrameLayout valueLayout, TextView valueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTV = authorTV;
    this.imageView = imageView;
    this.valueLayout = valueLayout;
    this.valueTV = valueTV;
  }

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  public abstract void setWallpaper(@Nullable Wallpaper wallpaper);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Wallpaper getWallpaper() {
    return mWallpaper;
  }

  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<WallpaperPagerItemBinding>inflateInternal(inflater, R.layout.wallpaper_pager_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperPagerItemBinding>inflateInternal(inflater, R.layout.wallpaper_pager_item, root, attachToRoot, component);
  }

  public static WallpaperPagerItemBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WallpaperPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for this view, and the result is
    // cast to this class.
    return (WallpaperPagerItemBinding)bind(component, view, R.layout.wallpaper_pager_item);
  }
}
