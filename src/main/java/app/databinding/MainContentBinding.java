/*
 * Concrete data binding for the main screen's top bar, tabs and pager. Four click listeners route
 * taps to the view model's events, and three LiveData booleans set the visibility of the top bar,
 * the action text and the menu icon. dirtyFlags ties these together: onFieldChange ORs in one bit
 * per LiveData change, invalidateAll stores the full-rebind bit, and executeBindings takes and
 * clears the flags, re-registers the observers and updates only the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.google.android.material.tabs.TabLayout;
import com.valvobex.view.SafeViewPager;
import com.valvobex.wallpaper.ObjectHolder;
import com.valvobex.wallpaper.ui.main.MainViewModel;

import com.valvobex.wallpaper.generated.callback.OnClickListener;

import kotlin.Unit;

public final class MainContentBinding extends MainTabsBinding implements OnClickListener.Listener {
   /**
    * Slot indices for views found by id. Slots 0 to 5 are not listed and are filled from the
    * layout's binding tags.
    */
   public static final SparseIntArray viewsWithIds;
   public final OnClickListener actionTextClick;
   public final OnClickListener homeIconClick;
   public final OnClickListener searchIconClick;
   public final OnClickListener menuIconClick;
   /**
    * Starts at -1, with every bit set, until the constructor stores 16. After that onFieldChange
    * ORs in single bits and executeBindings clears the field.
    */
   public long dirtyFlags;
   public final TextView actionText;
   public final LinearLayout topBarLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.fakeStatusBar, 6);
      viewsWithIds.put(R.id.fakeToolbar, 7);
      viewsWithIds.put(R.id.tabLayout, 8);
      viewsWithIds.put(R.id.pager, 9);
      viewsWithIds.put(R.id.adLayout, 10);
   }

   public MainContentBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewsWithIds));
   }

   private MainContentBinding(View view, Object[] bindings) {
      // Slots 10 (adLayout), 7 (fakeToolbar), 9 (pager) and 8 (tabLayout) go to the parent's
      // constructor, together with the image views in slots 4, 3 and 5.
      super(view, (FrameLayout)bindings[10], (View)bindings[7], (AppCompatImageView)bindings[4], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[5], (SafeViewPager)bindings[9], (TabLayout)bindings[8]);
      this.dirtyFlags = -1L;
      this.homeIcon.setTag((Object)null);
      this.searchIcon.setTag((Object)null);
      this.menuIcon.setTag((Object)null);
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      TextView actionText = (TextView)bindings[1];
      this.actionText = actionText;
      actionText.setTag((Object)null);
      LinearLayout topBarLayout = (LinearLayout)bindings[2];
      this.topBarLayout = topBarLayout;
      topBarLayout.setTag((Object)null);
      // Stores this binding on the root view under the dataBinding tag, so the library can look it
      // up from the view.
      view.setTag(R.id.dataBinding, this);
      // Listener ids match the branches of _internalCallbackOnClick: 1 for the action text, 2 for
      // search, 3 for home and 4 for menu.
      this.menuIconClick = new OnClickListener(this, 4);
      this.searchIconClick = new OnClickListener(this, 2);
      this.homeIconClick = new OnClickListener(this, 3);
      this.actionTextClick = new OnClickListener(this, 1);
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id, View view) {
      MainViewModel viewModel;
      if (id != 1) {
         if (id != 2) {
            if (id != 3) {
               if (id == 4) {
                  viewModel = this.viewModel;
                  if (viewModel != null) {
                     viewModel.tabEvent.setValue(new ObjectHolder(1));
                  }
               }
            } else {
               viewModel = this.viewModel;
               if (viewModel != null) {
                  viewModel.tabEvent.setValue(new ObjectHolder(0));
               }
            }
         } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.tabEvent.setValue(new ObjectHolder(2));
            }
         }
      } else {
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.homeEvent.setValue(new ObjectHolder(Unit.INSTANCE));
         }
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // With a null view model every LiveData is null, and safeUnbox turns null into false. Each
      // affected view then gets 8 (View.GONE) rather than 0 (View.VISIBLE).
      MainViewModel viewModel = this.viewModel;
      int topBarVisibility;
      int actionTextVisibility;
      int menuVisibility;
      // Bits 0-2 follow the observed LiveData values, bit 4 marks the initial bind.
      if ((0x1fL & flags) != 0L) {
         // Mask 0x19 is 1|8|16. For example, flags 1 from a topBarVisible change give 0x19&1 = 1
         // here, while 0x1a&1 and 0x1c&1 are 0, so only topBarLayout is updated.
         long topBarChanged = flags & 0x19L;
         if (topBarChanged != 0L) {
            LiveData topBarVisible;
            if (viewModel != null) {
               topBarVisible = viewModel.topBarVisible;
            } else {
               topBarVisible = null;
            }

            // Registering on every pass keeps the observer on whichever LiveData the current model
            // holds, and removes it when that LiveData is null.
            this.updateLiveDataRegistration(0, topBarVisible);
            boolean visible = ViewDataBinding.safeUnbox(topBarVisible != null ? (Boolean)topBarVisible.getValue() : null);
            if (topBarChanged != 0L) {
               flags |= visible ? 256L : 128L;
            }

            if (!visible) {
               topBarVisibility = 8;
            } else {
               topBarVisibility = 0;
            }
         } else {
            topBarVisibility = 0;
         }

         // Mask 0x1a is 2|8|16, covering the action text.
         long actionTextChanged = flags & 0x1aL;
         if (actionTextChanged != 0L) {
            LiveData actionTextVisible;
            if (viewModel != null) {
               actionTextVisible = viewModel.actionTextVisible;
            } else {
               actionTextVisible = null;
            }

            this.updateLiveDataRegistration(1, actionTextVisible);
            boolean visible = ViewDataBinding.safeUnbox(actionTextVisible != null ? (Boolean)actionTextVisible.getValue() : null);
            if (actionTextChanged != 0L) {
               flags |= visible ? 1024L : 512L;
            }

            if (!visible) {
               actionTextVisibility = 8;
            } else {
               actionTextVisibility = 0;
            }
         } else {
            actionTextVisibility = 0;
         }

         // Mask 0x1c is 4|8|16, covering the menu icon.
         long menuChanged = flags & 0x1cL;
         if (menuChanged != 0L) {
            LiveData menuVisible;
            if (viewModel != null) {
               menuVisible = viewModel.menuVisible;
            } else {
               menuVisible = null;
            }

            this.updateLiveDataRegistration(2, menuVisible);
            boolean visible = ViewDataBinding.safeUnbox(menuVisible != null ? (Boolean)menuVisible.getValue() : null);
            if (menuChanged != 0L) {
               flags |= visible ? 64L : 32L;
            }

            menuVisibility = visible ? 0 : 8;
         } else {
            menuVisibility = 0;
         }
      } else {
         // These defaults are never applied, because each setVisibility below is guarded by the
         // same masks that were all zero.
         topBarVisibility = 0;
         actionTextVisibility = 0;
         menuVisibility = 0;
      }

      // Listeners are attached only when bit 16 is set, as it is after the constructor or
      // invalidateAll.
      if ((0x10L & flags) != 0L) {
         this.homeIcon.setOnClickListener(this.homeIconClick);
         this.searchIcon.setOnClickListener(this.searchIconClick);
         this.menuIcon.setOnClickListener(this.menuIconClick);
         this.actionText.setOnClickListener(this.actionTextClick);
      }

      if ((0x1cL & flags) != 0L) {
         this.menuIcon.setVisibility(menuVisibility);
      }

      if ((0x1aL & flags) != 0L) {
         this.actionText.setVisibility(actionTextVisibility);
      }

      if ((flags & 0x19L) != 0L) {
         this.topBarLayout.setVisibility(topBarVisibility);
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Storing 16 drops any pending bits. Because 16 lies inside all three masks, the next
         // pass still recomputes every visibility and reattaches the listeners.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning true makes the library schedule a rebind. A bit is set only for fieldId 0, the
      // id the library passes for a LiveData change: local field 0 sets 1, field 1 sets 2 and
      // field 2 sets 4.
      switch(localFieldId) {
      case 0:
         boolean changed = false;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }
         return changed;
      case 1:
         return this.onChangeStateLiveDataTwo(fieldId);
      case 2:
         return this.onChangeStateLiveDataFour(fieldId);
      default:
         return false;
      }
   }

   public final boolean onChangeStateLiveDataFour(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean onChangeStateLiveDataTwo(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }
}
