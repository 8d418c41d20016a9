/*
 * View binding for the drawer_item_about layout: a RelativeLayout root that holds an icon image
 * and name and version text views. Both inflate overloads inflate the layout and hand the root to
 * bind, which looks up each child by ID and throws if one is absent.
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

public final class DrawerItemAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconIV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView versionTV;

  public DrawerItemAboutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconIV,
      @NonNull TextView nameTV, @NonNull TextView versionTV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.versionTV = versionTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned View is the layout's own root and not the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.drawer_item_about, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemAboutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID that was not found,
    // so the error can name it.
    missingId: {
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

      id = R.id.versionTV;
      TextView versionTV = (TextView) rootView.findViewById(id);
      if (versionTV == null) {
        break missingId;
      }

      // The cast assumes that the layout's root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new DrawerItemAboutBinding((RelativeLayout) rootView, iconIV, nameTV, versionTV);
    }
    // Turns the numeric ID into its resource name so the exception message reads as a layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
