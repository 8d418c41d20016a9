/*
 * View binding for a list screen with a FrameLayout root holding an empty-state view, a progress
 * bar and a RecyclerView. inflate requires all three children and throws with the missing view's
 * resource name if any lookup fails.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.ui.views.EmptyPageLayout;

public final class WallpaperListBinding implements ViewBinding {

    public final FrameLayout frameRoot;

    public final EmptyPageLayout emptyLayout;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerList;

    public WallpaperListBinding(
            FrameLayout frameRoot,
            EmptyPageLayout emptyLayout,
            ProgressBar progressBar,
            RecyclerView recyclerList) {
        this.frameRoot = frameRoot;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
    }

    public static WallpaperListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_wallpaper_list, parent, false);
        int id;
        // Lookups run in the order empty_layout, loadingBar, recycler_list. id is set before each
        // lookup, so breaking out leaves it on the first missing view, and the lines after the
        // block turn it into the error message.
        missingId: {
            id = R.id.empty_layout;
            EmptyPageLayout emptyLayout = view.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = R.id.loadingBar;
            ProgressBar progressBar = view.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recycler_list;
            RecyclerView recyclerList = view.findViewById(id);
            if (recyclerList == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root cast assumes the layout's
            // top element is a FrameLayout.
            return new WallpaperListBinding((FrameLayout) view, emptyLayout, progressBar,
                    recyclerList);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as the progressBar field.
     */
    public final ProgressBar getLoadingBar() {
        return progressBar;
    }

    @Override
    public final View getRoot() {
        return frameRoot;
    }
}
