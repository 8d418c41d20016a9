/*
 * View binding for the drawer_item_divider layout, whose only view is the root; bind just wraps
 * the view after a null check, so no child lookups can fail.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class DrawerItemDividerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public DrawerItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout's own root View, not the parent, is what gets
    // wrapped.
    View root = inflater.inflate(R.layout.drawer_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemDividerBinding bind(@NonNull View rootView) {
    // Because there are no children to look up, a null root is the only input that bind rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast: any View type is accepted as the divider root.
    return new DrawerItemDividerBinding(rootView);
  }
}
