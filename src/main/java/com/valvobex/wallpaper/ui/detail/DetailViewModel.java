/*
 * Event hub for the wallpaper detail page. Each Source and Event pair points at one
 * MutableLiveData, so a value set through the Source is what observers of the Event receive. Emit
 * methods wrap each value in a fresh ObjectHolder, so observers get a new object even when the
 * same value repeats. The mystery overlay, content taps and the host activity talk through these
 * streams instead of calling each other.
 */
package com.valvobex.wallpaper.ui.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valvobex.wallpaper.ObjectHolder;
import com.valvobex.wallpaper.data.model.Wallpaper;

import kotlin.Unit;

public final class DetailViewModel extends ViewModel {
    public final MutableLiveData<ObjectHolder<Unit>> backEvent;
    public final MutableLiveData<ObjectHolder<Unit>> backSource;
    public final MutableLiveData<ObjectHolder<Unit>> unlockEvent;
    public final MutableLiveData<ObjectHolder<Unit>> closeSource;
    public final MutableLiveData<ObjectHolder<Integer>> unlockProgress;
    public final MutableLiveData<ObjectHolder<Integer>> progressSource;
    public final MutableLiveData<ObjectHolder<Unit>> refreshEvent;
    public final MutableLiveData<ObjectHolder<Unit>> refreshSource;
    public final MutableLiveData<ObjectHolder<Unit>> retryEvent;
    public final MutableLiveData<ObjectHolder<Unit>> retrySource;
    public final MutableLiveData<ObjectHolder<Integer>> scrollEvent;
    public final MutableLiveData<ObjectHolder<Integer>> scrollSource;
    public final MutableLiveData<ObjectHolder<Unit>> shareEvent;
    public final MutableLiveData<ObjectHolder<Unit>> shareSource;
    public final MutableLiveData<ObjectHolder<Unit>> viewEvent;
    public final MutableLiveData<ObjectHolder<Unit>> viewSource;

    /** The wallpaper the detail page shows; the host activity sets it, the child page observes it. */
    public final MutableLiveData<Wallpaper> wallpaper = new MutableLiveData<>();
    /** Whether the controls over the wallpaper are hidden, flipped by a tap on the content. */
    public final MutableLiveData<ObjectHolder<Boolean>> isHideBar = new MutableLiveData<>();

    /**
     * Each pair gets its own live data. Most names match, but closeSource feeds unlockEvent and
     * progressSource feeds unlockProgress, so changing a pairing changes who observes which emit.
     */
    public DetailViewModel() {
        MutableLiveData source = new MutableLiveData<>();
        this.backSource = source;
        this.backEvent = source;
        MutableLiveData source2 = new MutableLiveData<>();
        this.shareSource = source2;
        this.shareEvent = source2;
        MutableLiveData source3 = new MutableLiveData<>();
        this.retrySource = source3;
        this.retryEvent = source3;
        MutableLiveData source4 = new MutableLiveData<>();
        this.progressSource = source4;
        this.unlockProgress = source4;
        MutableLiveData source5 = new MutableLiveData<>();
        this.viewSource = source5;
        this.viewEvent = source5;
        MutableLiveData source6 = new MutableLiveData<>();
        this.closeSource = source6;
        this.unlockEvent = source6;
        MutableLiveData source7 = new MutableLiveData<>();
        this.refreshSource = source7;
        this.refreshEvent = source7;
        MutableLiveData source8 = new MutableLiveData<>();
        this.scrollSource = source8;
        this.scrollEvent = source8;
    }

    /**
     * Goes out on unlockEvent, since closeSource is the same object.
     */
    public final void emitClose() {
        this.closeSource.setValue(new ObjectHolder(Unit.INSTANCE));
    }

    /**
     * Delivered on unlockProgress. Like every emit here it uses setValue, which must be called on
     * the main thread.
     */
    public final void emitProgress(int value) {
        this.progressSource.setValue(new ObjectHolder(Integer.valueOf(value)));
    }

    public final void emitRefresh() {
        this.refreshSource.setValue(new ObjectHolder(Unit.INSTANCE));
    }

    public final void emitRetry() {
        this.retrySource.setValue(new ObjectHolder(Unit.INSTANCE));
    }

    /**
     * Delivered on scrollEvent, with the int boxed into the holder.
     */
    public final void emitScroll(int value) {
        this.scrollSource.setValue(new ObjectHolder(Integer.valueOf(value)));
    }

    /** The mystery overlay's verify button was tapped: the host starts the gift unlock (retryEvent). */
    public final void tryUnlock() {
        emitRetry();
    }

    /** The overlay's unlock animation has ended: the host refreshes its buttons (refreshEvent). */
    public final void onMysteryUnlocked() {
        emitRefresh();
    }

    /** A tap on the wallpaper shows or hides the controls over it. */
    public final void onViewClicked() {
        // Before the first tap the value is null, so the first tap hides the bar (true); the next
        // tap reads true and shows it again, and so on.
        ObjectHolder<Boolean> hidden = isHideBar.getValue();
        setHideBar(hidden == null || !hidden.peekContent());
    }

    public final void setHideBar(boolean hide) {
        // A new holder each time, so observers see every toggle, even a repeated value.
        isHideBar.setValue(new ObjectHolder<>(hide));
    }
}
