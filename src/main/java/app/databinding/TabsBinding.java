package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for a tabbed screen with a toolbar, a TabLayout and a ViewPager2.
 */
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

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
