package com.valvobex.wallpaper.ui.diy.gravity;

import android.net.Uri;

import com.bumptech.glide.g_2;
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper;
import com.valvobex.wallpaper.data.model.diy.GravityElement;
import com.valvobex.wallpaper.misc.util.AppDispatchers;
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView;
import com.valvobex.wallpaper.ui.diy.views.ToolBarListener;

import diy.AdLoaderListener;
import diy.AdLoaderPoolHolder;
import app.diy.MakeViewTask;
import app.layer.BitmapLayer;
import app.layer.ImageLayer;
import layer.Layer;

import analytics.Analytics;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.h0_2;

/** Handles toolbar interactions for the DIY gravity wallpaper editor. */
public final class DiyGravityToolbarListener implements ToolBarListener, AdLoaderListener, AdLoaderPoolHolder {
    public final DiyGravityActivity activity;

    public DiyGravityToolbarListener(DiyGravityActivity diyGravityActivity) {
        this.activity = diyGravityActivity;
    }

    @Override
    public final void onBack() {
        int requestCode = DiyGravityActivity.requestCode;
        DiyGravityActivity activity = this.activity;
        // getClass() throws NullPointerException here if activity is null, before anything is
        // posted.
        activity.getClass();
        // runOnUiThread runs the updater at once when already on the main thread, and posts it
        // otherwise.
        activity.runOnUiThread(new GravityProgressUpdater(activity));
    }

    @Override
    public final void onDeleteElement(Layer layer) {
        BitmapLayer imageLayer;
        // Only BitmapLayer layers are handled. Any other layer, or null, returns without touching
        // the elements.
        if (layer instanceof BitmapLayer) {
            imageLayer = (BitmapLayer) layer;
        } else {
            imageLayer = null;
        }
        if (imageLayer == null) return;

        int requestCode = DiyGravityActivity.requestCode;
        DiyGravityViewModel viewModel = this.activity.getViewModel();
        Uri tag = ((ImageLayer) imageLayer).tag;
        DiyGravityWallpaper diyGravityWallpaper = viewModel.wallpaper;
        List<GravityElement> elements = diyGravityWallpaper.getElements();
        // The element is matched by its tag's string, so a layer without a tag leaves the
        // wallpaper's elements as they are.
        if (tag == null) return;
        String uri = tag.toString();
        if (uri == null) return;

        List mutableList = CollectionsKt.N((Collection) elements);
        h0_2.n(mutableList, new DiyGravityViewModel$deleteElement$1(uri));
        // The new list replaces the wallpaper's elements through setElements.
        diyGravityWallpaper.setElements(mutableList);
        // speedVisibleLiveData gets true exactly when no element remains after the change.
        viewModel.speedVisibleLiveData.k(Boolean.valueOf(mutableList.isEmpty()));
    }

    @Override
    public final void onPreview() {
        int requestCode = DiyGravityActivity.requestCode;
        DiyGravityActivity activity = this.activity;
        activity.getClass();
        // The preview step runs in a coroutine on AppDispatchers.mainDispatcher, not inside this
        // call.
        Analytics.launch(g_2.y(activity), AppDispatchers.mainDispatcher, null,
                new DiyGravityActivity$toDiyPreview$1(activity, null), 2);
    }

    @Override
    public final void onRedo() {
        DiyMakeView makeView = DiyGravityActivity.getBinding(this.activity).makeView;
        makeView.getClass();
        // onRedo passes kind 2 and onUndo kind 3 to MakeViewTask. Swapping the numbers swaps what
        // the buttons do.
        makeView.postToHandler(new MakeViewTask(makeView, 2));
    }

    @Override
    public final void onToolBarBack() {
        DiyGravityActivity activity = this.activity;
        DiyGravityActivity$diyToolBarListener$1$onToolBarBack$1 diyGravityActivity$diyToolBarListener$1$onToolBarBack$1 =
                new DiyGravityActivity$diyToolBarListener$1$onToolBarBack$1(activity);
        DiyGravityActivity$diyToolBarListener$1$onToolBarBack$2 diyGravityActivity$diyToolBarListener$1$onToolBarBack$2 =
                new DiyGravityActivity$diyToolBarListener$1$onToolBarBack$2(activity);
        int requestCode = DiyGravityActivity.requestCode;
        // Both callbacks are built from the same activity and handed to exitWithConfirm.
        activity.exitWithConfirm(diyGravityActivity$diyToolBarListener$1$onToolBarBack$1, diyGravityActivity$diyToolBarListener$1$onToolBarBack$2);
        // back_click is logged once per tap, after exitWithConfirm returns.
        Analytics.reportEvent(activity.getViewModel().args, "diy_page", "back_click");
    }

    @Override
    public final void onUndo() {
        DiyMakeView makeView = DiyGravityActivity.getBinding(this.activity).makeView;
        makeView.getClass();
        makeView.postToHandler(new MakeViewTask(makeView, 3));
    }
}
