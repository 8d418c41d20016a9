/*
 * Declares the rate-us layout's views and its RateUsViewModel variable, plus static inflate and
 * bind entry points for rate_us_fragment. Each entry ends in a library call with that layout id
 * and returns a subclass instance with its thirteen view fields set. These are the text and
 * call-to-action views, two ConstraintLayout groups, a slogan image, five star images and a touch
 * view. The view model field is filled by the abstract setter and returned as stored by
 * getViewModel.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.ui.rateus.RateUsViewModel;

public abstract class RateUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedbackCta;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so feedbackGroup
   * and rateGroup each switch a whole section at once.
   */
  @NonNull
  public final Group feedbackGroup;

  @NonNull
  public final TextView feedbackHintTV;

  @NonNull
  public final Group rateGroup;

  @NonNull
  public final TextView rateHintTV;

  @NonNull
  public final TextView rateUsCta;

  @NonNull
  public final ImageView sloganIV;

  /**
   * start1IV through start5IV are five separate fields, not an array, so code that walks the stars
   * must name each one.
   */
  @NonNull
  public final ImageView start1IV;

  @NonNull
  public final ImageView start2IV;

  @NonNull
  public final ImageView start3IV;

  @NonNull
  public final ImageView start4IV;

  @NonNull
  public final ImageView start5IV;

  @NonNull
  public final View touchView;

  /**
   * Null until setViewModel stores a view model.
   */
  @Bindable
  public RateUsViewModel mViewModel;

  /**
   * The subclass must pass views in this parameter order, whatever slots it took them from.
   */
  public RateUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackCta, Group feedbackGroup, TextView feedbackHintTV, Group rateGroup,
      TextView rateHintTV, TextView rateUsCta, ImageView sloganIV, ImageView start1IV,
      ImageView start2IV, ImageView start3IV, ImageView start4IV, ImageView start5IV,
      View touchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackCta = feedbackCta;
    this.feedbackGroup = feedbackGroup;
    this.feedbackHintTV = feedbackHintTV;
    this.rateGroup = rateGroup;
    this.rateHintTV = rateHintTV;
    this.rateUsCta = rateUsCta;
    this.sloganIV = sloganIV;
    this.start1IV = start1IV;
    this.start2IV = start2IV;
    this.start3IV = start3IV;
    this.start4IV = start4IV;
    this.start5IV = start5IV;
    this.touchView = touchView;
  }

  public abstract void setViewModel(@Nullable RateUsViewModel viewModel);

  @Nullable
  public RateUsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RateUsFragmentBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.rate_us_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RateUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static RateUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the root view detached, with no parent layout params.
    return ViewDataBinding.<RateUsFragmentBinding>inflateInternal(inflater, com.valvobex.wallpaper.R.layout.rate_us_fragment, null, false, component);
  }

  public static RateUsFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static RateUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here picks the binding, so the view should be the root of a tree
    // inflated from rate_us_fragment.
    return (RateUsFragmentBinding)bind(component, view, com.valvobex.wallpaper.R.layout.rate_us_fragment);
  }
}
