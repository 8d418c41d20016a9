/*
 * Wraps one caller-supplied view as a binding root, with type choosing how getRoot returns it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class SingleViewBinding implements ViewBinding {
   public final View rootView;
   public final int type;

   public SingleViewBinding(View view, int type) {
      this.type = type;
      this.rootView = view;
   }

   @Override
   public final View getRoot() {
      switch(this.type) {
      case 0:
      case 1:
         return this.rootView;
      default:
         // Any type other than 0 or 1 casts the root, so a root that is not a FrameLayout throws
         // ClassCastException here.
         return (FrameLayout)this.rootView;
      }
   }
}
