/*
 * Holds the drawer screen's root and three of its child views, all filled once by inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.FakeStatusBarView;

public final class DrawerBinding2 implements ViewBinding {
   public final DrawerLayout rootView;
   /**
    * This is the same object as rootView, because inflate passes the root for both.
    */
   public final DrawerLayout drawerLayout;
   public final View overlay;
   public final Toolbar toolbar;
   public final FakeStatusBarView fakeStatusBar;

   public DrawerBinding2(DrawerLayout rootView, DrawerLayout drawerLayout, View overlay, Toolbar toolbar,
         FakeStatusBarView fakeStatusBar) {
      this.rootView = rootView;
      this.drawerLayout = drawerLayout;
      this.overlay = overlay;
      this.toolbar = toolbar;
      this.fakeStatusBar = fakeStatusBar;
   }

   public static DrawerBinding2 inflate(LayoutInflater inflater) {
      // With a null parent the root's own layout params are not applied, and it stays detached
      // until the caller places it.
      DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.drawer, null, false);
      // These lookups are not checked, so an id absent from the layout leaves its field null
      // instead of failing here.
      return new DrawerBinding2(root, root, root.findViewById(R.id.overlay), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.fakeStatusBar));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
