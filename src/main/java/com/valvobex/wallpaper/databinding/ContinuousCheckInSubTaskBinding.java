/*
 * Abstract data-binding class for the continuous_check_in_sub_task layout, with five view fields
 * and a @Bindable Task. It mirrors the check-in fragment binding: inflate and bind route through
 * ViewDataBinding with WallpaperBindingComponent.INSTANCE unless a deprecated overload supplies
 * another component. Any instance is a concrete subclass that provides setTask.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.coin.Task;

public abstract class ContinuousCheckInSubTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkIV;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView statusIV;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView valueTV;

  /**
   * Holds the task given to the binding, which getTask reads back unchanged; it is null until set.
   */
  @Bindable
  public Task mTask;

  public ContinuousCheckInSubTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkIV, LinearLayout contentLayout, ImageView statusIV,
      TextView titleTV, TextView valueTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIV = checkIV;
    this.contentLayout = contentLayout;
    this.statusIV = statusIV;
    this.titleTV = titleTV;
    this.valueTV = valueTV;
  }

  /**
   * Implemented by the concrete binding; getTask returns mTask, so it only sees the new task if
   * the implementation writes that field.
   */
  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static ContinuousCheckInSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static ContinuousCheckInSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation, so the root is neither attached nor given layout parameters from a
    // parent.
    return ViewDataBinding.<ContinuousCheckInSubTaskBinding>inflateInternal(inflater, R.layout.continuous_check_in_sub_task, null, false, component);
  }

  @NonNull
  public static ContinuousCheckInSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  @NonNull
  public static ContinuousCheckInSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to continuous_check_in_sub_task; only the parent, the attach flag and
    // the component vary.
    return ViewDataBinding.<ContinuousCheckInSubTaskBinding>inflateInternal(inflater, R.layout.continuous_check_in_sub_task, root, attachToRoot, component);
  }

  public static ContinuousCheckInSubTaskBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static ContinuousCheckInSubTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows ViewDataBinding's bind result to this type, using the sub-task layout id.
    return (ContinuousCheckInSubTaskBinding)bind(component, view, R.layout.continuous_check_in_sub_task);
  }
}
