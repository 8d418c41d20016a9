/*
 * Inflates dialog_general, optionally attaches it to a parent, and wraps its FrameLayout root and
 * four children, found by id, in public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/**
 * View binding of the general dialog: a card background with a message and two buttons.
 */
public final class GeneralDialogBinding implements ViewBinding {
   public final FrameLayout rootLayout;
   public final View background;
   public final TextView firstText;
   public final TextView secondText;
   public final TextView thirdText;

   /**
    * Public and unchecked, so callers can assemble the binding from views they already hold; any
    * argument may be null.
    */
   public GeneralDialogBinding(FrameLayout rootLayout, View background, TextView firstText,
         TextView secondText, TextView thirdText) {
      this.rootLayout = rootLayout;
      this.background = background;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }

   public static GeneralDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent lends LayoutParams only, and the flag decides attachment; true with a null
      // parent throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.dialog_general, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The root must be a FrameLayout or this cast throws, and missing ids become null fields.
      return new GeneralDialogBinding((FrameLayout) root, root.findViewById(R.id.background),
            root.findViewById(R.id.firstText), root.findViewById(R.id.secondText),
            root.findViewById(R.id.thirdText));
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
