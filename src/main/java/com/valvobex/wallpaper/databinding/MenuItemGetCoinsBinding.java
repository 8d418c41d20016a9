/*
 * Binds the menu_item_get_coins layout: a FrameLayout root with three child views. bind looks the
 * children up in a fixed order and builds the object only when all of them are found. The inflate
 * overloads create the view and pass it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class MenuItemGetCoinsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final ImageView redDotView;

  public MenuItemGetCoinsBinding(@NonNull FrameLayout rootView, @NonNull ImageView coinIV,
      @NonNull TextView coinsBalanceTV, @NonNull ImageView redDotView) {
    this.rootView = rootView;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.redDotView = redDotView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemGetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the view afterward, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.menu_item_get_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemGetCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.coinIV;
      ImageView coinIV = rootView.findViewById(id);
      if (coinIV == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so a missing coinsBalanceTV leaves its own id in id
      // and the error names it, while a missing coinIV stops before this line.
      id = R.id.coinsBalanceTV;
      TextView coinsBalanceTV = rootView.findViewById(id);
      if (coinsBalanceTV == null) {
        break missingId;
      }

      id = R.id.redDotView;
      ImageView redDotView = rootView.findViewById(id);
      if (redDotView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new MenuItemGetCoinsBinding((FrameLayout) rootView, coinIV, coinsBalanceTV,
          redDotView);
    }
    // getResourceName gives the id's name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
