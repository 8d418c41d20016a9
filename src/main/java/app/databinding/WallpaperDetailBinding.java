/*
 * Inflates or wraps the fragment_anim_detail layout and keeps its required children, including a
 * LottieAnimationView, in final fields. inflate passes the new tree to bind, which resolves each
 * child through find and throws on the first one that is absent. A returned binding therefore
 * always holds non-null child views.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/**
 * View binding for the wallpaper detail screen with a Lottie animation, a preview image, loadingBar
 * and a mystery overlay.
 */
public final class WallpaperDetailBinding implements ViewBinding {
   public final LottieAnimationView lottieView;
   public final ConstraintLayout mContentLayout;
   public final MysteryWallpaperView mysteryView;
   public final ImageView imageView;
   public final ProgressBar loadingBar;
   public final ConstraintLayout rootView;
   /**
    * bind always stores 0, and getRoot returns rootView whatever the value.
    */
   public final int type;

   public WallpaperDetailBinding(ConstraintLayout rootView, ConstraintLayout mContentLayout, ImageView imageView, ProgressBar loadingBar, LottieAnimationView lottieView, MysteryWallpaperView mysteryView, int type) {
      this.type = type;
      this.rootView = rootView;
      this.mContentLayout = mContentLayout;
      this.imageView = imageView;
      this.loadingBar = loadingBar;
      this.lottieView = lottieView;
      this.mysteryView = mysteryView;
   }

   /**
    * Returns the same view as getRoot, typed as ConstraintLayout so callers need no cast.
    */
   public final ConstraintLayout getRootLayout() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      switch(this.type) {
      default:
         return this.rootView;
      }
   }

    /**
     * Inflating with parent but without attaching gives the root the parent's layout params. The
     * root is added only when attachToParent is true, and a null parent then fails at addView.
     */
    public static WallpaperDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_anim_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperDetailBinding bind(View root) {
        return new WallpaperDetailBinding((ConstraintLayout) root, (ConstraintLayout) find(root, R.id.contentLayout), (ImageView) find(root, R.id.imageView), (ProgressBar) find(root, R.id.loadingBar), (LottieAnimationView) find(root, R.id.lottieView), (MysteryWallpaperView) find(root, R.id.mysteryView), 0);
    }

    /**
     * Throws NullPointerException carrying the id's resource name when the layout has no view with
     * that id.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
