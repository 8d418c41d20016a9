/*
 * Holds the views of the download sheet layout, found by id when bound, and offers setters and
 * getters that act on those views directly, so the views are the only state. Every listed id must
 * exist in the layout, and bind fails on the first one missing. Both inflate overloads build the
 * view tree and then go through bind.
 */
package com.valvobex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

/** View binding of layout/wallpaper_download_fragment: the download sheet (WallpaperDownloadFragment); progress, title and adVisible go straight to their views */
public final class WallpaperDownloadFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final Group adGroup;
    public final TextView downloadText;
    public final CardView adCard;
    public final TextView loadingText;
    public final FrameLayout adLayout;
    public final View touchView;

    private WallpaperDownloadFragmentBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView titleText, Group adGroup, TextView downloadText, CardView adCard, TextView loadingText, FrameLayout adLayout, View touchView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.adGroup = adGroup;
        this.downloadText = downloadText;
        this.adCard = adCard;
        this.loadingText = loadingText;
        this.adLayout = adLayout;
        this.touchView = touchView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout params are not applied, and the caller must add the
     * view itself.
     */
    public static WallpaperDownloadFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WallpaperDownloadFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true it must not be null,
        // since the view is added by hand.
        View root = inflater.inflate(R.layout.wallpaper_download_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WallpaperDownloadFragmentBinding bind(View rootView) {
        // The root cast needs the layout's top element to be a ConstraintLayout, and each cast
        // needs its view to have the listed type.
        return new WallpaperDownloadFragmentBinding((ConstraintLayout) rootView,
                (ProgressBar) find(rootView, R.id.progressBar),
                (TextView) find(rootView, R.id.titleText),
                (Group) find(rootView, R.id.adGroup),
                (TextView) find(rootView, R.id.downloadText),
                (CardView) find(rootView, R.id.adCard),
                (TextView) find(rootView, R.id.loadingText),
                (FrameLayout) find(rootView, R.id.adLayout),
                (View) find(rootView, R.id.touchView));
    }

    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message gives the resource name of the missing id rather than its number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public void setProgress(int progress) {
        // ProgressBar keeps the value within its min and max, so getProgress can return a clamped
        // value rather than the argument.
        progressBar.setProgress(progress);
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public String getTitle() {
        return titleText.getText().toString();
    }

    public void setAdVisible(boolean adVisible) {
        // GONE also frees the space, and the Group applies this visibility to every view it
        // references. getAdVisible is true only for VISIBLE, so an INVISIBLE group reads as false.
        adGroup.setVisibility(adVisible ? View.VISIBLE : View.GONE);
    }

    public boolean getAdVisible() {
        return adGroup.getVisibility() == View.VISIBLE;
    }
}
