package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a section title row with a "more" label and icon.
 */
public abstract class ThemeTitleBaseBinding extends ViewDataBinding {

    public final ImageView moreIcon;
    public final TextView moreText;
    public final TextView themeTitle;

    /**
     * The icon comes first, then the title, then the more text, which differs from field order.
     */
    public ThemeTitleBaseBinding(View view, ImageView moreIcon, TextView themeTitle, TextView moreText) {
        super(view, 0, null);
        this.moreIcon = moreIcon;
        this.themeTitle = themeTitle;
        this.moreText = moreText;
    }

}
