/*
 * Routes editor toolbar and layer callbacks to the parallax DIY activity it wraps. Preview goes
 * straight to the activity, and UI refresh is posted to it as a runnable. Undo and redo hand a
 * MakeViewTask to the make view from the activity's binding. Back opens a confirm dialog and
 * reports an analytics event, and deleting an image layer asks the activity's view model to remove
 * it by URI.
 */
package com.valvobex.wallpaper.ui.diy.parallax;

import android.net.Uri;

import com.valvobex.wallpaper.ui.diy.make.DiyMakeView;
import com.valvobex.wallpaper.ui.diy.views.ToolBarListener;

import analytics.Analytics;
import diy.AdLoaderListener;
import diy.AdLoaderPoolHolder;
import app.diy.MakeViewTask;
import kotlin.Unit;
import app.layer.BitmapLayer;
import app.layer.ImageLayer;
import app.layer.Layer3;

public final class DiyParallaxListener implements ToolBarListener, AdLoaderListener, AdLoaderPoolHolder {

    public final DiyParallaxActivity activity;

    public DiyParallaxListener(DiyParallaxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreview() {
        int i = DiyParallaxActivity.REQUEST_CODE;
        activity.toDiyPreview();
    }

    @Override
    public void onUiRefresh() {
        int i = DiyParallaxActivity.REQUEST_CODE;
        // runOnUiThread makes the refresh run on the UI thread even when this callback comes from
        // another thread.
        activity.runOnUiThread(new UiRefreshRunnable(activity));
    }

    @Override
    public void onUndo() {
        DiyMakeView makeView = DiyParallaxActivity.getBinding(activity).makeView;
        // Undo and redo build the same task type for the same view; only the code passed differs,
        // 3 here and 2 in onRedo.
        makeView.postTask(new MakeViewTask(makeView, 3));
    }

    @Override
    public void onRedo() {
        DiyMakeView makeView = DiyParallaxActivity.getBinding(activity).makeView;
        makeView.postTask(new MakeViewTask(makeView, 2));
    }

    @Override
    public void onToolBarBack() {
        // The first lambda leads to storage and the second to preview; showBackConfirmDialog
        // decides which choice runs which. The event below is reported once that call returns,
        // apart from either lambda.
        activity.showBackConfirmDialog(
                () -> {
                    activity.toStorage();
                    return Unit.INSTANCE;
                },
                () -> {
                    activity.toDiyPreview();
                    return Unit.INSTANCE;
                }
        );
        Analytics.reportEvent(activity.getViewModel().extras, "diy_page", "back_click");
    }

    @Override
    public void onLayerDelete(Layer3 layer) {
        // Null and non-image layers make the method return with no change; an image layer is
        // deleted by the uri read through the BitmapLayer cast.
        ImageLayer layer2 = layer instanceof ImageLayer ? ((ImageLayer) layer) : null;
        if (layer2 == null) return;
        int i = DiyParallaxActivity.REQUEST_CODE;
        DiyParallaxViewModel viewModel = activity.getViewModel();
        Uri uri = ((BitmapLayer) layer2).uri;
        viewModel.deleteLayer(uri);
    }
}
