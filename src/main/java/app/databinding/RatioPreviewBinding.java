/*
 * Abstract data-binding holder that keeps four child views in final public fields and declares no
 * observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvobex.view.RatioImageView;

public abstract class RatioPreviewBinding extends androidx.databinding.ViewDataBinding {

    public static final int layoutId = 0;

    // frameLayout
    public final FrameLayout frameLayout;

    // ratioImage
    public final RatioImageView ratioImage;

    // imageView
    public final ImageView imageView;

    // textView
    public final TextView textView;


    public RatioPreviewBinding(
            View view,
            RatioImageView coverView,
            ImageView imgLeftTag,
            FrameLayout imgRightTag,
            TextView tvCoin
    ) {
        super(null, view, 0);

        // Parameters map to fields as coverView to ratioImage, imgLeftTag to imageView,
        // imgRightTag to frameLayout and tvCoin to textView.
        this.ratioImage = coverView;
        this.imageView = imgLeftTag;
        this.frameLayout = imgRightTag;
        this.textView = tvCoin;
    }
}
