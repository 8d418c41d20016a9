package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.ui.feed.FeedViewModel;

/**
 * Base data binding for a feed with a title and a RecyclerView.
 */
public abstract class FeedBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public FeedViewModel viewModel;
   public final RecyclerView mRecyclerView;
   public final TextView mTitleText;

   static {
      DEFAULT_VALUE = 0;
   }

   public FeedBaseBinding(View view, TextView titleText, RecyclerView recyclerView) {
      // Reserves 3 observable slots for subclasses.
      super(view, 3, null);
      this.mTitleText = titleText;
      this.mRecyclerView = recyclerView;
   }
}
