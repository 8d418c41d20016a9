/*
 * View binding for an editor layout with two seek bars and their labels. inflate builds the view
 * tree, looks up each child by id and passes the children, with the ConstraintLayout root, to the
 * constructor. The constructor keeps them in final fields for the screen to drive.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView;
import com.valvobex.wallpaper.ui.diy.views.DiyToolBarView;

public final class DiyMakeBinding2 implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final FrameLayout frameLayout;

    public final AppCompatTextView titleView;

    public final AppCompatImageView iconView;

    public final DiyMakeView makeView;

    public final AppCompatSeekBar firstSeekBar;

    public final AppCompatTextView firstLabel;

    public final AppCompatSeekBar secondSeekBar;

    public final AppCompatTextView secondLabel;

    public final DiyToolBarView toolBarView;

    public final View dividerView;

    public DiyMakeBinding2(
            ConstraintLayout rootLayout,
            FrameLayout frameLayout,
            AppCompatTextView titleView,
            AppCompatImageView iconView,
            DiyMakeView makeView,
            AppCompatSeekBar firstSeekBar,
            AppCompatTextView firstLabel,
            AppCompatSeekBar secondSeekBar,
            AppCompatTextView secondLabel,
            DiyToolBarView toolBarView,
            View dividerView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.makeView = makeView;
        this.firstSeekBar = firstSeekBar;
        this.firstLabel = firstLabel;
        this.secondSeekBar = secondSeekBar;
        this.secondLabel = secondLabel;
        this.toolBarView = toolBarView;
        this.dividerView = dividerView;
    }

    /** The 4D editor: activity_diy_parallax. */
    public static DiyMakeBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // window or container itself, and the root's layout params are not resolved against a
        // parent.
        View root = inflater.inflate(R.layout.activity_diy_parallax, null, false);
        // Child lookups are not null-checked, so a missing id leaves that field null instead of
        // failing here. The argument order pairs adLayout with frameLayout, addLayer with
        // titleView and ivPhoto with iconView, and the two seekSpeed pairs fill the first and
        // second seek bar and label.
        return new DiyMakeBinding2((ConstraintLayout) root, root.findViewById(R.id.adLayout), root.findViewById(R.id.addLayer),
                root.findViewById(R.id.ivPhoto), root.findViewById(R.id.makeView), root.findViewById(R.id.seekSpeedX),
                root.findViewById(R.id.seekSpeedXProgress), root.findViewById(R.id.seekSpeedY), root.findViewById(R.id.seekSpeedYProgress),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.divider));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
