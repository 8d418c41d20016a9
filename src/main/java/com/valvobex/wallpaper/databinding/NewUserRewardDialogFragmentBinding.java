/*
 * Declares the data-binding type for the new_user_reward_dialog_fragment layout: it keeps nine
 * child views and a bindable NewUserRewardViewModel that a concrete subclass sets through
 * setViewmodel. The static inflate and bind methods create instances through ViewDataBinding for
 * that layout id. The overloads without a component pass WallpaperBindingComponent.INSTANCE, and
 * the deprecated ones take any component, null included.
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
import com.valvobex.wallpaper.ui.coins.NewUserRewardViewModel;

public abstract class NewUserRewardDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxIV;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final TextView ctaTV;

  @NonNull
  public final FrameLayout fakeCoinsEntryLayout;

  @NonNull
  public final View maskIV;

  @NonNull
  public final TextView titleTV;

  /**
   * Holds whatever setViewmodel last stored; getViewmodel returns it unchanged, and it is null
   * until a view model is set.
   */
  @Bindable
  public NewUserRewardViewModel mViewmodel;

  public NewUserRewardDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView boxIV, ImageView coinIV, TextView coinsBalanceTV,
      TextView contentTV, TextView countTV, TextView ctaTV, FrameLayout fakeCoinsEntryLayout,
      View maskIV, TextView titleTV) {
    // The concrete subclass chooses _localFieldCount, the number of observable fields it can
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxIV = boxIV;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.contentTV = contentTV;
    this.countTV = countTV;
    this.ctaTV = ctaTV;
    this.fakeCoinsEntryLayout = fakeCoinsEntryLayout;
    this.maskIV = maskIV;
    this.titleTV = titleTV;
  }

  public abstract void setViewmodel(@Nullable NewUserRewardViewModel viewmodel);

  @Nullable
  public NewUserRewardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NewUserRewardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params; whether the view is attached is left to attachToRoot.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static NewUserRewardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewUserRewardDialogFragmentBinding>inflateInternal(inflater, R.layout.new_user_reward_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewUserRewardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static NewUserRewardDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewUserRewardDialogFragmentBinding>inflateInternal(inflater, R.layout.new_user_reward_dialog_fragment, null, false, component);
  }

  public static NewUserRewardDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static NewUserRewardDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view by naming the layout id explicitly instead of reading it from
    // the view.
    return (NewUserRewardDialogFragmentBinding)bind(component, view, R.layout.new_user_reward_dialog_fragment);
  }
}
