package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Icon and label item whose subclass binds no variables; the views are set directly by callers.
 */
public abstract class IconLabelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView iconView;

  public final TextView labelView;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconLabelBinding(View view, ImageView iconView, TextView labelView) {
    super(view, 0, null);
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
