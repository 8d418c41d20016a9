/*
 * Inflates activity_diy_complete with no parent and exposes its views as public final fields; the
 * root is cast to ConstraintLayout and each child is looked up once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/activity_diy_complete: the DIY result with its back and upload buttons. */
public final class ActivityDiyCompleteBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CardView adFrameLayout;
    public final FrameLayout adLayout;
    public final ImageView ivBack;
    public final TextView tvAdLoading;
    public final TextView tvNegative;
    public final TextView tvPositive;

    private ActivityDiyCompleteBinding(ConstraintLayout rootView, CardView adFrameLayout, FrameLayout adLayout,
            ImageView ivBack, TextView tvAdLoading, TextView tvNegative, TextView tvPositive) {
        this.rootView = rootView;
        this.adFrameLayout = adFrameLayout;
        this.adLayout = adLayout;
        this.ivBack = ivBack;
        this.tvAdLoading = tvAdLoading;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDiyCompleteBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no LayoutParams; the container it
        // is later added to supplies them.
        View root = inflater.inflate(R.layout.activity_diy_complete, null, false);
        // Each findViewById result is inferred to the constructor's parameter type; an id absent
        // from the layout is stored as null, and a view of another class throws
        // ClassCastException.
        return new ActivityDiyCompleteBinding((ConstraintLayout) root, root.findViewById(R.id.adFrameLayout),
                root.findViewById(R.id.adLayout), root.findViewById(R.id.ivBack), root.findViewById(R.id.tvAdLoading),
                root.findViewById(R.id.tvNegative), root.findViewById(R.id.tvPositive));
    }
}
