/*
 * Builds the binding in two steps: inflate creates the layout and optionally attaches it, then
 * bind resolves six children through find. find fails at once on any missing id instead of leaving
 * a null field. bind can also wrap a root inflated by other code.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioFrameLayout;
import com.valvobex.wallpaper.ui.views.WallpaperPreviewLayout;

/** View binding of layout/dialog_push_wallpaper: the push wallpaper dialog */
public final class DialogPushWallpaperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivClose;
    public final RatioFrameLayout radioView;
    public final WallpaperPreviewLayout previewView;
    public final TextView tvTitle;
    public final TextView tvAuthor;
    public final TextView tvApply;

    private DialogPushWallpaperBinding(ConstraintLayout rootView, ImageView ivClose, RatioFrameLayout radioView, WallpaperPreviewLayout previewView, TextView tvTitle, TextView tvAuthor, TextView tvApply) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.radioView = radioView;
        this.previewView = previewView;
        this.tvTitle = tvTitle;
        this.tvAuthor = tvAuthor;
        this.tvApply = tvApply;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogPushWallpaperBinding inflate(LayoutInflater inflater) {
        // The short form inflates with no parent, so the root is not attached and gets no
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static DialogPushWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams; attaching is done by hand when asked.
        View root = inflater.inflate(R.layout.dialog_push_wallpaper, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPushWallpaperBinding bind(View rootView) {
        // Lookups run in argument order, so the first missing id is the one reported and no
        // binding is built; a root that is not a ConstraintLayout fails the cast with
        // ClassCastException.
        return new DialogPushWallpaperBinding((ConstraintLayout) rootView,
                (ImageView) find(rootView, R.id.ivClose),
                (RatioFrameLayout) find(rootView, R.id.radioView),
                (WallpaperPreviewLayout) find(rootView, R.id.previewView),
                (TextView) find(rootView, R.id.tvTitle),
                (TextView) find(rootView, R.id.tvAuthor),
                (TextView) find(rootView, R.id.tvApply));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message names the id by its full resource name rather than its number, so the
            // absent view can be matched to the layout XML.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
