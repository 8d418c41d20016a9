/*
 * Declares the privacy dialog's views and its PrivacyPolicyViewModel variable, and offers static
 * inflate and bind entry points for the privacy_dialog layout. Each entry ends in a library call
 * with that layout id and returns a subclass instance whose seven view fields were filled from the
 * inflated tree. The view model field is filled by the abstract setter and returned as stored by
 * getViewModel.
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

import com.valvobex.wallpaper.ui.privacy.PrivacyPolicyViewModel;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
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
  public final View touchView;

  /**
   * Holds whatever setViewModel last stored; it stays null until a caller sets one.
   */
  @Bindable
  public PrivacyPolicyViewModel mViewModel;

  /**
   * _localFieldCount gives the number of observable fields the library tracks. Each view argument
   * is stored once in a final field and never replaced.
   */
  public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTV, View divider, ImageView logoIV, TextView negativeBtn,
      TextView positiveBtn, Space spacer, View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTV = contentTV;
    this.divider = divider;
    this.logoIV = logoIV;
    this.negativeBtn = negativeBtn;
    this.positiveBtn = positiveBtn;
    this.spacer = spacer;
    this.touchView = touchView;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only lends layout
   * params.
   */
  @Deprecated
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.privacy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view detached, with no parent layout params.
    return ViewDataBinding.<PrivacyDialogBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.privacy_dialog, null, false, component);
  }

  public static PrivacyDialogBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Builds the binding for a view already inflated from privacy_dialog; the layout id passed here
   * picks which binding is built.
   */
  @Deprecated
  public static PrivacyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PrivacyDialogBinding)bind(component, view, com.valvobex.wallpaper.R.layout.privacy_dialog);
  }
}
