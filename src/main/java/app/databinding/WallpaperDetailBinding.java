package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/**
 * View binding for the wallpaper detail screen with a Lottie animation, a preview image, progress
 * and a mystery overlay.
 */
public final class WallpaperDetailBinding implements ViewBinding {
   public final LottieAnimationView animationView;
   public final ConstraintLayout contentLayout;
   public final MysteryWallpaperView mysteryView;
   public final ImageView previewIV;
   public final ProgressBar progress;
   public final ConstraintLayout rootView;
   public final int type;

   public WallpaperDetailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView previewIV, ProgressBar progress, LottieAnimationView animationView, MysteryWallpaperView mysteryView, int type) {
      this.type = type;
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.previewIV = previewIV;
      this.progress = progress;
      this.animationView = animationView;
      this.mysteryView = mysteryView;
   }

   public final ConstraintLayout getRootLayout() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      // Every value of type returns the same root. The switch has only a default case.
      switch(this.type) {
      default:
         return this.rootView;
      }
   }
}
