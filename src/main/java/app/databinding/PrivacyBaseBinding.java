/*
 * Abstract data binding base for the privacy dialog. It holds the dialog's text views, two divider
 * views and a public view model that subclasses use in click callbacks.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.ui.privacy.PrivacyViewModel;

public abstract class PrivacyBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final TextView actionText;
   public final View divider;
   public final View dividerBottom;
   public final TextView contentText;
   public final TextView cancelText;
   public PrivacyViewModel viewModel;

   static {
      DEFAULT_VALUE = 0;
   }

   public PrivacyBaseBinding(View view, TextView contentText, View divider, TextView cancelText, TextView actionText, View dividerBottom) {
      // Passes no component and zero observable local fields, so no observable values are tracked.
      super(null, view, 0);
      this.contentText = contentText;
      this.divider = divider;
      this.cancelText = cancelText;
      this.actionText = actionText;
      this.dividerBottom = dividerBottom;
   }
}
