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
public class MainTabsBinding extends ViewDataBinding {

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

    /** Inflates main_fragment and finds its views: the pager and the bottom ad container by id. */
    public static MainTabsBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_fragment, parent, attachToParent);
        return new MainTabsBinding(root, root.findViewById(R.id.adLayout), null, null, null, null,
                root.findViewById(R.id.pager), root.findViewById(R.id.tabLayout));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
