package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.valvobex.view.SafeViewPager;
import com.valvobex.wallpaper.ui.main.MainViewModel;

/**
 * Data-binding base for the main tabs screen with a pager, tabs and toolbar icons.
 */
public abstract class MainTabsBinding extends androidx.databinding.t_2 {

    public static final int layoutId = 0;

    public MainViewModel viewModel;

    // viewPager
    public final SafeViewPager viewPager;

    public final View divider;

    // tabLayout
    public final TabLayout tabLayout;

    // frameLayout
    public final FrameLayout frameLayout;

    // menuIcon
    public final AppCompatImageView menuIcon;

    // searchIcon
    public final AppCompatImageView searchIcon;

    // homeIcon
    public final AppCompatImageView homeIcon;


    public MainTabsBinding(
            View view,
            FrameLayout flBottomLayout,
            View flCoinLayout,
            AppCompatImageView ivCoinBackground,
            AppCompatImageView ivSettings,
            AppCompatImageView ivSignTips,
            SafeViewPager vpMain,
            TabLayout tlMain
    ) {
        // Passes 3 as the count to the base class.
        super(view, 3, null);

        // Fields are filled by position and the names do not line up: flCoinLayout fills divider,
        // ivCoinBackground homeIcon, ivSettings searchIcon, ivSignTips menuIcon.
        this.frameLayout = flBottomLayout;
        this.divider = flCoinLayout;
        this.homeIcon = ivCoinBackground;
        this.searchIcon = ivSettings;
        this.menuIcon = ivSignTips;
        this.viewPager = vpMain;
        this.tabLayout = tlMain;
    }
}
