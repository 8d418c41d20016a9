/*
 * Inflates activity_diy_photo without a parent and keeps its CoordinatorLayout root plus five
 * child views, including the custom DiyToolBarView, as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.diy.views.DiyToolBarView;

/** View binding of layout/activity_diy_photo: the photo editor with its bottom sheet of tools. */
public final class ActivityDiyPhotoBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final FrameLayout adLayout;
    public final ImageView ivPhoto;
    public final LinearLayout llSheetGroup;
    public final RecyclerView recyclerBasics;
    /**
     * Typed as the app's own view, so the layout's toolbar id must name a DiyToolBarView.
     */
    public final DiyToolBarView toolbar;

    private ActivityDiyPhotoBinding(CoordinatorLayout rootView, FrameLayout adLayout, ImageView ivPhoto,
            LinearLayout llSheetGroup, RecyclerView recyclerBasics, DiyToolBarView toolbar) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.ivPhoto = ivPhoto;
        this.llSheetGroup = llSheetGroup;
        this.recyclerBasics = recyclerBasics;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityDiyPhotoBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no LayoutParams until its caller attaches it.
        View root = inflater.inflate(R.layout.activity_diy_photo, null, false);
        // The root cast fails if the layout's top view is not a CoordinatorLayout; a missing id
        // leaves its field null rather than throwing.
        return new ActivityDiyPhotoBinding((CoordinatorLayout) root, root.findViewById(R.id.adLayout),
                root.findViewById(R.id.ivPhoto), root.findViewById(R.id.llSheetGroup),
                root.findViewById(R.id.recyclerBasics), root.findViewById(R.id.toolbar));
    }
}
