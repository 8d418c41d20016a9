/*
 * Abstract data binding base for the new-user reward dialog. It holds the dialog's views and a
 * view model that subclasses read when a view is clicked, and each subclass fills the view fields
 * from its own slot array.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import com.valvobex.wallpaper.ui.coins.CoinsViewModel2;

public abstract class CoinsBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   /**
    * Public and unassigned here, so it stays null until a caller sets it; the shown subclass then
    * ignores clicks.
    */
   public CoinsViewModel2 viewModel;
   public final FrameLayout mEntryLayout;
   public final TextView mTitleText;
   public final TextView mCounterText;
   public final TextView mCountText;
   public final View mMaskView;
   public final TextView mContentText;
   /** The view that fades out before the dialog closes. */
   public final View animView;

   static {
      DEFAULT_VALUE = 0;
   }

   public CoinsBaseBinding(View view, TextView titleText, TextView counterText, TextView countText, FrameLayout entryLayout, View maskView, TextView contentText) {
      // Passes no component and zero observable local fields, so no observable values are tracked
      // for this binding.
      super(null, view, 0);
      this.mContentText = contentText;
      // The fading view is the whole root view passed in, not one of its children.
      this.animView = view;
      this.mTitleText = titleText;
      this.mCounterText = counterText;
      this.mCountText = countText;
      this.mEntryLayout = entryLayout;
      this.mMaskView = maskView;
   }

   /** Inflates the new-user reward dialog's layout; the root mapper gives its binding. */
   public static CoinsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return DataBindingUtil.inflate(inflater, R.layout.new_user_reward_dialog_fragment, parent, attachToParent);
   }
}
