/*
 * Inflates activity_diy_upload detached and collects its form fields, preview and toolbar by id
 * into final fields for the screen; only the static inflate can construct it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.diy.views.DiyPreviewLayout;

/** View binding of layout/activity_diy_upload: the DIY upload form with its preview. */
public final class ActivityDiyUploadBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final EditText designerET;
    public final DiyPreviewLayout diyPreview;
    public final View fakeStatusBar;
    public final EditText titleET;
    public final Toolbar toolbar;
    public final Button uploadBtn;

    /**
     * Assigns the views unchecked, so a missing id shows up later as a null field rather than
     * here.
     */
    private ActivityDiyUploadBinding(ConstraintLayout rootView, EditText designerET, DiyPreviewLayout diyPreview,
            View fakeStatusBar, EditText titleET, Toolbar toolbar, Button uploadBtn) {
        this.rootView = rootView;
        this.designerET = designerET;
        this.diyPreview = diyPreview;
        this.fakeStatusBar = fakeStatusBar;
        this.titleET = titleET;
        this.toolbar = toolbar;
        this.uploadBtn = uploadBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDiyUploadBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given LayoutParams, and the
        // caller places it.
        View root = inflater.inflate(R.layout.activity_diy_upload, null, false);
        // A top view that is not a ConstraintLayout fails this cast at inflate time.
        return new ActivityDiyUploadBinding((ConstraintLayout) root, root.findViewById(R.id.designerET),
                root.findViewById(R.id.diyPreview), root.findViewById(R.id.fakeStatusBar), root.findViewById(R.id.titleET),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.uploadBtn));
    }
}
