/*
 * Abstract data binding holder for the wallpaper preview dialog: a close and an apply icon, phone
 * and preview images, a background and a spacer view, and an ad area made of a card, a frame and a
 * loading label. DialogPreviewBinding2 maps the layout and passes the views in, and this
 * constructor only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.valvobex.view.RatioImageView;

public abstract class DialogPreviewBinding extends ViewDataBinding {

    public final CardView adFrameCard;
    public final FrameLayout adLayout;
    public final View bgView;
    public final AppCompatImageView applyIcon;
    public final AppCompatImageView closeIcon;
    public final RatioImageView phoneImage;
    public final RatioImageView previewImage;
    public final View spaceIcon;
    public final TextView adLoadingText;

    public DialogPreviewBinding(
            View _root,
            CardView adFrameCard,
            FrameLayout adLayout,
            View bgView,
            AppCompatImageView applyIcon,
            AppCompatImageView closeIcon,
            RatioImageView phoneImage,
            RatioImageView previewImage,
            View spaceIcon,
            TextView adLoadingText
    ) {
        // Zero observable local fields, so no data object is watched.
        super(null, _root, 0);
        this.adFrameCard = adFrameCard;
        this.adLayout = adLayout;
        this.bgView = bgView;
        this.applyIcon = applyIcon;
        this.closeIcon = closeIcon;
        this.phoneImage = phoneImage;
        this.previewImage = previewImage;
        this.spaceIcon = spaceIcon;
        this.adLoadingText = adLoadingText;
    }

}
