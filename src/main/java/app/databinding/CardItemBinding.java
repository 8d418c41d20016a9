/*
 * Abstract data binding holder for an icon card row with a lock layer: besides the icon, checkbox
 * and convert views it keeps an unlock button and label, a loading spinner and a mask view. A
 * subclass such as ItemChangeIconNotVipTestBinding maps the layout by id and hands every view to
 * the constructor, which stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final CardView appIconCard;
    public final CardView changeIconCard;
    public final AppCompatImageView appIcon;
    public final AppCompatImageView changeIcon;
    public final AppCompatImageView convertIcon;
    public final AppCompatImageView iconEdit;
    public final ProgressBar loadingView;
    public final AppCompatCheckBox selectCheckBox;
    public final ConstraintLayout contentLayout;
    public final TextView installAllText;
    public final TextView unlockText;
    public final FrameLayout unlockButton;
    /**
     * ItemChangeIconNotVipTestBinding fills maskView with the bgView view and rootView with the
     * view whose id is mask, so match these fields by id, not by name.
     */
    public final View maskView;
    public final View rootView;

    public CardItemBinding(
            View _root,
            View maskView,
            FrameLayout unlockButton,
            AppCompatCheckBox selectCheckBox,
            CardView appIconCard,
            CardView changeIconCard,
            AppCompatImageView appIcon,
            AppCompatImageView changeIcon,
            AppCompatImageView convertIcon,
            AppCompatImageView iconEdit,
            ProgressBar loadingView, View rootView,
            ConstraintLayout contentLayout,
            TextView installAllText,
            TextView unlockText
    ) {
        // Zero observable local fields, so no data object is watched for changes.
        super(null, _root, 0);
        this.rootView = rootView;
        this.unlockButton = unlockButton;
        this.selectCheckBox = selectCheckBox;
        this.appIconCard = appIconCard;
        this.changeIconCard = changeIconCard;
        this.appIcon = appIcon;
        this.changeIcon = changeIcon;
        this.convertIcon = convertIcon;
        this.iconEdit = iconEdit;
        this.loadingView = loadingView;
        this.maskView = maskView;
        this.contentLayout = contentLayout;
        this.installAllText = installAllText;
        this.unlockText = unlockText;
    }

}
