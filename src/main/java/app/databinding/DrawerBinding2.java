package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import viewbinding.ViewBinding;

/**
 * View binding for a drawer layout with an overlay view and a toolbar.
 */
public final class DrawerBinding2 implements ViewBinding {
   public final DrawerLayout rootView;
   /**
    * This may be the same DrawerLayout as rootView.
    */
   public final DrawerLayout drawer;
   public final View overlay;
   public final Toolbar toolbar;

   public DrawerBinding2(DrawerLayout rootView, DrawerLayout drawer, View overlay, Toolbar toolbar) {
      this.rootView = rootView;
      this.drawer = drawer;
      this.overlay = overlay;
      this.toolbar = toolbar;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
