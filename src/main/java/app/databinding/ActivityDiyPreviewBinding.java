/*
 * Inflates activity_diy_preview without a parent and hands each child view, looked up by id, to a
 * private constructor, so inflate is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioFrameLayout;
import com.valvobex.wallpaper.ui.diy.views.DiyPreviewLayout;

/** View binding of layout/activity_diy_preview: the DIY preview with its save and apply buttons. */
public final class ActivityDiyPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout adLayout;
    public final DiyPreviewLayout diyPreview;
    public final RatioFrameLayout flDiyPhone;
    public final ImageView ivBack;
    public final TextView tvApply;
    public final TextView tvNegative;
    public final TextView tvPositive;

    /**
     * Stores the views as given; none is checked, so an id absent from the layout leaves its field
     * null.
     */
    private ActivityDiyPreviewBinding(ConstraintLayout rootView, FrameLayout adLayout, DiyPreviewLayout diyPreview,
            RatioFrameLayout flDiyPhone, ImageView ivBack, TextView tvApply, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.diyPreview = diyPreview;
        this.flDiyPhone = flDiyPhone;
        this.ivBack = ivBack;
        this.tvApply = tvApply;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDiyPreviewBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes from the XML get no LayoutParams until
        // the caller adds the root to a container.
        View root = inflater.inflate(R.layout.activity_diy_preview, null, false);
        // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout,
        // and each findViewById result takes its type from the matching constructor parameter.
        return new ActivityDiyPreviewBinding((ConstraintLayout) root, root.findViewById(R.id.adLayout),
                root.findViewById(R.id.diyPreview), root.findViewById(R.id.flDiyPhone), root.findViewById(R.id.ivBack),
                root.findViewById(R.id.tvApply), root.findViewById(R.id.tvNegative), root.findViewById(R.id.tvPositive));
    }
}
