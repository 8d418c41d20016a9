/*
 * Holds a preview item's root layout and two image views, all supplied by the caller; it does no
 * inflation or lookup of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class PreviewItemBinding implements ViewBinding {
   public final ImageView iconIV;
   public final RelativeLayout rootView;
   public final ImageView wallpaperIV;

   public PreviewItemBinding(RelativeLayout rootView, ImageView wallpaperIV, ImageView iconIV) {
      this.rootView = rootView;
      this.wallpaperIV = wallpaperIV;
      this.iconIV = iconIV;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
