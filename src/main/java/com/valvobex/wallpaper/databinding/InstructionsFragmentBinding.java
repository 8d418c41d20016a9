/*
 * Abstract data-binding base for the instructions_fragment layout: it holds the eight child views
 * and the Bindable InstructionsViewModel, and leaves setViewModel to a subclass. The inflate and
 * bind overloads that take no component pass WallpaperBindingComponent.INSTANCE on to the
 * component-taking overloads. Those overloads call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout ID, which choose the concrete binding for the layout, so
 * callers receive a subclass instance.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.instruction.InstructionsViewModel;

public abstract class InstructionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTV;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoIV;

  @NonNull
  public final TextView negativeBtn;

  @NonNull
  public final TextView positiveBtn;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final View touchView;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public InstructionsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding registers; the
   * remaining arguments are views already located by the subclass.
   */
  public InstructionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV, View divider, ImageView logoIV, TextView negativeBtn,
      TextView positiveBtn, Space spacer, TextView titleTV, View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
    this.divider = divider;
    this.logoIV = logoIV;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.spacer = spacer;
    this.titleTV = titleTV;
    this.touchView = touchView;
  }

  public abstract void setViewModel(@Nullable InstructionsViewModel viewModel);

  @Nullable
  public InstructionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static InstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument inflate path never attaches: the root is null and attachToRoot is false.
    return ViewDataBinding.<InstructionsFragmentBinding>inflateInternal(inflater, R.layout.instructions_fragment, null, false, component);
  }

  @NonNull
  public static InstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static InstructionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the caller's root and attach flag are passed straight to the framework's inflation.
    return ViewDataBinding.<InstructionsFragmentBinding>inflateInternal(inflater, R.layout.instructions_fragment, root, attachToRoot, component);
  }

  public static InstructionsFragmentBinding bind(@NonNull View view) {
    // Uses the same binding component as the inflate paths, so a given layout resolves to the same
    // binding class.
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static InstructionsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the framework's bind is cast, so it throws ClassCastException if the layout ID
    // maps to another binding type.
    return (InstructionsFragmentBinding)bind(component, view, R.layout.instructions_fragment);
  }
}
