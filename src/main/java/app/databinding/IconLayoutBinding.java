/*
 * Abstract data-binding base that holds an image view and its ConstraintLayout container. It
 * passes zero observable fields to the base class and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLayoutBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView iconView;

  public final ConstraintLayout container;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconLayoutBinding(View view, ImageView iconView, ConstraintLayout container) {
    super(null, view, 0);
    this.iconView = iconView;
    this.container = container;
  }
}
