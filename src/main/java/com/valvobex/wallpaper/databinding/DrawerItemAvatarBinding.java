/*
 * View binding for the drawer_item_avatar layout: a LinearLayout root that holds an avatar image
 * and avatar text. Inflation always goes through bind, which resolves both children by ID and
 * throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class DrawerItemAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarIV;

  @NonNull
  public final TextView avatarTV;

  public DrawerItemAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarIV,
      @NonNull TextView avatarTV) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.avatarTV = avatarTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root itself, then attaches by
    // hand when asked.
    View root = inflater.inflate(R.layout.drawer_item_avatar, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerItemAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; the first null breaks out with id holding that ID.
    missingId: {
      id = R.id.avatarIV;
      ImageView avatarIV = (ImageView) rootView.findViewById(id);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.avatarTV;
      TextView avatarTV = (TextView) rootView.findViewById(id);
      if (avatarTV == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast to succeed.
      return new DrawerItemAvatarBinding((LinearLayout) rootView, avatarIV, avatarTV);
    }
    // The resource name of the absent ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
