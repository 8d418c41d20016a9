/*
 * Maps a layout id and its inflated root view to that layout's data binding class. LAYOUT_CODES
 * turns the layout id into a small code, and the code picks the binding. The view's tag must then
 * match the one expected tag, or the call throws. getLayoutId runs the other way, from a tag to a
 * layout id through TAG_TO_LAYOUT, and convertBrIdToString turns a variable id into its name. The
 * three maps are filled once in the static block and are only read afterwards.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;

import java.util.HashMap;

/**
 * Hands out the data bindings of this package for their layouts. The layout names that the
 * app.databinding set also claims are answered only when the caller inflates or binds through a
 * binding of this package, which passes {@link WallpaperBindingComponent}; other callers are
 * left to the app.databinding mapper. The bindings of the navigation-graph version's coins center,
 * feed grid and detail pager, whose screens are not built, are not handed out.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a code from 1 to 14 that selects the switch case. SparseIntArray returns 0
   * for an id it does not hold, and getDataBinder treats 0 as a layout it does not answer.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(14);

  /**
   * Holds the layouts whose binding is handed out only with WallpaperBindingComponent. get returns
   * false for any other id, so the nine other coded layouts are answered for any component.
   */
  private static final SparseBooleanArray SHARED_LAYOUTS = new SparseBooleanArray();

  /**
   * Maps a root tag to its layout id, the reverse lookup used by getLayoutId; every tag here ends
   * in _0.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  /**
   * Variable names indexed by local id: index 0 is _all, index 3 is viewModel and index 4 is
   * viewmodel, so two entries differ only in case.
   */
  private static final String[] BR_NAMES = {"_all", "item", "task", "viewModel", "viewmodel", "wallpaper"};

  static {
    LAYOUT_CODES.put(R.layout.continuous_check_in_sub_task, 1);
    LAYOUT_CODES.put(R.layout.drawer_fragment, 2);
    LAYOUT_CODES.put(R.layout.instructions_fragment, 3);
    LAYOUT_CODES.put(R.layout.main_fragment, 4);
    LAYOUT_CODES.put(R.layout.new_user_reward_dialog_fragment, 5);
    LAYOUT_CODES.put(R.layout.privacy_dialog, 6);
    LAYOUT_CODES.put(R.layout.rate_us_fragment, 7);
    LAYOUT_CODES.put(R.layout.section_title_item, 8);
    LAYOUT_CODES.put(R.layout.splash_fragment, 9);
    LAYOUT_CODES.put(R.layout.wallpaper_dialog_fragment, 10);
    LAYOUT_CODES.put(R.layout.wallpaper_history_fragment, 11);
    LAYOUT_CODES.put(R.layout.wallpaper_history_item, 12);
    LAYOUT_CODES.put(R.layout.wallpaper_set_as_fragment, 13);
    LAYOUT_CODES.put(R.layout.wallpaper_upload_fragment, 14);
    SHARED_LAYOUTS.put(R.layout.continuous_check_in_sub_task, true);
    SHARED_LAYOUTS.put(R.layout.main_fragment, true);
    SHARED_LAYOUTS.put(R.layout.new_user_reward_dialog_fragment, true);
    SHARED_LAYOUTS.put(R.layout.privacy_dialog, true);
    SHARED_LAYOUTS.put(R.layout.section_title_item, true);
    TAG_TO_LAYOUT.put("layout/continuous_check_in_sub_task_0", R.layout.continuous_check_in_sub_task);
    TAG_TO_LAYOUT.put("layout/drawer_fragment_0", R.layout.drawer_fragment);
    TAG_TO_LAYOUT.put("layout/instructions_fragment_0", R.layout.instructions_fragment);
    TAG_TO_LAYOUT.put("layout/main_fragment_0", R.layout.main_fragment);
    TAG_TO_LAYOUT.put("layout/new_user_reward_dialog_fragment_0", R.layout.new_user_reward_dialog_fragment);
    TAG_TO_LAYOUT.put("layout/privacy_dialog_0", R.layout.privacy_dialog);
    TAG_TO_LAYOUT.put("layout/rate_us_fragment_0", R.layout.rate_us_fragment);
    TAG_TO_LAYOUT.put("layout/section_title_item_0", R.layout.section_title_item);
    TAG_TO_LAYOUT.put("layout/splash_fragment_0", R.layout.splash_fragment);
    TAG_TO_LAYOUT.put("layout/wallpaper_dialog_fragment_0", R.layout.wallpaper_dialog_fragment);
    TAG_TO_LAYOUT.put("layout/wallpaper_history_fragment_0", R.layout.wallpaper_history_fragment);
    TAG_TO_LAYOUT.put("layout/wallpaper_history_item_0", R.layout.wallpaper_history_item);
    TAG_TO_LAYOUT.put("layout/wallpaper_set_as_fragment_0", R.layout.wallpaper_set_as_fragment);
    TAG_TO_LAYOUT.put("layout/wallpaper_upload_fragment_0", R.layout.wallpaper_upload_fragment);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: main_fragment gives code 4 and is shared. With a null or any other component the
    // method returns null, and with WallpaperBindingComponent it goes on to the tag check.
    // drawer_fragment gives code 2, is not shared, and goes on whatever the component.
    int code = LAYOUT_CODES.get(layoutId);
    if (code <= 0 || (SHARED_LAYOUTS.get(layoutId) && !(component instanceof WallpaperBindingComponent))) {
      return null;
    }
    // A known layout whose root has no tag is an error rather than a null result.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts only the exact _0 tag of its layout. A view from another layout passed
    // with this id fails with IllegalArgumentException, naming the tag it received. Every code
    // from 1 to 14 either returns or throws inside the switch.
    switch (code) {
      case 1:
        if ("layout/continuous_check_in_sub_task_0".equals(tag)) {
          return new ContinuousCheckInSubTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for continuous_check_in_sub_task is invalid. Received: " + tag);
      case 2:
        if ("layout/drawer_fragment_0".equals(tag)) {
          return new DrawerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_fragment is invalid. Received: " + tag);
      case 3:
        if ("layout/instructions_fragment_0".equals(tag)) {
          return new InstructionsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for instructions_fragment is invalid. Received: " + tag);
      case 4:
        if ("layout/main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
      case 5:
        if ("layout/new_user_reward_dialog_fragment_0".equals(tag)) {
          return new NewUserRewardDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_user_reward_dialog_fragment is invalid. Received: " + tag);
      case 6:
        if ("layout/privacy_dialog_0".equals(tag)) {
          return new PrivacyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for privacy_dialog is invalid. Received: " + tag);
      case 7:
        if ("layout/rate_us_fragment_0".equals(tag)) {
          return new RateUsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_us_fragment is invalid. Received: " + tag);
      case 8:
        if ("layout/section_title_item_0".equals(tag)) {
          return new SectionTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for section_title_item is invalid. Received: " + tag);
      case 9:
        if ("layout/splash_fragment_0".equals(tag)) {
          return new SplashFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_fragment is invalid. Received: " + tag);
      case 10:
        if ("layout/wallpaper_dialog_fragment_0".equals(tag)) {
          return new WallpaperDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_dialog_fragment is invalid. Received: " + tag);
      case 11:
        if ("layout/wallpaper_history_fragment_0".equals(tag)) {
          return new WallpaperHistoryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_history_fragment is invalid. Received: " + tag);
      case 12:
        if ("layout/wallpaper_history_item_0".equals(tag)) {
          return new WallpaperHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_history_item is invalid. Received: " + tag);
      case 13:
        if ("layout/wallpaper_set_as_fragment_0".equals(tag)) {
          return new WallpaperSetAsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_set_as_fragment is invalid. Received: " + tag);
      case 14:
        if ("layout/wallpaper_upload_fragment_0".equals(tag)) {
          return new WallpaperUploadFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wallpaper_upload_fragment is invalid. Received: " + tag);
    }
    // Reached only for a code that has no case in the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this overload always returns null. It
    // still throws when the first view of a known layout has no tag; an empty array skips that
    // check.
    if (views.length != 0 && LAYOUT_CODES.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: layout/splash_fragment_0 gives R.layout.splash_fragment. A null tag, or one not in
    // the map such as a _1 variant, gives 0.
    Integer layoutId = tag == null ? null : TAG_TO_LAYOUT.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 5 give null instead of an ArrayIndexOutOfBoundsException; for example, 5
    // gives wallpaper and 6 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
