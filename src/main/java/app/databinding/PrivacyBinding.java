package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.privacy.PrivacyViewModel;

import callback.CallbackListener;
import callback.ClickCallback;

/**
 * Data binding for the privacy dialog. Cancel and accept report the consent result to
 * PrivacyViewModel.
 */
public final class PrivacyBinding extends PrivacyBaseBinding implements ClickCallback {
   public static final SparseIntArray viewsWithIds;
   public final CallbackListener cancelClick;
   public final CallbackListener actionClick;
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
      // 8 slots, because the highest index in viewsWithIds is 7.
      this(view, ViewDataBinding.mapBindings(view, 8, viewsWithIds));
   }

   private PrivacyBinding(View view, Object[] bindings) {
      // bindings[1] and bindings[2] are the tagged cancel and action texts. bindings[3] is the
      // touch view passed in as dividerBottom.
      super(view, (TextView)bindings[6], (View)bindings[5], (TextView)bindings[1], (TextView)bindings[2], (View)bindings[3]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.cancelText.setTag((Object)null);
      this.actionText.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.cancelClick = new CallbackListener(this, 1);
      // Listener id 1 is cancel and id 2 is accept, and onClick maps them to false and true.
      this.actionClick = new CallbackListener(this, 2);
      synchronized(this) {
         // Bit 1 marks the initial bind, which attaches both listeners once.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void onClick(int id, View view) {
      PrivacyViewModel viewModel;
      // Any other id does nothing, and a missing view model drops the click.
      if (id != 1) {
         if (id == 2) {
            viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.onConsentResult(true);
            }
         }
      } else {
         viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.onConsentResult(false);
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
   public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
