/*
 * Holds the views of the DIY gravity editor: a photo, a drawing make view, a speed seek bar with
 * its value label and group, a toolbar and an overlay. inflate builds the layout unattached and
 * passes views found by id to the constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioImageView;
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView;
import com.valvobex.wallpaper.ui.diy.views.DiyToolBarView;

public final class DiyMakeBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout frameLayout;
    public final Group group;
    public final AppCompatTextView titleText;
    public final DiyMakeView makeView;
    public final AppCompatSeekBar seekBar;
    public final AppCompatTextView valueText;
    public final ConstraintLayout rootLayout;
    public final DiyToolBarView toolBar;
    public final RatioImageView imageView;
    public final View overlayView;


    /**
     * The first text view parameter becomes titleText and the second becomes valueText. inflate
     * passes the view with id addElement as titleText and speedGroup as group.
     */
    public DiyMakeBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatTextView appCompatTextView, RatioImageView imageView, DiyMakeView makeView, AppCompatSeekBar appCompatSeekBar, AppCompatTextView appCompatTextView2, Group group, DiyToolBarView toolBar,View overlayView) {
        this.rootLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.titleText = appCompatTextView;
        this.imageView = imageView;
        this.makeView = makeView;
        this.seekBar = appCompatSeekBar;
        this.valueText = appCompatTextView2;
        this.group = group;
        this.toolBar = toolBar;
        this.overlayView = overlayView;
    }


    /** The gravity editor: activity_diy_gravity. */
    public static DiyMakeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_diy_gravity, null, false);
        // Lookups are not null-checked, so an id absent from activity_diy_gravity leaves that
        // field null; the view with id adLayout is stored in frameLayout. The cast throws if the
        // layout root is not a ConstraintLayout.
        return new DiyMakeBinding((ConstraintLayout) root, root.findViewById(R.id.adLayout), root.findViewById(R.id.addElement),
                root.findViewById(R.id.ivPhoto), root.findViewById(R.id.makeView), root.findViewById(R.id.seekBar),
                root.findViewById(R.id.valueText), root.findViewById(R.id.speedGroup), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.overlay));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
