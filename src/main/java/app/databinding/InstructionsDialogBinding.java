/*
 * Holds the dialog_instructions views as fields so callers do not have to look each one up again.
 * inflate builds the view tree, attaches it when asked, and then finds the four children by ID for
 * the public constructor. getRoot returns the LinearLayout at the top of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/**
 * View binding of the instructions bottom sheet: a title, a content text and two buttons.
 */
public final class InstructionsDialogBinding implements ViewBinding {
   public final LinearLayout rootLayout;
   public final TextView titleText;
   public final TextView contentText;
   public final TextView negativeBtn;
   public final TextView positiveBtn;

   public InstructionsDialogBinding(LinearLayout rootLayout, TextView titleText, TextView contentText,
         TextView negativeBtn, TextView positiveBtn) {
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.contentText = contentText;
      this.negativeBtn = negativeBtn;
      this.positiveBtn = positiveBtn;
   }

   public static InstructionsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root's layout parameters are built from it, while attaching is
      // left to the next step; parent must not be null when attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_instructions, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The cast needs the layout's root to be a LinearLayout, and any ID that is missing from the
      // tree is stored as a null field.
      return new InstructionsDialogBinding((LinearLayout) root, root.findViewById(R.id.titleText),
            root.findViewById(R.id.contentText), root.findViewById(R.id.negativeBtn),
            root.findViewById(R.id.positiveBtn));
   }

   @Override
   public final View getRoot() {
      return this.rootLayout;
   }
}
