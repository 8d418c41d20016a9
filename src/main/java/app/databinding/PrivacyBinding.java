/*
 * Concrete privacy dialog binding that turns two taps into a choice: the cancel text reports false
 * and the action text reports true to the view model. The constructor maps the views into an
 * eight-slot array, clears their binding tags, creates both listeners and marks bit value 2.
 * executeBindings attaches the listeners when that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.privacy.PrivacyViewModel;

import com.valvobex.wallpaper.generated.callback.OnClickListener;

public final class PrivacyBinding extends PrivacyBaseBinding implements OnClickListener.Listener {
   /**
    * Slots 3 to 7 are found by id; slots 0 to 2 are filled from the layout's binding tags.
    */
   public static final SparseIntArray viewsWithIds;
   public final OnClickListener cancelClick;
   public final OnClickListener actionClick;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.touchView, 3);
      viewsWithIds.put(R.id.logoIV, 4);
      viewsWithIds.put(R.id.divider, 5);
      viewsWithIds.put(R.id.contentTV, 6);
      viewsWithIds.put(R.id.spacer, 7);
   }

   public PrivacyBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewsWithIds));
   }

   private PrivacyBinding(View view, Object[] bindings) {
      // Slots are passed by position: contentText gets slot 6 (contentTV), divider slot 5
      // (divider), cancelText slot 1, actionText slot 2 and dividerBottom slot 3 (touchView).
      super(view, (TextView)bindings[6], (View)bindings[5], (TextView)bindings[1], (TextView)bindings[2], (View)bindings[3]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.cancelText.setTag((Object)null);
      this.actionText.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      // Ids 1 and 2 select the branch taken in _internalCallbackOnClick.
      this.cancelClick = new OnClickListener(this, 1);
      this.actionClick = new OnClickListener(this, 2);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id, View view) {
      PrivacyViewModel viewModel;
      if (id != 1) {
         if (id == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onPrivacyChoice(true);
            }
         }
      } else {
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.onPrivacyChoice(false);
         }
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      // Taking and clearing the flags under the lock means bits set during the bind are kept for
      // the next pass.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((flags & 2L) != 0L) {
         this.cancelText.setOnClickListener(this.cancelClick);
         this.actionText.setOnClickListener(this.actionClick);
      }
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
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Storing 2 is enough because the listeners are this binding's only work; they are
         // attached again on the next pass.
         this.dirtyFlags = 2L;
      }
      this.requestRebind();
   }

   /** The view model is set through the field, so no variable is bound by id. */
   @Override
   public final boolean setVariable(int variableId, Object value) {
      return false;
   }
}
