/*
 * Gives typed access to the views of the countdown dialog layout. inflate builds the view tree and
 * hands its root to bind. bind looks up five child views by id and wraps them, with the root, in
 * one holder whose fields are final. A missing view stops bind with a NullPointerException naming
 * the absent id, so the layout and this class must keep the same ids and view types.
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

import com.valvobex.view.GradientTextView;
import com.valvobex.wallpaper.R;

public final class CountdownDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelIV;

  @NonNull
  public final GradientTextView countdownTV;

  @NonNull
  public final ImageView messageIV;

  @NonNull
  public final TextView messageTV;

  /**
   * This field is a plain View, so any view type in the layout passes bind here. The other fields
   * are cast to a fixed class, and a mismatch there throws ClassCastException.
   */
  @NonNull
  public final View touchView;

  public CountdownDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelIV, @NonNull GradientTextView countdownTV,
      @NonNull ImageView messageIV, @NonNull TextView messageTV, @NonNull View touchView) {
    this.rootView = rootView;
    this.cancelIV = cancelIV;
    this.countdownTV = countdownTV;
    this.messageIV = messageIV;
    this.messageTV = messageTV;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the layout_ attributes on the root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterwards, so that
    // bind receives the root itself and not the parent. A true attachToParent with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.countdown_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break the code below knows which id
    // was missing. The lookups stop at the first view that is absent.
    missingId: {
      id = R.id.cancelIV;
      TextView cancelIV = (TextView) rootView.findViewById(id);
      if (cancelIV == null) {
        break missingId;
      }

      id = R.id.countdownTV;
      GradientTextView countdownTV = (GradientTextView) rootView.findViewById(id);
      if (countdownTV == null) {
        break missingId;
      }

      id = R.id.messageIV;
      ImageView messageIV = (ImageView) rootView.findViewById(id);
      if (messageIV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = (TextView) rootView.findViewById(id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.touchView;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose top view has another type fails at
      // this cast.
      return new CountdownDialogFragmentBinding((RelativeLayout) rootView, cancelIV, countdownTV,
          messageIV, messageTV, touchView);
    }
    // getResourceName gives the id in its full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
