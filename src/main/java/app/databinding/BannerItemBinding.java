/*
 * Abstract data binding holder for a banner-style icon row: a subclass maps the inflated layout
 * and passes each view to the constructor, which only stores them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerItemBinding extends ViewDataBinding {

    /**
     * Separate from the binding root that ViewDataBinding keeps; ItemChangeIconBinding passes its
     * bgView view here.
     */
    public final View rootView;
    public final CardView cardChangeIcon;
    public final AppCompatImageView changeIcon;
    public final AppCompatImageView convertIcon;
    public final AppCompatImageView iconEdit;
    public final AppCompatCheckBox selectCheckBox;
    public final TextView installAllText;

    public BannerItemBinding(
            View _root,
            View rootView,
            AppCompatCheckBox selectCheckBox,
            CardView cardChangeIcon,
            AppCompatImageView changeIcon,
            AppCompatImageView convertIcon,
            AppCompatImageView iconEdit,
            TextView installAllText
    ) {
        // No binding component and zero observable local fields, so there is nothing for the
        // binding to watch.
        super(null, _root, 0);
        this.rootView = rootView;
        this.selectCheckBox = selectCheckBox;
        this.cardChangeIcon = cardChangeIcon;
        this.changeIcon = changeIcon;
        this.convertIcon = convertIcon;
        this.iconEdit = iconEdit;
        this.installAllText = installAllText;
    }

}
