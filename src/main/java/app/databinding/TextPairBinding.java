/*
 * Inflates the dialog_message layout and holds its title, subtitle and divider views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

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

   public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params during inflation. The root is added to parent when
      // attachToParent is set, which fails at addView if parent is null.
      View root = inflater.inflate(R.layout.dialog_message, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // These lookups are not checked, so a view absent from the layout leaves its field null.
      return new TextPairBinding((RelativeLayout) root, root.findViewById(R.id.titleText),
            root.findViewById(R.id.subtitleText), root.findViewById(R.id.divider));
   }
}
