/*
 * Turns an inflated layout's root view into its generated binding object, for the 27 layouts this
 * module registers. The static block fills layoutCodes once, mapping each R.layout id to a small
 * index. getDataBinder(View) reads that index, checks the root view's tag against the exact
 * "layout/<name>_0" string and constructs the matching app.databinding class. Layouts not in
 * layoutCodes get null, leaving them to the mappers that collectDependencies lists. getLayoutId
 * goes the other way, from a tag back to a registered layout id, while the View[] overload only
 * checks tags and never builds a binding.
 */
package com.valvobex.wallpaper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityCoinsCenterBinding;
import app.databinding.AdItemBinding;
import app.databinding.CheckInItemBinding;
import app.databinding.CoinValueItemBinding;
import app.databinding.CoinsBinding2;
import app.databinding.CoinsEntryBinding;
import app.databinding.ContinuousCheckInBinding;
import app.databinding.DialogPreviewBinding2;
import app.databinding.DialogPreviewTestBinding2;
import app.databinding.DownloadAdBinding;
import app.databinding.FeedStateBinding;
import app.databinding.IconLabelBindingImpl;
import app.databinding.ItemChangeIconBinding;
import app.databinding.ItemChangeIconNotVipTestBinding;
import app.databinding.ItemMyWallpaperBinding;
import app.databinding.MainContentBinding;
import app.databinding.MysteryGiftBinding;
import app.databinding.PrivacyBinding;
import app.databinding.SectionTitleBindingImpl;
import app.databinding.TaskItemBinding2;
import app.databinding.TaskItemBindingImpl;
import app.databinding.TaskRowBinding2;
import app.databinding.ThemeItemBinding;
import app.databinding.ThemeTitleBinding;
import app.databinding.ThemesFragmentBinding;
import app.databinding.TouchDownloadBinding;
import app.databinding.UnlockAllBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no per-instance state: every method reads only the static layoutCodes, which nothing here
 * changes after class initialization, so separate instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the index used to pick the binding class in getDataBinder()
    public static final SparseIntArray layoutCodes;

    static {
        // Capacity 27 matches the 27 layouts registered below, so the array need not grow while
        // the class is initialized. drawer_fragment and rate_us_fragment are bound only by the
        // com.valvobex.wallpaper.databinding classes, which their screens use.
        final SparseIntArray sparseIntArray = new SparseIntArray(27);
        // The final field is set before any put, and the puts then go through the local alias into
        // the same array, so layoutCodes is fully filled before any method can read it.
        layoutCodes = sparseIntArray;
        // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and both
        // getDataBinder() methods treat any value above 0 as "this module owns the layout".
        sparseIntArray.put(R.layout.activity_coins_center, 1);
        // Binding class names do not follow layout names here; for example coin_center_vip_task is
        // built as UnlockAllBinding. The pairing of layout and class exists only in the switch in
        // getDataBinder.
        sparseIntArray.put(R.layout.coin_center_vip_task, 2);
        sparseIntArray.put(R.layout.continuous_check_in, 3);
        sparseIntArray.put(R.layout.continuous_check_in_dialog_sub_task_large, 4);
        sparseIntArray.put(R.layout.continuous_check_in_dialog_sub_task_small, 5);
        sparseIntArray.put(R.layout.continuous_check_in_fragment, 6);
        sparseIntArray.put(R.layout.continuous_check_in_sub_task, 7);
        sparseIntArray.put(R.layout.daily_check_in, 8);
        sparseIntArray.put(R.layout.dialog_preview, 9);
        sparseIntArray.put(R.layout.dialog_preview_test, 10);
        // Index 11 is skipped, as is 19 further down. The switch has no case for either, so a
        // layout registered with one of them would pass the > 0 check and still fall through to
        // return null.
        sparseIntArray.put(R.layout.item_app_list, 12);
        sparseIntArray.put(R.layout.item_change_icon, 13);
        sparseIntArray.put(R.layout.item_change_icon_not_vip_test, 14);
        sparseIntArray.put(R.layout.item_my_wallpaper, 15);
        sparseIntArray.put(R.layout.main_fragment, 16);
        sparseIntArray.put(R.layout.new_user_reward_dialog_fragment, 17);
        sparseIntArray.put(R.layout.privacy_dialog, 18);
        sparseIntArray.put(R.layout.section_title_item, 20);
        sparseIntArray.put(R.layout.theme_item, 21);
        sparseIntArray.put(R.layout.theme_title, 22);
        sparseIntArray.put(R.layout.themes_fragment, 23);
        sparseIntArray.put(R.layout.wallpaper_download_ab_fragment, 24);
        sparseIntArray.put(R.layout.wallpaper_download_fragment, 25);
        sparseIntArray.put(R.layout.wallpaper_item, 26);
        sparseIntArray.put(R.layout.wallpaper_item_mystery, 27);
        sparseIntArray.put(R.layout.wallpapers_fragment, 28);
        // Registering another layout takes a put here plus a matching case in getDataBinder. Going
        // past 27 entries only makes the array grow beyond its initial capacity.
        sparseIntArray.put(R.layout.watch_ad, 29);
    }

    /**
     * Lists the other mappers consulted for layouts this one does not register, namely the base
     * adapters mapper and the one in com.valvobex.view.
     */
    @Override
    public final List collectDependencies() {
        // Sized for exactly the two mappers added below.
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valvobex.view.DataBinderMapperImpl());
        return result;
    }

    /**
     * Called with the root view of layout n, and builds a new binding object on every successful
     * call, with no caching.
     */
    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int n) {
        int n2;
        // Uses the layout id n as the key. For example, R.layout.theme_item yields 21, while an id
        // not put in the static block yields 0 and skips straight to the final return null.
        if ((n2 = DataBinderMapperImpl.layoutCodes.get(n)) > 0) {
            // The root view must carry the tag "layout/<name>_0" of layout n; comparing it
            // confirms the view matches the layout before a binding is built on it.
            final Object tag = view.getTag();
            // A registered layout whose root has no tag throws the RuntimeException in the else
            // branch instead of returning null.
            if (tag != null) {
                // Each case accepts only the exact "_0" tag string. Any other tag, such as one
                // naming a different layout or ending in "_1", raises IllegalArgumentException
                // with the received tag in its message. Case order has no effect on the result.
                switch (n2) {
                    case 29: {
                        if ("layout/watch_ad_0".equals(tag)) {
                            return new AdItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for watch_ad is invalid. Received: " + tag);
                    }
                    case 28: {
                        if ("layout/wallpapers_fragment_0".equals(tag)) {
                            return new FeedStateBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for wallpapers_fragment is invalid. Received: " + tag);
                    }
                    case 27: {
                        if ("layout/wallpaper_item_mystery_0".equals(tag)) {
                            return new MysteryGiftBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for wallpaper_item_mystery is invalid. Received: " + tag);
                    }
                    case 26: {
                        if ("layout/wallpaper_item_0".equals(tag)) {
                            // wallpaper_item is bound by CoinValueItemBinding, not by a class
                            // named after the layout, so a rename on either side must be mirrored
                            // here.
                            return new CoinValueItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for wallpaper_item is invalid. Received: " + tag);
                    }
                    case 25: {
                        if ("layout/wallpaper_download_fragment_0".equals(tag)) {
                            return new TouchDownloadBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for wallpaper_download_fragment is invalid. Received: " + tag);
                    }
                    case 24: {
                        if ("layout/wallpaper_download_ab_fragment_0".equals(tag)) {
                            return new DownloadAdBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for wallpaper_download_ab_fragment is invalid. Received: " + tag);
                    }
                    case 23: {
                        if ("layout/themes_fragment_0".equals(tag)) {
                            return new ThemesFragmentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for themes_fragment is invalid. Received: " + tag);
                    }
                    case 22: {
                        if ("layout/theme_title_0".equals(tag)) {
                            return new ThemeTitleBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for theme_title is invalid. Received: " + tag);
                    }
                    case 21: {
                        if ("layout/theme_item_0".equals(tag)) {
                            return new ThemeItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for theme_item is invalid. Received: " + tag);
                    }
                    case 20: {
                        if ("layout/section_title_item_0".equals(tag)) {
                            return new SectionTitleBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for section_title_item is invalid. Received: " + tag);
                    }
                    case 18: {
                        if ("layout/privacy_dialog_0".equals(tag)) {
                            return new PrivacyBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for privacy_dialog is invalid. Received: " + tag);
                    }
                    // Cases 16 and 17 appear out of order; only the index value decides which case
                    // runs, not where the case sits.
                    case 16: {
                        if ("layout/main_fragment_0".equals(tag)) {
                            return new MainContentBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
                    }
                    case 17: {
                        if ("layout/new_user_reward_dialog_fragment_0".equals(tag)) {
                            return new CoinsEntryBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for new_user_reward_dialog_fragment is invalid. Received: " + tag);
                    }
                    case 15: {
                        if ("layout/item_my_wallpaper_0".equals(tag)) {
                            return new ItemMyWallpaperBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_my_wallpaper is invalid. Received: " + tag);
                    }
                    case 14: {
                        if ("layout/item_change_icon_not_vip_test_0".equals(tag)) {
                            return new ItemChangeIconNotVipTestBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_change_icon_not_vip_test is invalid. Received: " + tag);
                    }
                    case 13: {
                        if ("layout/item_change_icon_0".equals(tag)) {
                            return new ItemChangeIconBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for item_change_icon is invalid. Received: " + tag);
                    }
                    case 12: {
                        if ("layout/item_app_list_0".equals(tag)) {
                            return new IconLabelBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for item_app_list is invalid. Received: " + tag);
                    }
                    case 10: {
                        if ("layout/dialog_preview_test_0".equals(tag)) {
                            return new DialogPreviewTestBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_preview_test is invalid. Received: " + tag);
                    }
                    case 9: {
                        if ("layout/dialog_preview_0".equals(tag)) {
                            return new DialogPreviewBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_preview is invalid. Received: " + tag);
                    }
                    case 8: {
                        if ("layout/daily_check_in_0".equals(tag)) {
                            return new CheckInItemBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for daily_check_in is invalid. Received: " + tag);
                    }
                    case 7: {
                        if ("layout/continuous_check_in_sub_task_0".equals(tag)) {
                            return new TaskRowBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for continuous_check_in_sub_task is invalid. Received: " + tag);
                    }
                    case 6: {
                        if ("layout/continuous_check_in_fragment_0".equals(tag)) {
                            return new CoinsBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for continuous_check_in_fragment is invalid. Received: " + tag);
                    }
                    case 5: {
                        if ("layout/continuous_check_in_dialog_sub_task_small_0".equals(tag)) {
                            return new TaskItemBinding2(view);
                        }
                        throw new IllegalArgumentException("The tag for continuous_check_in_dialog_sub_task_small is invalid. Received: " + tag);
                    }
                    case 4: {
                        if ("layout/continuous_check_in_dialog_sub_task_large_0".equals(tag)) {
                            return new TaskItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException("The tag for continuous_check_in_dialog_sub_task_large is invalid. Received: " + tag);
                    }
                    case 3: {
                        if ("layout/continuous_check_in_0".equals(tag)) {
                            return new ContinuousCheckInBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for continuous_check_in is invalid. Received: " + tag);
                    }

                    case 2: {
                        if ("layout/coin_center_vip_task_0".equals(tag)) {
                            return new UnlockAllBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for coin_center_vip_task is invalid. Received: " + tag);
                    }
                    case 1: {
                        if ("layout/activity_coins_center_0".equals(tag)) {
                            return new ActivityCoinsCenterBinding(view);
                        }
                        throw new IllegalArgumentException("The tag for activity_coins_center is invalid. Received: " + tag);
                    }
                }
            }
            else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached for any layout not in layoutCodes, and also for an index with no case, such as
        // 11 or 19.
        return null;
    }

    /**
     * Returns the layout id of a "layout/<name>_0" root tag, or 0 for a tag of no layout here.
     */
    @Override
    public final int getLayoutId(final String tag) {
        // The "layout/" prefix and the "_0" suffix cannot overlap, so any tag passing this check
        // is at least 9 characters long and the substring below is always in range.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // Strips the 7-character "layout/" prefix and the "_0" suffix, so
            // "layout/theme_item_0" becomes "theme_item". It then reads that static int field of
            // R.layout by reflection; getInt takes null because the field is static.
            final int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists but belongs to a layout not registered in layoutCodes still
            // gives 0, which keeps this method consistent with getDataBinder.
            return DataBinderMapperImpl.layoutCodes.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            // An unknown name raises NoSuchFieldException, a subclass of
            // ReflectiveOperationException, and maps to 0 like any other unrecognized tag.
            return 0;
        }
    }

    /**
     * The layouts here bind no variables by BR id, so no id has a name.
     */
    @Override
    public final String convertBrIdToString(final int localId) {
        // Gives null for every id, so callers get no name even for id 0.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] array, final int n) {
        // Testing the length first keeps array[0] from being read on an empty array. For a
        // registered layout, the only outcome besides null is the exception when the first root
        // view has no tag, so no multi-root binding is built for any layout here.
        if (array.length != 0 && DataBinderMapperImpl.layoutCodes.get(n) > 0 && array[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

}
