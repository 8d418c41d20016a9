/*
 * Binds the message_fragment layout: a RelativeLayout root with two text views and a touch view.
 * bind finds the three children in order and returns the object only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valvobex.wallpaper.R;

public final class MessageFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final TextView okTV;

  @NonNull
  public final View touchView;

  public MessageFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageTV,
      @NonNull TextView okTV, @NonNull View touchView) {
    this.rootView = rootView;
    this.messageTV = messageTV;
    this.okTV = okTV;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.messageTV;
      TextView messageTV = rootView.findViewById(id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.okTV;
      TextView okTV = rootView.findViewById(id);
      if (okTV == null) {
        break missingId;
      }

      // Checked last: if okTV and touchView are both missing, the error names okTV, because the
      // block is left at the first gap.
      id = R.id.touchView;
      View touchView = rootView.findViewById(id);
      if (touchView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new MessageFragmentBinding((RelativeLayout) rootView, messageTV, okTV, touchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
