package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the mystery gift card binding (layout wallpaper_item_mystery), with its views under the
 * names the feed's mystery cell reads: the verify button (btnMysteryVerify) as tvSubLabel, the gift
 * image (ivMysteryGift) as ivIcon and the title (tvMysteryTitle) as btnLike.
 */
public abstract class MysteryGiftBindingBase extends ViewDataBinding {
    public final AppCompatTextView tvSubLabel;
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView btnLike;

    public MysteryGiftBindingBase(View root, AppCompatTextView tvSubLabel, AppCompatImageView ivIcon,
            AppCompatTextView btnLike) {
        super(null, root, 0);
        this.tvSubLabel = tvSubLabel;
        this.ivIcon = ivIcon;
        this.btnLike = btnLike;
    }
}
