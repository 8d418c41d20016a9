/*
 * Declares the binding for the video_wallpaper_pager_item layout. It exposes six views, among them
 * a PlayerView, a ProgressBar and the value layout, and holds two bindable variables, a
 * WallpaperDetailViewModel and a Wallpaper, whose setters a subclass must implement. Static
 * inflate and bind helpers default the component to WallpaperBindingComponent.INSTANCE and hand
 * off to ViewDataBinding with R.layout.video_wallpaper_pager_item.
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

import com.google.android.exoplayer2.ui.PlayerView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.Wallpaper;
import com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel;

public abstract class VideoWallpaperPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorTV;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout valueLayout;

  @NonNull
  public final TextView valueTV;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  public WallpaperDetailViewModel mViewModel;

  /**
   * The Wallpaper held by this binding, read back through getWallpaper; it is null until
   * setWallpaper runs.
   */
  @Bindable
  public Wallpaper mWallpaper;

  /**
   * Assigns each view once, and because the fields are final the binding keeps referring to the
   * views it was built with.
   */
  public VideoWallpaperPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorTV, ImageView imageView, ProgressBar loadingBar,
      PlayerView playerView, FrameLayout valueLayout, TextView valueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorTV = authorTV;
    this.imageView = imageView;
    this.loadingBar = loadingBar;
    this.playerView = playerView;
    this.valueLayout = valueLayout;
    this.valueTV = valueTV;
  }

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWallpaper(@Nullable Wallpaper wallpaper);

  @Nullable
  public Wallpaper getWallpaper() {
    return mWallpaper;
  }

  @NonNull
  public static VideoWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument overload, which inflates
    // R.layout.video_wallpaper_pager_item.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static VideoWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and with attachToRoot false, so the caller must add the root view
    // itself.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static VideoWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoWallpaperPagerItemBinding>inflateInternal(inflater, R.layout.video_wallpaper_pager_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VideoWallpaperPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoWallpaperPagerItemBinding>inflateInternal(inflater, R.layout.video_wallpaper_pager_item, null, false, component);
  }

  public static VideoWallpaperPagerItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from video_wallpaper_pager_item, using the same default
    // component.
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static VideoWallpaperPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoWallpaperPagerItemBinding)bind(component, view, R.layout.video_wallpaper_pager_item);
  }
}
