/*
 * Declares the binding for the daily check-in card: three view fields, the CoinsCenterViewModel
 * variable and static entry points that inflate or bind the daily_check_in layout. Overloads
 * without a component argument pass WallpaperBindingComponent.INSTANCE. Every path ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. setViewModel is abstract, and
 * DailyCheckInBindingImpl supplies it together with the binding logic.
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
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class DailyCheckInBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkIn;

  @NonNull
  public final TextView checkInCta;

  @NonNull
  public final ImageView checkInIV;

  /**
   * This is the backing field returned by getViewModel. DailyCheckInBindingImpl stores into it in
   * setViewModel before it notifies listeners, and it stays null until then.
   */
  @Bindable
  public CoinsCenterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass registers.
   * DailyCheckInBindingImpl passes five, one for each LiveData it watches.
   */
  public DailyCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout checkIn, TextView checkInCta, ImageView checkInIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIn = checkIn;
    this.checkInCta = checkInCta;
    this.checkInIV = checkInIV;
  }

  public abstract void setViewModel(@Nullable CoinsCenterViewModel viewModel);

  @Nullable
  public CoinsCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static DailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards attachToRoot unchanged, so with true the inflated card is added to root by the
    // deprecated overload below.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static DailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses what inflateInternal builds, and the type argument narrows the result
    // to this class.
    return ViewDataBinding.<DailyCheckInBinding>inflateInternal(inflater, R.layout.daily_check_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyCheckInBinding>inflateInternal(inflater, R.layout.daily_check_in, null, false, component);
  }

  /**
   * Binds a view that was already inflated from daily_check_in, using the same default component
   * as the inflate methods.
   */
  public static DailyCheckInBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static DailyCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding through R.layout.daily_check_in, and the cast narrows the
    // ViewDataBinding it returns.
    return (DailyCheckInBinding)bind(component, view, R.layout.daily_check_in);
  }
}
