/*
 * Routes the gravity editor's toolbar buttons and make-view callbacks to the owning activity. Undo
 * and redo are posted to the make view's handler as MakeViewTask kinds 3 and 2. Preview and back
 * call activity methods. Deleting an image layer also drops its elements from the wallpaper held
 * by the view model.
 */
package com.valvobex.wallpaper.ui.diy.gravity;

import android.net.Uri;

import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper;
import com.valvobex.wallpaper.data.model.diy.GravityElement;
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView;
import com.valvobex.wallpaper.ui.diy.views.ToolBarListener;

import app.diy.MakeViewTask;
import app.layer.BitmapLayer;
import app.layer.ImageLayer;
import app.layer.Layer3;

import analytics.Analytics;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/** Handles toolbar interactions for the DIY gravity wallpaper editor. */
public final class DiyGravityToolbarListener implements ToolBarListener, DiyMakeView.OnActiveLayerChangedListener, DiyMakeView.OnDeleteResultListener {
    public final DiyGravityActivity activity;

    public DiyGravityToolbarListener(DiyGravityActivity diyGravityActivity) {
        this.activity = diyGravityActivity;
    }

    @Override
    public final void onChanged(Layer3 active) {
        int requestCode = DiyGravityActivity.requestCode;
        DiyGravityActivity activity = this.activity;
        activity.getClass();
        // runOnUiThread runs the updater at once when already on the main thread and posts it
        // otherwise, so the update happens on the main thread whatever thread reported the change.
        activity.runOnUiThread(new GravityProgressUpdater(activity));
    }

    @Override
    public final void onDeleteResult(Layer3 layer) {
        BitmapLayer imageLayer;
        if (layer instanceof BitmapLayer) {
            imageLayer = (BitmapLayer) layer;
        } else {
            imageLayer = null;
        }
        // Any layer that is not a BitmapLayer, or null, returns here and leaves the wallpaper
        // unchanged.
        if (imageLayer == null) return;

        int requestCode = DiyGravityActivity.requestCode;
        GravityViewModel viewModel = this.activity.getViewModel();
        Uri tag = ((ImageLayer) imageLayer).getUri();
        DiyGravityWallpaper diyGravityWallpaper = viewModel.getWallpaper();
        List<GravityElement> elements = diyGravityWallpaper.getElements();
        if (tag == null) return;
        String uri = tag.toString();
        if (uri == null) return;

        // The element list is copied so it can be edited, and every element whose url equals the
        // layer's uri string is removed, duplicates included. For example, urls a, b, a with a
        // deleted layer at a leave only b. speedVisible then becomes false, and it is true only
        // when no elements remain.
        List<GravityElement> mutableList = CollectionsKt.toMutableList((Collection<GravityElement>) elements);
        mutableList.removeIf(element -> uri.equals(element.getUrl()));
        diyGravityWallpaper.setElements(mutableList);
        viewModel.getSpeedVisible().setValue(Boolean.valueOf(mutableList.isEmpty()));
    }

    @Override
    public final void onPreview() {
        int requestCode = DiyGravityActivity.requestCode;
        DiyGravityActivity activity = this.activity;
        activity.getClass();
        activity.toDiyPreview();
    }

    @Override
    public final void onRedo() {
        DiyMakeView makeView = this.activity.getBinding().makeView;
        makeView.getClass();
        makeView.postToHandler(new MakeViewTask(makeView, 2));
    }

    @Override
    public final void onToolBarBack() {
        DiyGravityActivity activity = this.activity;
        int requestCode = DiyGravityActivity.requestCode;
        // The exit callback is handed to exitWithConfirm.
        activity.exitWithConfirm(() -> {
            activity.finish();
            return Unit.INSTANCE;
        });
        // The report is sent right after exitWithConfirm returns, whether or not the finish
        // callback has run by then.
        Analytics.reportEvent(activity.getViewModel().getArgs(), "diy_page", "back_click");
    }

    @Override
    public final void onUndo() {
        DiyMakeView makeView = this.activity.getBinding().makeView;
        makeView.getClass();
        makeView.postToHandler(new MakeViewTask(makeView, 3));
    }
}
