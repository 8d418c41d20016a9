/*
 * Binds the coins center screen's layout to typed view references and a bindable view model. Each
 * public inflate and bind overload passes WallpaperBindingComponent.INSTANCE to a deprecated
 * overload that takes a component. Those overloads hand R.layout.coins_center_fragment to the
 * ViewDataBinding helpers, which build the concrete subclass. That subclass passes each view to
 * this constructor and implements setViewModel, which stores the model read back through
 * getViewModel.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Abstract so that the layout-specific subclass can supply setViewModel; callers should hold this
 * type rather than the subclass.
 */
public abstract class CoinsCenterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView balanceTV;

  @NonNull
  public final TextView coinsGuideBodyTV;

  @NonNull
  public final ImageView coinsGuideCloseIV;

  @NonNull
  public final TextView coinsGuideTitleTV;

  @NonNull
  public final View coinsGuideView;

  @NonNull
  public final Space continuousBottomSpace;

  @NonNull
  public final TextView continuousCheckInCta;

  @NonNull
  public final TextView continuousCheckInDoneTV;

  @NonNull
  public final ImageView continuousCheckInIV;

  @NonNull
  public final FrameLayout continuousCheckInLoadingView;

  @NonNull
  public final TextView continuousCheckInTitleTV;

  @NonNull
  public final View continuousCheckInView;

  @NonNull
  public final RecyclerView continuousCheckTasksRV;

  @NonNull
  public final Space continuousTopSpace;

  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this field.
   */
  @NonNull
  public final DailyCheckInBinding dailyCheckIn;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView headerIV;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Another nested binding, for the watch-ad section; like dailyCheckIn it is set once in the
   * constructor.
   */
  @NonNull
  public final WatchAdBinding watchAd;

  @Bindable
  public CoinsCenterViewModel mViewModel;

  /**
   * The subclass passes in views it has already found in the inflated tree; _localFieldCount is
   * the number of observable fields the superclass tracks for change listeners.
   */
  public CoinsCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView adLayout, TextView balanceTV, TextView coinsGuideBodyTV, ImageView coinsGuideCloseIV,
      TextView coinsGuideTitleTV, View coinsGuideView, Space continuousBottomSpace,
      TextView continuousCheckInCta, TextView continuousCheckInDoneTV,
      ImageView continuousCheckInIV, FrameLayout continuousCheckInLoadingView,
      TextView continuousCheckInTitleTV, View continuousCheckInView,
      RecyclerView continuousCheckTasksRV, Space continuousTopSpace,
      DailyCheckInBinding dailyCheckIn, Guideline endGuideline, ImageView headerIV,
      Guideline startGuideline, WatchAdBinding watchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.balanceTV = balanceTV;
    this.coinsGuideBodyTV = coinsGuideBodyTV;
    this.coinsGuideCloseIV = coinsGuideCloseIV;
    this.coinsGuideTitleTV = coinsGuideTitleTV;
    this.coinsGuideView = coinsGuideView;
    this.continuousBottomSpace = continuousBottomSpace;
    this.continuousCheckInCta = continuousCheckInCta;
    this.continuousCheckInDoneTV = continuousCheckInDoneTV;
    this.continuousCheckInIV = continuousCheckInIV;
    this.continuousCheckInLoadingView = continuousCheckInLoadingView;
    this.continuousCheckInTitleTV = continuousCheckInTitleTV;
    this.continuousCheckInView = continuousCheckInView;
    this.continuousCheckTasksRV = continuousCheckTasksRV;
    this.continuousTopSpace = continuousTopSpace;
    this.dailyCheckIn = dailyCheckIn;
    this.endGuideline = endGuideline;
    this.headerIV = headerIV;
    this.startGuideline = startGuideline;
    this.watchAd = watchAd;
  }

  /**
   * Accepts null, which clears the model that layout expressions read.
   */
  public abstract void setViewModel(@Nullable CoinsCenterViewModel viewModel);

  @Nullable
  public CoinsCenterViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static CoinsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static CoinsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params are not taken
    // from any container.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  public static CoinsCenterFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which must be the root of coins_center_fragment,
    // using this package's component.
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static CoinsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the component travels along to the binding
    // mapper that builds the subclass.
    return ViewDataBinding.<CoinsCenterFragmentBinding>inflateInternal(inflater, R.layout.coins_center_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoinsCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attach, matching the single-argument public overload.
    return ViewDataBinding.<CoinsCenterFragmentBinding>inflateInternal(inflater, R.layout.coins_center_fragment, null, false, component);
  }

  @Deprecated
  public static CoinsCenterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the cast relies on the layout id
    // mapping to this class.
    return (CoinsCenterFragmentBinding)bind(component, view, R.layout.coins_center_fragment);
  }
}
