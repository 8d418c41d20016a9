package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.tabs.TabLayout;
import com.valvobex.view.SafeViewPager;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.main.MainViewModel;

/**
 * Data binding of the main tabs screen (layout main_fragment) with a pager, tabs and toolbar
 * icons. It binds no expressions: the screen sets the view model and drives the views itself.
 */
public abstract class MainTabsBinding extends ViewDataBinding {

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
        // No bound component; 3 observable fields, as the layout's binding declares.
        super(null, view, 3);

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

    /** Inflates main_fragment through the data-binding mapper, which gives its MainContentBinding. */
    public static MainTabsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, parent, attachToParent, null);
    }
}
