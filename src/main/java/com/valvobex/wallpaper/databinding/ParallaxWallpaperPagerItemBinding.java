/*
 * Declares the views and variables of the parallax wallpaper pager item layout, along with static
 * ways to obtain a binding for it. inflate builds a new view tree from
 * parallax_wallpaper_pager_item and bind attaches to a tree already inflated. Both end in a
 * library call with that layout id and return a subclass instance with its six view fields filled.
 * The view model and wallpaper sit in fields that the abstract setters fill and the getters return
 * as stored.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.data.model.ParallaxWallpaper;
import com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel;
import com.valvobex.wallpaper.ui.detail.view.ParallaxPreviewSurfaceView;

public abstract class ParallaxWallpaperPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTV;

  @NonNull
  public final ParallaxPreviewSurfaceView glSurfaceView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final TextView valueTV;

  /**
   * Holds the last view model given to setViewModel; it stays null until one is set.
   */
  @Bindable
  public WallpaperDetailViewModel mViewModel;

  /**
   * Holds the last wallpaper given to setWallpaper; it stays null until one is set.
   */
  @Bindable
  public ParallaxWallpaper mWallpaper;

  /**
   * _localFieldCount tells the library how many observable fields to track. The views must already
   * be found in the inflated tree, because the fields are final and marked NonNull.
   */
  public ParallaxWallpaperPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorTV, ParallaxPreviewSurfaceView glSurfaceView,
      ImageView imageView, ProgressBar loadingBar, FrameLayout valueLayout, TextView valueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTV = authorTV;
    this.glSurfaceView = glSurfaceView;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
    this.valueLayout = valueLayout;
    this.valueTV = valueTV;
  }

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWallpaper(@Nullable ParallaxWallpaper wallpaper);

  @Nullable
  public ParallaxWallpaper getWallpaper() {
    return mWallpaper;
  }

  @NonNull
  public static ParallaxWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * params and the tree stays detached.
   */
  @Deprecated
  @NonNull
  public static ParallaxWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ParallaxWallpaperPagerItemBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.parallax_wallpaper_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static ParallaxWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static ParallaxWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root view has no layout params from a container and the
    // caller must add it.
    return ViewDataBinding.<ParallaxWallpaperPagerItemBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.parallax_wallpaper_pager_item, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from parallax_wallpaper_pager_item, since that
   * layout id selects which binding is built.
   */
  public static ParallaxWallpaperPagerItemBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static ParallaxWallpaperPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ParallaxWallpaperPagerItemBinding)bind(component, view, com.valvobex.wallpaper.R.layout.parallax_wallpaper_pager_item);
  }
}
