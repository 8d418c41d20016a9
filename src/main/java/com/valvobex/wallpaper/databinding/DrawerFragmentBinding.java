/*
 * Declares the binding for the drawer layout: one RecyclerView field, a DrawerViewModel variable
 * named viewmodel and static entry points that inflate or bind drawer_fragment. Overloads without
 * a component pass WallpaperBindingComponent.INSTANCE. Every path ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. setViewmodel is abstract and left to a subclass.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.drawer.DrawerViewModel;

public abstract class DrawerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView drawerRV;

  /**
   * This is the backing field returned by getViewmodel. It starts null, so callers must handle a
   * binding that has no view model yet.
   */
  @Bindable
  public DrawerViewModel mViewmodel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  public DrawerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView drawerRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerRV = drawerRV;
  }

  public abstract void setViewmodel(@Nullable DrawerViewModel viewmodel);

  @Nullable
  public DrawerViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what inflateInternal builds. attachToRoot is passed through, so with
    // true the view is added to root before the binding is returned.
    return ViewDataBinding.<DrawerFragmentBinding>inflateInternal(inflater, R.layout.drawer_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DrawerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerFragmentBinding>inflateInternal(inflater, R.layout.drawer_fragment, null, false, component);
  }

  /**
   * Binds a view already inflated from drawer_fragment, using the same default component as
   * inflate.
   */
  public static DrawerFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static DrawerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DrawerFragmentBinding)bind(component, view, R.layout.drawer_fragment);
  }
}
