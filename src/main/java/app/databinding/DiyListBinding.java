/*
 * Binds the DIY list screen: an ad frame, a status-bar spacer view, a loading bar, a recycler list
 * and a toolbar under a constraint-layout root. inflate looks up each required view in turn and
 * either builds the binding or throws, naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class DiyListBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout adLayout;
    public final ProgressBar loadingBar;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerList;
    public final Toolbar toolbar;
    public final View fakeStatusBar;

    public DiyListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, View fakeStatusBar,
                           ProgressBar progressBar, RecyclerView recyclerView,
                           Toolbar toolbar) {
        this.rootLayout = constraintLayout;
        this.adLayout = frameLayout;
        this.fakeStatusBar = fakeStatusBar;
        this.loadingBar = progressBar;
        this.recyclerList = recyclerView;
        this.toolbar = toolbar;
    }

    public static DiyListBinding inflate(LayoutInflater layoutInflater) {
        // Inflated detached from any parent, so the caller must attach getRoot().
        View inflate = layoutInflater.inflate(R.layout.activity_diy_list, (ViewGroup) null, false);
        // i always holds the id being looked up, so when a check fails the exception below names
        // that exact view; if the progress bar is absent, i is R.id.loading_bar when control falls
        // through.
        int i = R.id.ad_layout;
        FrameLayout frameLayout = inflate.findViewById(R.id.ad_layout);
        if (frameLayout != null) {
            i = R.id.fakeStatusBar;
            View fakeStatusBar = inflate.findViewById(R.id.fakeStatusBar);
            if (fakeStatusBar != null) {
                i = R.id.loading_bar;
                ProgressBar progressBar = inflate.findViewById(R.id.loading_bar);
                if (progressBar != null) {
                    i = R.id.recycler_list;
                    RecyclerView recyclerView = inflate.findViewById(R.id.recycler_list);
                    if (recyclerView != null) {
                        i = R.id.toolbar;
                        Toolbar toolbar = inflate.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            return new DiyListBinding((ConstraintLayout) inflate, frameLayout, fakeStatusBar,progressBar, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // package:type/name form for the message.
        throw new NullPointerException(String.format("Missing required view with ID: %s", inflate.getResources().getResourceName(i)));
    }


    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
