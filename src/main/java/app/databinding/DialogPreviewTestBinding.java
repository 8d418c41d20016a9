/*
 * Abstract data binding holder with the same nine preview-dialog views as DialogPreviewBinding,
 * filled by DialogPreviewTestBinding2; the constructor only stores each view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.valvobex.view.RatioImageView;

public abstract class DialogPreviewTestBinding extends ViewDataBinding {

    public final CardView adFrameCard;
    public final FrameLayout adLayout;
    public final View bgView;
    public final AppCompatImageView applyIcon;
    public final AppCompatImageView closeIcon;
    public final RatioImageView phoneImage;
    public final RatioImageView previewImage;
    public final View spaceIcon;
    public final TextView adLoadingText;

    public DialogPreviewTestBinding(View view, CardView adFrameCard, FrameLayout adLayout, View bgView, AppCompatImageView applyIcon, AppCompatImageView closeIcon, RatioImageView phoneImage, RatioImageView previewImage, View spaceIcon, TextView adLoadingText) {
        // Null binding component and zero observable local fields; view becomes the binding root.
        super(null, view, 0);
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
