/*
 * Inflates or wraps the fragment_gravity_detail layout and keeps its required children, including
 * the BoxRendererView, in final fields. inflate builds the view tree and hands it to bind, and
 * bind looks up each child through find before constructing the binding. A layout that lacks any
 * of these children therefore fails when the binding is created, not later. After that the fields
 * never change, and callers read them directly.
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

import com.valvobex.jbox2d.BoxRendererView;
import com.valvobex.wallpaper.ui.detail.view.MysteryWallpaperView;

/**
 * View binding for the box detail screen, which draws in a BoxRendererView under a preview image,
 * loadingBar and a mystery overlay.
 */
public final class BoxDetailBinding implements ViewBinding {
   public final BoxRendererView boxView;
   public final ConstraintLayout mContentLayout;
   public final MysteryWallpaperView mysteryView;
   public final ImageView imageView;
   public final ProgressBar loadingBar;
   public final ConstraintLayout rootView;
   /**
    * bind always stores 0, and getRoot's switch has only a default case, so every value yields
    * rootView.
    */
   public final int type;

   public BoxDetailBinding(ConstraintLayout rootView, BoxRendererView boxView, ConstraintLayout mContentLayout, ImageView imageView, ProgressBar loadingBar, MysteryWallpaperView mysteryView, int type) {
      this.type = type;
      this.rootView = rootView;
      this.boxView = boxView;
      this.mContentLayout = mContentLayout;
      this.imageView = imageView;
      this.loadingBar = loadingBar;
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
     * Inflating against parent without attaching lets the parent supply layout params. The root is
     * added only when attachToParent is set, so a null parent with attachToParent true fails at
     * addView.
     */
    public static BoxDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gravity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BoxDetailBinding bind(View root) {
        return new BoxDetailBinding((ConstraintLayout) root, (BoxRendererView) find(root, R.id.boxView), (ConstraintLayout) find(root, R.id.contentLayout), (ImageView) find(root, R.id.imageView), (ProgressBar) find(root, R.id.loadingBar), (MysteryWallpaperView) find(root, R.id.mysteryView), 0);
    }

    /**
     * Returns the child with the given id, or throws NullPointerException naming that id's
     * resource entry so the absent view can be located in the layout.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
