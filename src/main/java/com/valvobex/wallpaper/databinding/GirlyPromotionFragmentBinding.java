/*
 * View binding for the girly_promotion_fragment layout: a RelativeLayout root that holds a
 * background image and a promotionCta image. Inflation passes the root to bind, which resolves
 * both images by ID and throws with the first missing ID's name.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class GirlyPromotionFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final ImageView promotionCta;

  public GirlyPromotionFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIV,
      @NonNull ImageView promotionCta) {
    this.rootView = rootView;
    this.bgIV = bgIV;
    this.promotionCta = promotionCta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlyPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GirlyPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the binding wraps the layout's own root.
    View root = inflater.inflate(R.layout.girly_promotion_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GirlyPromotionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks bgIV first and then promotionCta; a break leaves id at the one that was not found.
    missingId: {
      id = R.id.bgIV;
      ImageView bgIV = (ImageView) rootView.findViewById(id);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.promotionCta;
      ImageView promotionCta = (ImageView) rootView.findViewById(id);
      if (promotionCta == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new GirlyPromotionFragmentBinding((RelativeLayout) rootView, bgIV, promotionCta);
    }
    // The resource name of the missing ID is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
