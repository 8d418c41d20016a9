/*
 * Abstract data-binding base for a section header with one title text view. mSectionItem holds the
 * bound item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.data.model.SectionItem;

public abstract class SectionTitleBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView titleView;

  /**
   * Writing this field directly skips the dirty-bit update that setSectionItem performs.
   */
  public SectionItem mSectionItem;

  static {
    DEFAULT_VALUE = 0;
  }

  public SectionTitleBinding(View view, TextView titleView) {
    super(null, view, 0);
    this.titleView = titleView;
  }
}
