/*
 * View binding for the drawer_item_promotion layout: a RelativeLayout root that holds three images
 * (arrow, girlyAdIV, icon) and a name text view. inflate creates the view and hands it to bind,
 * which checks all four children by ID in a fixed order and throws with the name of the first
 * absent one.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class DrawerItemPromotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIV;

  @NonNull
  public final ImageView girlyAdIV;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  public DrawerItemPromotionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIV,
      @NonNull ImageView girlyAdIV, @NonNull ImageView iconIV, @NonNull TextView nameTV) {
    this.rootView = rootView;
    this.arrowIV = arrowIV;
    this.girlyAdIV = girlyAdIV;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind gets the layout root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.drawer_item_promotion, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemPromotionBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is arrowIV, girlyAdIV, iconIV, nameTV; if several are missing, only the first
    // is reported.
    missingId: {
      id = R.id.arrowIV;
      ImageView arrowIV = (ImageView) rootView.findViewById(id);
      if (arrowIV == null) {
        break missingId;
      }

      id = R.id.girlyAdIV;
      ImageView girlyAdIV = (ImageView) rootView.findViewById(id);
      if (girlyAdIV == null) {
        break missingId;
      }

      id = R.id.iconIV;
      ImageView iconIV = (ImageView) rootView.findViewById(id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) rootView.findViewById(id);
      if (nameTV == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException.
      return new DrawerItemPromotionBinding((RelativeLayout) rootView, arrowIV, girlyAdIV, iconIV,
          nameTV);
    }
    // The error message names the ID by its resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
