/*
 * Abstract data-binding base that keeps three views of the mystery gift card as final fields for
 * subclasses and callers to use.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of the mystery gift card (layout wallpaper_item_mystery): the verify button,
 * the gift image and the title.
 */
public abstract class MysteryGiftBindingBase extends ViewDataBinding {

    public static final int layoutId = 0;

    // title
    public final AppCompatTextView tvSubLabel;

    // icon
    public final AppCompatImageView ivIcon;

    // subTitle
    public final AppCompatTextView btnLike;


    /**
     * Parameter names differ from fields; tvLastPlayTime fills btnLike and imgCover fills
     * ivIcon.
     */
    public MysteryGiftBindingBase(
            View view,
            AppCompatTextView tvTitle,
            AppCompatImageView imgCover,
            AppCompatTextView tvLastPlayTime
    ) {
        // Passes no binding component and zero local observable fields, so this base registers
        // nothing to observe; subclasses supply any binding logic.
        super(null, view, 0);

        this.tvSubLabel = tvTitle;
        this.ivIcon = imgCover;
        this.btnLike = tvLastPlayTime;
    }
}
