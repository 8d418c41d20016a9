package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

/**
 * View binding for a title and subtitle pair with a divider, inside a RelativeLayout.
 */
public final class TextPairBinding implements ViewBinding {
   public final View divider;
   public final RelativeLayout rootView;
   public final TextView subtitleText;
   public final TextView titleText;

   public TextPairBinding(RelativeLayout rootView, TextView titleText, TextView subtitleText, View divider) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.divider = divider;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
