/*
 * Abstract data binding base for the wallpapers_fragment layout, exposing its title text and
 * recycler view. inflate returns whichever binding subclass the data binding library maps to that
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.feed.FeedViewModel;

public abstract class FeedBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public FeedViewModel viewModel;
   public final RecyclerView mRecyclerView;
   public final TextView mTitleText;

   static {
      DEFAULT_VALUE = 0;
   }

   public FeedBaseBinding(View view, TextView titleText, RecyclerView recyclerView) {
      // Reserves three observable local fields for subclasses.
      super(null, view, 3);
      this.mTitleText = titleText;
      this.mRecyclerView = recyclerView;
   }

   public RecyclerView getWallpapersRecyclerView() {
      return mRecyclerView;
   }

   public static FeedBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      // Attaching follows attachToRoot, as it does in LayoutInflater.
      return ViewDataBinding.inflateInternal(inflater, R.layout.wallpapers_fragment, root, attachToRoot, null);
   }
}
