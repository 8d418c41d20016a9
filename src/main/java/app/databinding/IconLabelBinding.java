/*
 * Abstract data-binding base for a list row that shows an icon image and a text label. Its inflate
 * factory builds the item_app_list layout and hands the root to the concrete implementation, which
 * finds the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public abstract class IconLabelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView iconView;

  public final TextView labelView;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconLabelBinding(View view, ImageView iconView, TextView labelView) {
    super(null, view, 0);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that the new root, not the parent, is returned.
    // It is added to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new IconLabelBindingImpl(root);
  }
}
