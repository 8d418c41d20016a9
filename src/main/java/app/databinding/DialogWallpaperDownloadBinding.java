/*
 * Turns dialog_wallpaper_download into a binding with five required children. inflate creates the
 * view and attaches it only on request, and bind looks up each child through find, so a layout
 * without one of them fails immediately. bind works on any matching root, however it was inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/dialog_wallpaper_download: the feed's fake download dialog (DialogWallpaperDownloadFragment) */
public final class DialogWallpaperDownloadBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvWallpaperDownloadTitle;
    public final ProgressBar pbWallpaperDownload;
    public final TextView tvWallpaperDownloadAction;
    public final TextView tvAdLoading;
    public final FrameLayout adLayout;

    private DialogWallpaperDownloadBinding(ConstraintLayout rootView, TextView tvWallpaperDownloadTitle, ProgressBar pbWallpaperDownload, TextView tvWallpaperDownloadAction, TextView tvAdLoading, FrameLayout adLayout) {
        this.rootView = rootView;
        this.tvWallpaperDownloadTitle = tvWallpaperDownloadTitle;
        this.pbWallpaperDownload = pbWallpaperDownload;
        this.tvWallpaperDownloadAction = tvWallpaperDownloadAction;
        this.tvAdLoading = tvAdLoading;
        this.adLayout = adLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogWallpaperDownloadBinding inflate(LayoutInflater inflater) {
        // Defaults to no parent and no attaching, and the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static DialogWallpaperDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attach false keeps LayoutParams resolution and leaves
        // attachment to the flag.
        View root = inflater.inflate(R.layout.dialog_wallpaper_download, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWallpaperDownloadBinding bind(View rootView) {
        // find runs left to right, so a layout missing both tvAdLoading and adLayout reports
        // tvAdLoading. Nothing is constructed on failure, and a root that is not a
        // ConstraintLayout fails the cast.
        return new DialogWallpaperDownloadBinding((ConstraintLayout) rootView,
                (TextView) find(rootView, R.id.tvWallpaperDownloadTitle),
                (ProgressBar) find(rootView, R.id.pbWallpaperDownload),
                (TextView) find(rootView, R.id.tvWallpaperDownloadAction),
                (TextView) find(rootView, R.id.tvAdLoading),
                (FrameLayout) find(rootView, R.id.adLayout));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // A layout mismatch is reported as NullPointerException carrying the id's resource
            // name rather than its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
