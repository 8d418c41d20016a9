package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

import com.valvobex.jbox2d.BoxRendererView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/**
 * View binding for the box detail screen, which draws in a BoxRendererView under a preview image,
 * progress and a mystery overlay.
 */
public final class BoxDetailBinding implements ViewBinding {
   public final BoxRendererView boxView;
   public final ConstraintLayout contentLayout;
   public final MysteryWallpaperView mysteryView;
   public final ImageView previewIV;
   public final ProgressBar progress;
   public final ConstraintLayout rootView;
   public final int type;

   public BoxDetailBinding(ConstraintLayout rootView, BoxRendererView boxView, ConstraintLayout contentLayout, ImageView previewIV, ProgressBar progress, MysteryWallpaperView mysteryView, int type) {
      this.type = type;
      this.rootView = rootView;
      this.boxView = boxView;
      this.contentLayout = contentLayout;
      this.previewIV = previewIV;
      this.progress = progress;
      this.mysteryView = mysteryView;
   }

   public final ConstraintLayout getRootLayout() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      // Every value of type returns the same root.
      switch(this.type) {
      default:
         return this.rootView;
      }
   }
}
