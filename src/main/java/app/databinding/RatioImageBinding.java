/*
 * Base data binding for a my-wallpaper list item: a ratio image, a placeholder icon, a frame and a
 * label, also exposed through getters under the list's names. inflate creates the item layout and
 * returns an ItemMyWallpaperBinding built on it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioImageView;

public abstract class RatioImageBinding extends ViewDataBinding {
    public static final int ZERO;

    public final RatioImageView image;

    public final FrameLayout frame;

    public final TextView label;

    public final ImageView placeholder;

    static {
        ZERO = 0;
    }

    public RatioImageBinding(View view, RatioImageView ratioImageView,
                                ImageView placeholder,FrameLayout frame,TextView label) {
        super(null, view, 0);
        this.image = ratioImageView;
        this.placeholder = placeholder;
        this.frame = frame;
        this.label = label;
    }

    /** The views under the names the my-wallpapers list uses. */
    public final RatioImageView getThumbImage() {
        // Each getter returns the same view as a field: thumb is image, type is placeholder, value
        // layout is frame and value text is label.
        return image;
    }

    public final ImageView getTypeImage() {
        return placeholder;
    }

    public final FrameLayout getValueLayout() {
        return frame;
    }

    public final TextView getValueText() {
        return label;
    }

    public static RatioImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so it is added below only when asked. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_my_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemMyWallpaperBinding(root);
    }
}
