/*
 * Concrete binding for the reward dialog that wires one click handler: tapping the count text
 * calls claim on the view model. The constructor resolves the views into a ten-slot array, clears
 * their binding tags, marks bit value 2 and requests a rebind. executeBindings attaches the
 * listener when it sees that bit, and later passes with no dirty bits do nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.coins.CoinsViewModel2;

import com.valvobex.wallpaper.generated.callback.OnClickListener;

public final class CoinsEntryBinding extends CoinsBaseBinding implements OnClickListener.Listener {
   /**
    * Maps view ids to slot indices in the array that mapBindings fills. Slots 0 and 1 are absent
    * here and are filled from the views the layout tags for binding.
    */
   public static final SparseIntArray viewsWithIds;
   public final OnClickListener countTextClick;
   /**
    * Starts at -1 until the constructor stores 2; from then on it holds only 2, which requests
    * attaching the listener, or 0.
    */
   public long dirtyFlags;
   public final FrameLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.maskIV, 2);
      viewsWithIds.put(R.id.boxIV, 3);
      viewsWithIds.put(R.id.titleTV, 4);
      viewsWithIds.put(R.id.contentTV, 5);
      viewsWithIds.put(R.id.countTV, 6);
      viewsWithIds.put(R.id.fakeCoinsEntryLayout, 7);
      viewsWithIds.put(R.id.coinsBalanceTV, 8);
      viewsWithIds.put(R.id.coinIV, 9);
   }

   public CoinsEntryBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 10, null, viewsWithIds));
   }

   private CoinsEntryBinding(View view, Object[] bindings) {
      // Slots are passed by position: the title text gets slot 8 (coinsBalanceTV), the counter
      // text slot 6 (countTV), the count text slot 1, the entry layout slot 7
      // (fakeCoinsEntryLayout), the mask slot 2 and the content text slot 5.
      super(view, (TextView)bindings[8], (TextView)bindings[6], (TextView)bindings[1], (FrameLayout)bindings[7], (View)bindings[2], (TextView)bindings[5]);
      this.dirtyFlags = -1L;
      this.mCountText.setTag((Object)null);
      FrameLayout rootLayout = (FrameLayout)bindings[0];
      this.rootLayout = rootLayout;
      rootLayout.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      this.countTextClick = new OnClickListener(this, 1);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final void _internalCallbackOnClick(int id, View view) {
      CoinsViewModel2 viewModel = this.viewModel;
      if (viewModel != null) {
         viewModel.claim();
      }

   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         // Taking and clearing the flags under the lock means a change arriving during the bind
         // sets fresh bits for the next pass.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      if ((flags & 2L) != 0L) {
         this.mCountText.setOnClickListener(this.countTextClick);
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
