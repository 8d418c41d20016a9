/*
 * A Runnable bound to one preview view and a kind code. run passes the view to a static error,
 * load or start helper, so the chosen handler runs whenever and wherever this Runnable is run.
 */
package com.valvobex.wallpaper.ui.detail.view;

/** Runs the error, load or start handler of a {@link ParallaxPreviewSurfaceView}, chosen by kind. */
public final class ParallaxPreviewRunnable implements Runnable {
    public final int kind;
    public final ParallaxPreviewSurfaceView view;

    public ParallaxPreviewRunnable(ParallaxPreviewSurfaceView parallaxPreviewView, int kind) {
        this.kind = kind;
        this.view = parallaxPreviewView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ParallaxPreviewSurfaceView parallaxPreviewView = this.view;
        // Kind 0 calls the error helper, 1 the load helper, and any other value the start helper.
        switch (kind) {
            case 0:
                ParallaxPreviewSurfaceView$onError$1.invokeErrorCallback(parallaxPreviewView);
                return;
            case 1:
                ParallaxPreviewSurfaceView$onLoad$1.invokeLoadCallback(parallaxPreviewView);
                return;
            default:
                ParallaxPreviewSurfaceView$onStart$1.invokeStartCallback(parallaxPreviewView);
                return;
        }
    }
}
