package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.t_2;

import com.valvobex.view.RatioImageView;

/**
 * Abstract binding base for an image tile with a placeholder, a frame and a label.
 */
public abstract class RatioImageBinding extends t_2 {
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
        // Passes 0 because this layout observes no local fields.
        super(view, 0, null);
        this.image = ratioImageView;
        this.placeholder = placeholder;
        this.frame = frame;
        this.label = label;
    }
}
