/*
 * Typed handle on the wallpaper_set_as_fragment layout: it exposes ten id'd views as final fields,
 * among them three TextViews, their dividers, a CardView, spaces and a FrameLayout, and holds one
 * bindable WallpaperSetAsViewModel. inflate builds the view tree and bind wraps one already
 * inflated from this layout. Both pass WallpaperBindingComponent.INSTANCE to the deprecated
 * overloads, which take the layout id and do the actual work. Set the view model through
 * setViewModel, because the subclass's implementation is what flags the change and schedules a
 * rebind.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsViewModel;

public abstract class WallpaperSetAsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView adFrame;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View setAsBothDivider;

  @NonNull
  public final TextView setAsBothTV;

  @NonNull
  public final View setAsScreenlockDivider;

  @NonNull
  public final TextView setAsScreenlockTV;

  @NonNull
  public final TextView setAsWallpaperTV;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchView;

  /**
   * Written only through setViewModel; getViewModel returns it as it is, which is null until a
   * view model is set.
   */
  @Bindable
  public WallpaperSetAsViewModel mViewModel;

  /**
   * Takes the views in alphabetical field order, which differs from the slot order the subclass
   * reads them in; a subclass must pass them in exactly this order.
   */
  public WallpaperSetAsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adFrame, Space bottomSpace, FrameLayout progressBar, View setAsBothDivider,
      TextView setAsBothTV, View setAsScreenlockDivider, TextView setAsScreenlockTV,
      TextView setAsWallpaperTV, Space topSpace, View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothTV = setAsBothTV;
    this.setAsScreenlockDivider = setAsScreenlockDivider;
    this.setAsScreenlockTV = setAsScreenlockTV;
    this.setAsWallpaperTV = setAsWallpaperTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  public abstract void setViewModel(@Nullable WallpaperSetAsViewModel viewModel);

  @Nullable
  public WallpaperSetAsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back unattached, and the caller
    // must place it.
    return ViewDataBinding.<WallpaperSetAsFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_set_as_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static WallpaperSetAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WallpaperSetAsFragmentBinding>inflateInternal(inflater, R.layout.wallpaper_set_as_fragment, root, attachToRoot, component);
  }

  public static WallpaperSetAsFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static WallpaperSetAsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding type is built for view, and the result is cast to this
    // class.
    return (WallpaperSetAsFragmentBinding)bind(component, view, R.layout.wallpaper_set_as_fragment);
  }
}
