/*
 * Inflates the DIY crop screen and keeps typed references to its toolbar, crop view, buttons,
 * labels, rotation wheel and filter list. inflate creates the layout detached from any parent,
 * looks each view up by id and hands them to the constructor, which only stores them. getRoot
 * returns the top constraint layout for the screen to use as its content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.diy.crop.widget.HorizontalProgressWheelView;
import com.valvobex.wallpaper.ui.diy.views.DiyToolBarView;
import com.yalantis.ucrop.view.UCropView;

public final class DiyCropBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout bottomBar;
    public final ImageView aspectButton;
    public final UCropView cropView;
    public final ConstraintLayout cropPanel;

    public final ImageView flipButton;
    public final RecyclerView filterList;
    public final ImageView lockButton;
    public final ImageView resetButton;
    public final ConstraintLayout rootLayout;
    public final ImageView rotateButton;
    public final LinearLayout sideBar;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final DiyToolBarView toolBar;
    public final HorizontalProgressWheelView wheelView;
    public final ImageView doneButton;
    public final TextView percentText;
    public final FrameLayout contentFrame;

    /**
     * Parameters follow the lookup order in inflate, not the field order, so moving a parameter
     * means moving the matching findViewById argument too.
     */
    public DiyCropBinding(ConstraintLayout rootLayout,  FrameLayout contentFrame,LinearLayout bottomBar, UCropView cropView,
                           DiyToolBarView toolBar, ImageView flipButton, ImageView rotateButton, ImageView resetButton, ImageView lockButton, LinearLayout sideBar,
                           AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView doneButton,
                           TextView percentText,
                           ConstraintLayout cropPanel, ImageView aspectButton, HorizontalProgressWheelView wheelView, RecyclerView filterList) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.cropView = cropView;
        this.toolBar = toolBar;
        this.flipButton = flipButton;
        this.rotateButton = rotateButton;
        this.resetButton = resetButton;
        this.lockButton = lockButton;
        this.sideBar = sideBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.doneButton = doneButton;
        this.percentText = percentText;
        this.cropPanel = cropPanel;
        this.aspectButton = aspectButton;
        this.wheelView = wheelView;
        this.filterList = filterList;
    }

    public static DiyCropBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false the root stays unattached, so the caller must attach
        // it, and the XML root's layout params are not resolved against any parent.
        View root = inflater.inflate(R.layout.activity_diy_crop, null, false);
        // No lookup here is null-checked, so an id absent from the layout leaves that field null.
        // The cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout, and each generic findViewById throws the same if the found view is not
        // the parameter's type.
        return new DiyCropBinding((ConstraintLayout) root, root.findViewById(R.id.content_frame),
                root.findViewById(R.id.bottom_bar), root.findViewById(R.id.crop_view), root.findViewById(R.id.tool_bar),
                root.findViewById(R.id.flip_button), root.findViewById(R.id.rotate_button), root.findViewById(R.id.reset_button),
                root.findViewById(R.id.lock_button), root.findViewById(R.id.side_bar), root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.done_button), root.findViewById(R.id.percent_text),
                root.findViewById(R.id.crop_panel), root.findViewById(R.id.aspect_button), root.findViewById(R.id.wheel_view),
                root.findViewById(R.id.filter_list));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
