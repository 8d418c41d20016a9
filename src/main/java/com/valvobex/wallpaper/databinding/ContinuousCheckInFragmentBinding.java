/*
 * Abstract data-binding class for continuous_check_in_fragment: it carries final fields for every
 * view in the layout and a @Bindable slot for a ContinuousCheckInViewModel. Instances come from
 * the static inflate and bind methods, which pass the layout id and a binding component to
 * ViewDataBinding's helpers. Because the class is abstract, any instance they return is a subclass
 * that implements setViewmodel. The non-deprecated forms default the component to
 * WallpaperBindingComponent.INSTANCE, while the deprecated forms let a caller pass any component
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel;

public abstract class ContinuousCheckInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anim2IV;

  @NonNull
  public final ImageView anim3IV;

  @NonNull
  public final ImageView anim4IV;

  @NonNull
  public final ImageView anim5IV;

  @NonNull
  public final ImageView animIV;

  @NonNull
  public final ImageView coinBagIV;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space continuousBottomSpace;

  @NonNull
  public final TextView continuousCheckInCta;

  @NonNull
  public final TextView continuousCheckInTitleTV;

  @NonNull
  public final View continuousCheckInView;

  /**
   * The check-in days form seven parallel groups of views (Check, TitleTV, ValueIV, ValueTV, View,
   * anchor), told apart only by their number prefix.
   */
  @NonNull
  public final ImageView day1Check;

  @NonNull
  public final TextView day1TitleTV;

  @NonNull
  public final ImageView day1ValueIV;

  @NonNull
  public final TextView day1ValueTV;

  @NonNull
  public final View day1View;

  @NonNull
  public final Space day1anchor;

  @NonNull
  public final ImageView day2Check;

  @NonNull
  public final TextView day2TitleTV;

  @NonNull
  public final ImageView day2ValueIV;

  @NonNull
  public final TextView day2ValueTV;

  @NonNull
  public final View day2View;

  @NonNull
  public final Space day2anchor;

  @NonNull
  public final ImageView day3Check;

  @NonNull
  public final TextView day3TitleTV;

  @NonNull
  public final ImageView day3ValueIV;

  @NonNull
  public final TextView day3ValueTV;

  @NonNull
  public final View day3View;

  @NonNull
  public final Space day3anchor;

  @NonNull
  public final ImageView day4Check;

  @NonNull
  public final TextView day4TitleTV;

  @NonNull
  public final ImageView day4ValueIV;

  @NonNull
  public final TextView day4ValueTV;

  @NonNull
  public final View day4View;

  @NonNull
  public final Space day4anchor;

  @NonNull
  public final ImageView day5Check;

  @NonNull
  public final TextView day5TitleTV;

  @NonNull
  public final ImageView day5ValueIV;

  @NonNull
  public final TextView day5ValueTV;

  @NonNull
  public final View day5View;

  @NonNull
  public final Space day5anchor;

  @NonNull
  public final ImageView day6Check;

  @NonNull
  public final TextView day6TitleTV;

  @NonNull
  public final ImageView day6ValueIV;

  @NonNull
  public final TextView day6ValueTV;

  @NonNull
  public final View day6View;

  @NonNull
  public final Space day6anchor;

  /**
   * Day 7's group has no ValueIV field, unlike days 1 to 6, so code that handles the days
   * uniformly needs a separate path for the last day.
   */
  @NonNull
  public final ImageView day7Check;

  @NonNull
  public final TextView day7TitleTV;

  @NonNull
  public final TextView day7ValueTV;

  @NonNull
  public final View day7View;

  @NonNull
  public final Space day7anchor;

  @NonNull
  public final FrameLayout fakeCoinsEntryLayout;

  @NonNull
  public final ImageView lightIV;

  @NonNull
  public final View maskIV;

  /**
   * Holds the view model given to the binding; getViewmodel returns it directly, so it is null
   * until a value is set. The field is public, and writing it directly bypasses whatever
   * setViewmodel does.
   */
  @Bindable
  public ContinuousCheckInViewModel mViewmodel;

  public ContinuousCheckInFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView anim2IV, ImageView anim3IV, ImageView anim4IV,
      ImageView anim5IV, ImageView animIV, ImageView coinBagIV, ImageView coinIV,
      TextView coinsBalanceTV, ConstraintLayout contentLayout, Space continuousBottomSpace,
      TextView continuousCheckInCta, TextView continuousCheckInTitleTV, View continuousCheckInView,
      ImageView day1Check, TextView day1TitleTV, ImageView day1ValueIV, TextView day1ValueTV,
      View day1View, Space day1anchor, ImageView day2Check, TextView day2TitleTV,
      ImageView day2ValueIV, TextView day2ValueTV, View day2View, Space day2anchor,
      ImageView day3Check, TextView day3TitleTV, ImageView day3ValueIV, TextView day3ValueTV,
      View day3View, Space day3anchor, ImageView day4Check, TextView day4TitleTV,
      ImageView day4ValueIV, TextView day4ValueTV, View day4View, Space day4anchor,
      ImageView day5Check, TextView day5TitleTV, ImageView day5ValueIV, TextView day5ValueTV,
      View day5View, Space day5anchor, ImageView day6Check, TextView day6TitleTV,
      ImageView day6ValueIV, TextView day6ValueTV, View day6View, Space day6anchor,
      ImageView day7Check, TextView day7TitleTV, TextView day7ValueTV, View day7View,
      Space day7anchor, FrameLayout fakeCoinsEntryLayout, ImageView lightIV, View maskIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anim2IV = anim2IV;
    this.anim3IV = anim3IV;
    this.anim4IV = anim4IV;
    this.anim5IV = anim5IV;
    this.animIV = animIV;
    this.coinBagIV = coinBagIV;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.contentLayout = contentLayout;
    this.continuousBottomSpace = continuousBottomSpace;
    this.continuousCheckInCta = continuousCheckInCta;
    this.continuousCheckInTitleTV = continuousCheckInTitleTV;
    this.continuousCheckInView = continuousCheckInView;
    this.day1Check = day1Check;
    this.day1TitleTV = day1TitleTV;
    this.day1ValueIV = day1ValueIV;
    this.day1ValueTV = day1ValueTV;
    this.day1View = day1View;
    this.day1anchor = day1anchor;
    this.day2Check = day2Check;
    this.day2TitleTV = day2TitleTV;
    this.day2ValueIV = day2ValueIV;
    this.day2ValueTV = day2ValueTV;
    this.day2View = day2View;
    this.day2anchor = day2anchor;
    this.day3Check = day3Check;
    this.day3TitleTV = day3TitleTV;
    this.day3ValueIV = day3ValueIV;
    this.day3ValueTV = day3ValueTV;
    this.day3View = day3View;
    this.day3anchor = day3anchor;
    this.day4Check = day4Check;
    this.day4TitleTV = day4TitleTV;
    this.day4ValueIV = day4ValueIV;
    this.day4ValueTV = day4ValueTV;
    this.day4View = day4View;
    this.day4anchor = day4anchor;
    this.day5Check = day5Check;
    this.day5TitleTV = day5TitleTV;
    this.day5ValueIV = day5ValueIV;
    this.day5ValueTV = day5ValueTV;
    this.day5View = day5View;
    this.day5anchor = day5anchor;
    this.day6Check = day6Check;
    this.day6TitleTV = day6TitleTV;
    this.day6ValueIV = day6ValueIV;
    this.day6ValueTV = day6ValueTV;
    this.day6View = day6View;
    this.day6anchor = day6anchor;
    this.day7Check = day7Check;
    this.day7TitleTV = day7TitleTV;
    this.day7ValueTV = day7ValueTV;
    this.day7View = day7View;
    this.day7anchor = day7anchor;
    this.fakeCoinsEntryLayout = fakeCoinsEntryLayout;
    this.lightIV = lightIV;
    this.maskIV = maskIV;
  }

  /**
   * Abstract, so each concrete binding decides how the model is applied; getViewmodel only
   * reflects the new value if that implementation stores it in mViewmodel.
   */
  public abstract void setViewmodel(@Nullable ContinuousCheckInViewModel viewmodel);

  @Nullable
  public ContinuousCheckInViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ContinuousCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  /**
   * Deprecated overload that accepts any component object, null included, in place of the package
   * default.
   */
  @Deprecated
  @NonNull
  public static ContinuousCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, then lets ViewDataBinding build the binding
    // for this layout id through the given component; the explicit type argument fixes the return
    // type.
    return ViewDataBinding.<ContinuousCheckInFragmentBinding>inflateInternal(inflater, R.layout.continuous_check_in_fragment, null, false, component);
  }

  @NonNull
  public static ContinuousCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the same default component as the single-argument form, so bindings made with or
    // without a parent resolve the same way.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static ContinuousCheckInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is forwarded as the inflation parent, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<ContinuousCheckInFragmentBinding>inflateInternal(inflater, R.layout.continuous_check_in_fragment, root, attachToRoot, component);
  }

  public static ContinuousCheckInFragmentBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static ContinuousCheckInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding's static bind which binding to build, and the result is
    // narrowed to this type by a cast.
    return (ContinuousCheckInFragmentBinding)bind(component, view, R.layout.continuous_check_in_fragment);
  }
}
