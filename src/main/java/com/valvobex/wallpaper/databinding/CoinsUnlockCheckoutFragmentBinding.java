/*
 * Holds typed references to the views of coins_unlock_checkout_fragment, with cancelTV, okTV and
 * loadingBar that the coins-not-enough binding lacks. Callers reach it through inflate, which
 * always funnels into bind. bind resolves thirteen required views in declaration order and stops
 * with a NullPointerException at the first lookup that returns null. After all succeed, the
 * constructor copies the thirteen views into fields and looks up ivLuckyAction and unlockContainer
 * itself, leaving either null when its id is absent from the tree.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class CoinsUnlockCheckoutFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView adLayout;

  @NonNull
  public final TextView cancelTV;

  @NonNull
  public final ImageView coinIV;

  @NonNull
  public final TextView coinsBalanceTV;

  @NonNull
  public final FrameLayout coinsEntryLayout;

  @NonNull
  public final View contentBgView;

  @NonNull
  public final ImageView infoIV;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView okTV;

  @NonNull
  public final View outsideView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchView;

  /**
   * Not guaranteed to be set: it comes from an unchecked lookup in the constructor, so it is null
   * whenever the inflated layout lacks ivLuckyAction; the same holds for unlockContainer below.
   */
  public final ImageView ivLuckyAction;

  public final FrameLayout unlockContainer;

  public CoinsUnlockCheckoutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adLayout, @NonNull TextView cancelTV, @NonNull ImageView coinIV,
      @NonNull TextView coinsBalanceTV, @NonNull FrameLayout coinsEntryLayout,
      @NonNull View contentBgView, @NonNull ImageView infoIV, @NonNull ProgressBar loadingBar,
      @NonNull TextView okTV, @NonNull View outsideView, @NonNull TextView titleTV,
      @NonNull Space topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cancelTV = cancelTV;
    this.coinIV = coinIV;
    this.coinsBalanceTV = coinsBalanceTV;
    this.coinsEntryLayout = coinsEntryLayout;
    this.contentBgView = contentBgView;
    this.infoIV = infoIV;
    this.loadingBar = loadingBar;
    this.okTV = okTV;
    this.outsideView = outsideView;
    this.titleTV = titleTV;
    this.topSpace = topSpace;
    this.touchView = touchView;
    // Both optional lookups happen last, on the root passed to the constructor, and a null result
    // is stored as is.
    this.ivLuckyAction = rootView.findViewById(R.id.ivLuckyAction);
    this.unlockContainer = rootView.findViewById(R.id.unlockContainer);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsUnlockCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinsUnlockCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below so the
    // returned root is the inflated view itself. Passing attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.coins_unlock_checkout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsUnlockCheckoutFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Normal completion of this labelled block returns from inside it, so the code after it runs
    // only through a break, with id set to the missing view; for example, if okTV is absent the
    // message names okTV and no later id is checked.
    missingId: {
      id = R.id.adLayout;
      CardView adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.cancelTV;
      TextView cancelTV = rootView.findViewById(id);
      if (cancelTV == null) {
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

      id = R.id.infoIV;
      ImageView infoIV = rootView.findViewById(id);
      if (infoIV == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okTV = rootView.findViewById(id);
      if (okTV == null) {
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

      // Reached only when all thirteen lookups succeeded; rootView must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new CoinsUnlockCheckoutFragmentBinding((ConstraintLayout) rootView, adLayout, cancelTV,
          coinIV, coinsBalanceTV, coinsEntryLayout, contentBgView, infoIV, loadingBar, okTV,
          outsideView, titleTV, topSpace, touchView);
    }
    // Turns the numeric id back into its resource name for a readable message; the failure is
    // raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
