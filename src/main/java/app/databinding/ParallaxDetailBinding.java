package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;
import com.valvobex.wallpaper.ui.detail.view.ParallaxPreviewSurfaceView;

/**
 * View binding for the parallax detail screen with a surface preview, an image, progress and a
 * mystery overlay.
 */
public final class ParallaxDetailBinding implements ViewBinding {
   public final ConstraintLayout contentLayout;
   public final MysteryWallpaperView mysteryView;
   public final ImageView previewIV;
   public final ProgressBar progress;
   public final ConstraintLayout rootView;
   public final ParallaxPreviewSurfaceView wallpaperView;
   public final int type;

   public ParallaxDetailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ParallaxPreviewSurfaceView wallpaperView, ImageView previewIV, ProgressBar progress, MysteryWallpaperView mysteryView, int type) {
      this.type = type;
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.wallpaperView = wallpaperView;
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
