/*
 * Declares the binding for the section_title_item layout. It exposes the single titleTV view and
 * the bindable SectionItem in mItem, leaves setItem to a subclass, and offers static inflate and
 * bind helpers. The short overloads supply WallpaperBindingComponent.INSTANCE and forward to the
 * deprecated overloads, which call ViewDataBinding with R.layout.section_title_item.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.SectionItem;

public abstract class SectionTitleItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleTV;

  /**
   * Holds whatever setItem last stored, and getItem returns it; it stays null until the first
   * call.
   */
  @Bindable
  public SectionItem mItem;

  public SectionTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTV = titleTV;
  }

  /**
   * SectionTitleItemBindingImpl stores the item, marks it dirty and requests a rebind, and the
   * title is applied on the next executeBindings.
   */
  public abstract void setItem(@Nullable SectionItem item);

  @Nullable
  public SectionItem getItem() {
    return mItem;
  }

  @NonNull
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes this package's binding component, so that the mappers hand out this package's
    // binding even for a layout name that the app.databinding set also claims.
    return inflate(inflater, root, attachToRoot, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view tree.
    return inflate(inflater, WallpaperBindingComponent.INSTANCE);
  }

  @NonNull
  @Deprecated
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionTitleItemBinding>inflateInternal(inflater, R.layout.section_title_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SectionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SectionTitleItemBinding>inflateInternal(inflater, R.layout.section_title_item, null, false, component);
  }

  public static SectionTitleItemBinding bind(@NonNull View view) {
    return bind(view, WallpaperBindingComponent.INSTANCE);
  }

  @Deprecated
  public static SectionTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from section_title_item, passing the given component
    // through to the base bind.
    return (SectionTitleItemBinding)bind(component, view, R.layout.section_title_item);
  }
}
