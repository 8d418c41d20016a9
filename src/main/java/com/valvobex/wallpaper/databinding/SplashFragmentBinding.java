/*
 * Declares the binding for the splash_fragment layout. It exposes loadingBar and the bindable
 * SplashViewModel in mViewModel, leaves setViewModel to subclasses such as
 * SplashFragmentBindingImpl, and provides static inflate and bind helpers. The helpers without a
 * component argument pass WallpaperBindingComponent.INSTANCE on to the deprecated overloads, which
 * call ViewDataBinding with R.layout.splash_fragment.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.splash.SplashViewModel;

public abstract class SplashFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ProgressBar loadingBar;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; it is null until then.
   */
  @Bindable
  public SplashViewModel mViewModel;

  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingBar = loadingBar;
  }

  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  @Nullable
  public SplashViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, meaning root is null and attachToRoot is
    // false.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated splash_fragment view and casts the result to this type.
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
