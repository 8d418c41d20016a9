/*
 * Binds the views of the coins_not_enough_fragment layout to typed final fields. Both inflate
 * overloads end in bind, which looks up eleven required views by id in a fixed order and throws
 * NullPointerException naming the first one absent. Only when all eleven are found does it call
 * the constructor. The constructor stores them and then looks up three more itself with no check,
 * so unlockAllTV, ivLikeWallpaper and ivLuckyAction can be null. getRoot hands back the
 * ConstraintLayout that bind was given.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class CoinsNotEnoughFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final FrameLayout coinsEntryLayout;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final TextView getCoinsTV;

  @NonNull
  public final ImageView infoIV;

  @NonNull
  public final View outsideView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchView;

  /**
   * Unlike the annotated fields above, this field and the next two are found by the constructor
   * rather than by bind, and they stay null if the layout has no view with that id, so check them
   * before use.
   */
  public final TextView unlockAllTV;

  public final androidx.appcompat.widget.AppCompatImageView ivLikeWallpaper;

  public final ImageView ivLuckyAction;

  public CoinsNotEnoughFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adLayout, @NonNull ImageView coinIV, @NonNull TextView coinsBalanceTV,
      @NonNull FrameLayout coinsEntryLayout, @NonNull View contentBgView,
      @NonNull TextView getCoinsTV, @NonNull ImageView infoIV, @NonNull View outsideView,
      @NonNull TextView titleTV, @NonNull Space topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.coinsEntryLayout = coinsEntryLayout;
    this.contentBgView = contentBgView;
    this.getCoinsTV = getCoinsTV;
    this.infoIV = infoIV;
    this.outsideView = outsideView;
    this.titleTV = titleTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
    // These lookups search the tree under rootView and run only once bind has already found all
    // required views and the ConstraintLayout cast has succeeded.
    this.unlockAllTV = rootView.findViewById(R.id.unlockAllTV);
    this.ivLikeWallpaper = rootView.findViewById(R.id.ivLikeWallpaper);
    this.ivLuckyAction = rootView.findViewById(R.id.ivLuckyAction);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsNotEnoughFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinsNotEnoughFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and then adds the view by hand, so bind always receives
    // the layout's own root rather than the parent; parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.coins_not_enough_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsNotEnoughFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Each break skips the return and reaches the throw below with id still holding the id just
    // tried; for example, a layout without touchView gets there after ten successful lookups.
    missingId: {
      id = R.id.adLayout;
      CardView adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.coinIV;
      ImageView coinIV = rootView.findViewById(id);
      if (coinIV == null) {
        break missingId;
      }

      id = R.id.coinsBalanceTV;
      TextView coinsBalanceTV = rootView.findViewById(id);
      if (coinsBalanceTV == null) {
        break missingId;
      }

      id = R.id.coinsEntryLayout;
      FrameLayout coinsEntryLayout = rootView.findViewById(id);
      if (coinsEntryLayout == null) {
        break missingId;
      }

      id = R.id.contentBgView;
      View contentBgView = rootView.findViewById(id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.getCoinsTV;
      TextView getCoinsTV = rootView.findViewById(id);
      if (getCoinsTV == null) {
        break missingId;
      }

      id = R.id.infoIV;
      ImageView infoIV = rootView.findViewById(id);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.outsideView;
      View outsideView = rootView.findViewById(id);
      if (outsideView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new CoinsNotEnoughFragmentBinding((ConstraintLayout) rootView, adLayout, coinIV,
          coinsBalanceTV, coinsEntryLayout, contentBgView, getCoinsTV, infoIV, outsideView, titleTV,
          topSpace, touchView);
    }
    // getResourceName yields the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/adLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
