/*
 * Holds the activity_my_wallpaper layout's root, tab layout, toolbar and ViewPager2, all filled
 * once by inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class TabsBinding implements ViewBinding {
   public final LinearLayout rootView;
   public final TabLayout tabLayout;
   public final Toolbar toolbar;
   public final ViewPager2 viewPager;

   public TabsBinding(LinearLayout rootView, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
      this.rootView = rootView;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.viewPager = viewPager;
   }

   public static TabsBinding inflate(LayoutInflater inflater) {
      // With a null parent the root's own layout params are not applied, and the root is left
      // detached for the caller to place.
      LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_my_wallpaper, null, false);
      // These lookups are not checked, so an id absent from the layout leaves the matching field
      // null.
      return new TabsBinding(root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.viewPager));
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
