/*
 * Once the main looper's message queue goes idle, sets a new ObjectHolder-wrapped signal on the
 * view model's preload-ads LiveData.
 */
package com.valvobex.wallpaper.ui.main;

import android.os.MessageQueue;

import com.valvobex.wallpaper.ObjectHolder;

import kotlin.Unit;

public final class MainIdleHandler implements MessageQueue.IdleHandler {

    public final MainViewModel host;

    public MainIdleHandler(MainViewModel host) {
        this.host = host;
    }

    @Override
    public final boolean queueIdle() {
        host.getPreloadAdsLiveData().setValue(new ObjectHolder<>(Unit.INSTANCE));
        // Returning false removes this handler after its first run, so each registration sets the
        // signal once.
        return false;
    }
}
