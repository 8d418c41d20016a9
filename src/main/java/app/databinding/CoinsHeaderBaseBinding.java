/*
 * Abstract data binding base for a coins header, holding its entry layout, title and count views
 * plus a view model. Setting the model schedules a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

public abstract class CoinsHeaderBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final FrameLayout mEntryLayout;
   public final TextView mCountText;
   public final TextView mTitleText;
   protected CoinsCenterViewModel viewModel;

   static {
      DEFAULT_VALUE = 0;
   }

   public CoinsHeaderBaseBinding(View view, FrameLayout entryLayout, TextView titleText, TextView countText) {
      // Reserves one observable local field for subclasses to register.
      super((Object) null, view, 1);
      this.mTitleText = titleText;
      this.mCountText = countText;
      this.mEntryLayout = entryLayout;
   }

    public CoinsCenterViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(CoinsCenterViewModel value) {
        // invalidateAll sets the subclass's full-rebind flags and requests a rebind, so the views
        // refresh on a later pass rather than during this call.
        viewModel = value;
        invalidateAll();
    }
}
