/*
 * Binds the wallpaper detail screen's views to a WallpaperDetailViewModel. It watches four
 * LiveData values: unlocking, the current wallpaper, a pending coin unlock and the coin balance.
 * It records which of them changed as bits in mDirtyFlags, and on executeBindings it recomputes
 * only the view properties that depend on those bits. Button visibility is decided from the
 * unlocking flag together with the current wallpaper's unlockByVideo and unlockByCoin flags. Four
 * click listeners, each built with its own id, lead into _internalCallbackOnClick, which forwards
 * the click to the matching view-model action.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class WallpaperDetailFragmentBindingImpl extends WallpaperDetailFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    /**
     * Maps ids of views that carry no binding expression to their slots 11 through 17 in the
     * 18-entry bindings array. The other eleven slots, 0 to 10, hold the views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallpapersViewPager, 11);
        sViewsWithIds.put(R.id.watchVideoIV, 12);
        sViewsWithIds.put(R.id.watchVideoMessageLayout, 13);
        sViewsWithIds.put(R.id.watchVideoCtaTV, 14);
        sViewsWithIds.put(R.id.adLayout, 15);
        sViewsWithIds.put(R.id.fakeStatusBar, 16);
        sViewsWithIds.put(R.id.coinIV, 17);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener field holds a click forwarder built with this binding and a source id.
     * mCallback30 uses id 4, which _internalCallbackOnClick routes to blocking(); the other three
     * use ids 1, 2 and 3.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback30;
    @Nullable
    public final android.view.View.OnClickListener mCallback28;
    @Nullable
    public final android.view.View.OnClickListener mCallback29;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree under root and returns 18 view slots, placing slots 11
     * to 17 by id through sViewsWithIds. The private constructor then unpacks those slots into
     * fields.
     */
    public WallpaperDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * Passes 4 as the local field count, one observer slot for each LiveData registered in
     * executeBindings (ids 0 to 3). The views are handed to the superclass in the order its
     * constructor takes them, so reordering the casts would bind fields to the wrong views or
     * throw ClassCastException.
     */
    private WallpaperDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (com.valvobex.view.FakeStatusBarView) bindings[16]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tag of each of the eleven views that have bound properties, including the
        // root at slot 0, once the view is held in a field.
        this.blockView.setTag(null);
        this.coinBtn.setTag(null);
        this.coinsBalanceTV.setTag(null);
        this.coinsEntryLayout.setTag(null);
        this.dialogDimLayer.setTag(null);
        this.loadingBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewIV.setTag(null);
        this.setBtn.setTag(null);
        this.watchVideoBtn.setTag(null);
        this.watchVideoHintTV.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 0x20 set. Every mask in executeBindings includes that bit, so the first
        // pass computes and applies every view property and attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than ORing it in. Earlier bits can be dropped because 0x20 alone selects
     * every branch in executeBindings; requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change bit is still unconsumed, including the initial 0x20.
     * executeBindings resets the field to 0 when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 3, the view model. Any other id leaves the binding untouched and
     * returns false, and an object of the wrong type for id 3 throws ClassCastException from the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking bit 0x10 so the scheduled pass reads the new model. Bit 0x10
     * is part of every field mask, so all four LiveData reads and registrations are redone against
     * it; a null model leaves every LiveData null and every flag false.
     */
    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Turns a change in observer slot 0 to 3 into its dirty bit: 0 unlocking sets 0x1, 1
     * curWallpaper sets 0x2, 2 unlockByCoinsPending sets 0x4, 3 coinsBalance sets 0x8. Bit 0x10
     * marks a new view model and 0x20 a full invalidation. An unknown slot returns false and marks
     * nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnlocking(fieldId);
            case 1 :
                return onChangeViewModelCurWallpaper(fieldId);
            case 2 :
                return onChangeViewModelUnlockByCoinsPending(fieldId);
            case 3 :
                return onChangeViewModelCoinsBalance(fieldId);
        }
        return false;
    }
    /**
     * Sets the bit and returns true only for fieldId 0; any other fieldId is ignored. The three
     * handlers below follow the same rule, each for its own bit.
     */
    public final boolean onChangeViewModelUnlocking(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCurWallpaper(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUnlockByCoinsPending(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCoinsBalance(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives during the pass sets
     * a fresh bit for the next pass instead of being lost. The local copy then gains extra bits,
     * 0x40 and up, that record which side of each condition was taken. Later blocks use those bits
     * to read the wallpaper's unlock flags only when the result depends on them.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnlocking = null;
        java.lang.Boolean viewModelUnlockingGetValue = null;
        boolean viewModelUnlockingSafeUnboxViewModelUnlockingGetValue = false;
        boolean notViewModelUnlocking = false;
        int viewModelUnlockingBlockViewAndroidViewVISIBLEAndroidViewGONE1 = 0;
        androidx.lifecycle.LiveData<com.valvobex.wallpaper.data.model.Wallpaper> viewModelCurWallpaper = null;
        com.valvobex.wallpaper.data.model.Wallpaper viewModelCurWallpaperGetValue = null;
        com.valvobex.wallpaper.data.model.Wallpaper.State viewModelCurWallpaperState = null;
        com.valvobex.wallpaper.data.model.Lock viewModelCurWallpaperLock = null;
        int viewModelCurWallpaperStateWatchedAdCount = 0;
        int viewModelCurWallpaperLockAdCount = 0;
        java.lang.String viewModelCurWallpaperWatchVideoHintTVAndroidStringWatchXVideosViewModelCurWallpaperStateWatchedAdCountViewModelCurWallpaperLockAdCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnlockByCoinsPending = null;
        java.lang.Boolean viewModelUnlockByCoinsPendingGetValue = null;
        boolean viewModelUnlockByCoinsPendingSafeUnbox = false;
        int viewModelUnlockByCoinsPendingAndroidViewVISIBLEAndroidViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCoinsBalance = null;
        java.lang.Integer viewModelCoinsBalanceGetValue = null;
        java.lang.String viewModelCoinsBalanceToString = null;
        boolean viewModelUnlockByVideo = false;
        boolean viewModelUnlockByCoin = false;
        boolean notViewModelUnlockingViewModelUnlockByCoin = false;
        boolean notViewModelUnlockingViewModelUnlockByVideo = false;
        boolean viewModelUnlockingViewModelUnlockByVideo = false;
        boolean viewModelUnlockingViewModelUnlockByVideoViewModelUnlockByCoin = false;
        int viewModelUnlockingCoinBtnAndroidViewVISIBLEAndroidViewGONE = 0;
        int viewModelUnlockingWatchVideoBtnAndroidViewVISIBLEAndroidViewGONE = 0;
        int viewModelUnlockingSetBtnAndroidViewINVISIBLEAndroidViewVISIBLE = 0;

        // Mask 0x3f covers the six input bits. Each of the four blocks inside tests 0x30 (new
        // model or full invalidation) plus the bit of one LiveData.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when unlocking, curWallpaper, the model or everything changed, because button
            // visibility depends on both unlocking and the current wallpaper.
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unlocking
                    viewModelUnlocking = viewModel.getUnlocking();
                }
                // Registers slot 0 before reading the value, so it observes the current model's
                // LiveData; with no model, null is passed.
                updateLiveDataRegistration(0, viewModelUnlocking);


                // A null LiveData or null value leaves the Boolean null, and safeUnbox turns that
                // into false, so an unset state counts as not unlocking.
                if (viewModelUnlocking != null) {
                    // read viewModel.unlocking.getValue()
                    viewModelUnlockingGetValue = viewModelUnlocking.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unlocking.getValue())
                viewModelUnlockingSafeUnboxViewModelUnlockingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnlockingGetValue);
                // Records in the local copy which branch the unlocking flag took. These marker
                // bits live only in the local variable and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModelUnlockingSafeUnboxViewModelUnlockingGetValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                }
                if ((dirtyFlags & 0x33L) != 0) {

                        if (viewModelUnlockingSafeUnboxViewModelUnlockingGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }


                // read unlocking ? View.VISIBLE : View.GONE
                viewModelUnlockingBlockViewAndroidViewVISIBLEAndroidViewGONE1 = ((viewModelUnlockingSafeUnboxViewModelUnlockingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !unlocking
                notViewModelUnlocking = !viewModelUnlockingSafeUnboxViewModelUnlockingGetValue;
                // When not unlocking, bits 0x2000, 0x10000 (set above) and 0x200000 all fall
                // inside mask 0x212000, so the block below reads unlockByVideo and unlockByCoin.
                // When unlocking, none of them is set and both flags stay false.
                if ((dirtyFlags & 0x33L) != 0) {

                        if (notViewModelUnlocking) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x100000L;
                        }
                }
            }
            // Recomputes the preview blur and the watch-video hint whenever the wallpaper, the
            // model or everything changed.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.curWallpaper
                    viewModelCurWallpaper = viewModel.getCurWallpaper();
                }
                updateLiveDataRegistration(1, viewModelCurWallpaper);


                if (viewModelCurWallpaper != null) {
                    // read viewModel.curWallpaper.getValue()
                    viewModelCurWallpaperGetValue = viewModelCurWallpaper.getValue();
                }


                // A null wallpaper, state or lock leaves the counts at 0, and the hint is still
                // formatted, with 0 and 0.
                if (viewModelCurWallpaperGetValue != null) {
                    // read viewModel.curWallpaper.getValue().getState()
                    viewModelCurWallpaperState = viewModelCurWallpaperGetValue.getState();
                    // read viewModel.curWallpaper.getValue().getLock()
                    viewModelCurWallpaperLock = viewModelCurWallpaperGetValue.getLock();
                }


                if (viewModelCurWallpaperState != null) {
                    // read viewModel.curWallpaper.getValue().getState().getWatchedAdCount()
                    viewModelCurWallpaperStateWatchedAdCount = viewModelCurWallpaperState.getWatchedAdCount();
                }


                if (viewModelCurWallpaperLock != null) {
                    // read viewModel.curWallpaper.getValue().getLock().getAdCount()
                    viewModelCurWallpaperLockAdCount = viewModelCurWallpaperLock.getAdCount();
                }


                // Formats watch_x_videos with the watched count first and the required count
                // second. For example, watchedAdCount 1 and lock adCount 3 pass (1, 3).
                viewModelCurWallpaperWatchVideoHintTVAndroidStringWatchXVideosViewModelCurWallpaperStateWatchedAdCountViewModelCurWallpaperLockAdCount = watchVideoHintTV.getResources().getString(R.string.watch_x_videos, viewModelCurWallpaperStateWatchedAdCount, viewModelCurWallpaperLockAdCount);
            }
            // Drives coinsEntryLayout and dialogDimLayer from the pending coin-unlock flag; null
            // reads as false, which hides both.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.unlockByCoinsPending
                    viewModelUnlockByCoinsPending = viewModel.getUnlockByCoinsPending();
                }
                updateLiveDataRegistration(2, viewModelUnlockByCoinsPending);


                if (viewModelUnlockByCoinsPending != null) {
                    // read viewModel.unlockByCoinsPending.getValue()
                    viewModelUnlockByCoinsPendingGetValue = viewModelUnlockByCoinsPending.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.unlockByCoinsPending.getValue())
                viewModelUnlockByCoinsPendingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnlockByCoinsPendingGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelUnlockByCoinsPendingSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModelUnlockByCoinsPending ? View.VISIBLE : View.GONE
                viewModelUnlockByCoinsPendingAndroidViewVISIBLEAndroidViewGONE = ((viewModelUnlockByCoinsPendingSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null balance value leaves the string null, and coinsBalanceTV then receives null
            // text.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coinsBalance
                    viewModelCoinsBalance = viewModel.getCoinsBalance();
                }
                updateLiveDataRegistration(3, viewModelCoinsBalance);


                if (viewModelCoinsBalance != null) {
                    // read viewModel.coinsBalance.getValue()
                    viewModelCoinsBalanceGetValue = viewModelCoinsBalance.getValue();
                }


                if (viewModelCoinsBalanceGetValue != null) {
                    // read viewModel.coinsBalance.getValue().toString()
                    viewModelCoinsBalanceToString = viewModelCoinsBalanceGetValue.toString();
                }
            }
        }

        // Reads curWallpaper again because this block can run when only unlocking changed. In that
        // case the curWallpaper block above (mask 0x32) did not run and the value is still null.
        if ((dirtyFlags & 0x212000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.curWallpaper
                    viewModelCurWallpaper = viewModel.getCurWallpaper();
                }
                updateLiveDataRegistration(1, viewModelCurWallpaper);


                if (viewModelCurWallpaper != null) {
                    // read viewModel.curWallpaper.getValue()
                    viewModelCurWallpaperGetValue = viewModelCurWallpaper.getValue();
                }


                // Bit 0x10000 or 0x200000, both set when not unlocking, selects the unlockByVideo
                // read; bit 0x2000 selects the unlockByCoin read.
                if ((dirtyFlags & 0x210000L) != 0) {

                        if (viewModelCurWallpaperGetValue != null) {
                            // read viewModel.curWallpaper.getValue().getUnlockByVideo()
                            viewModelUnlockByVideo = viewModelCurWallpaperGetValue.getUnlockByVideo();
                        }
                }
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (viewModelCurWallpaperGetValue != null) {
                            // read viewModel.curWallpaper.getValue().getUnlockByCoin()
                            viewModelUnlockByCoin = viewModelCurWallpaperGetValue.getUnlockByCoin();
                        }
                }
        }
        // The watch-video and coin buttons become VISIBLE only when not unlocking and the
        // wallpaper allows that kind of unlock; unlocking hides both.
        if ((dirtyFlags & 0x33L) != 0) {

                // read !unlocking ? unlockByCoin : false
                notViewModelUnlockingViewModelUnlockByCoin = ((notViewModelUnlocking) ? (viewModelUnlockByCoin) : (false));
                // read unlocking ? true : unlockByVideo
                viewModelUnlockingViewModelUnlockByVideo = ((viewModelUnlockingSafeUnboxViewModelUnlockingGetValue) ? (true) : (viewModelUnlockByVideo));
                // read !unlocking ? unlockByVideo : false
                notViewModelUnlockingViewModelUnlockByVideo = ((notViewModelUnlocking) ? (viewModelUnlockByVideo) : (false));
            if((dirtyFlags & 0x33L) != 0) {
                if(notViewModelUnlockingViewModelUnlockByCoin) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Bit 0x100 is set only when neither unlocking nor unlockByVideo holds, the one case
            // where setBtn's visibility depends on unlockByCoin.
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelUnlockingViewModelUnlockByVideo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x33L) != 0) {
                if(notViewModelUnlockingViewModelUnlockByVideo) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }


                // read !unlocking ? unlockByVideo : false ? View.VISIBLE : View.GONE
                viewModelUnlockingWatchVideoBtnAndroidViewVISIBLEAndroidViewGONE = ((notViewModelUnlockingViewModelUnlockByVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !unlocking ? unlockByCoin : false ? View.VISIBLE : View.GONE
                viewModelUnlockingCoinBtnAndroidViewVISIBLEAndroidViewGONE = ((notViewModelUnlockingViewModelUnlockByCoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only under 0x100 to make unlockByCoin available for the set-button decision below,
        // registering slot 1 again with the same curWallpaper LiveData.
        if ((dirtyFlags & 0x100L) != 0) {



                if (viewModel != null) {
                    // read viewModel.curWallpaper
                    viewModelCurWallpaper = viewModel.getCurWallpaper();
                }
                updateLiveDataRegistration(1, viewModelCurWallpaper);


                if (viewModelCurWallpaper != null) {
                    // read viewModel.curWallpaper.getValue()
                    viewModelCurWallpaperGetValue = viewModelCurWallpaper.getValue();
                }


                if (viewModelCurWallpaperGetValue != null) {
                    // read viewModel.curWallpaper.getValue().getUnlockByCoin()
                    viewModelUnlockByCoin = viewModelCurWallpaperGetValue.getUnlockByCoin();
                }
        }
        // setBtn is INVISIBLE while unlocking or whenever the wallpaper can be unlocked by video
        // or coin, and VISIBLE otherwise; INVISIBLE keeps its layout space. Example: unlocking
        // false, unlockByVideo false, unlockByCoin true gives setBtn INVISIBLE, coinBtn VISIBLE
        // and watchVideoBtn GONE.
        if ((dirtyFlags & 0x33L) != 0) {

                // read unlocking ? true : unlockByVideo ? true : unlockByCoin
                viewModelUnlockingViewModelUnlockByVideoViewModelUnlockByCoin = ((viewModelUnlockingViewModelUnlockByVideo) ? (true) : (viewModelUnlockByCoin));
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelUnlockingViewModelUnlockByVideoViewModelUnlockByCoin) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read unlocking ? true : unlockByVideo ? true : unlockByCoin ? View.INVISIBLE : View.VISIBLE
                viewModelUnlockingSetBtnAndroidViewINVISIBLEAndroidViewVISIBLE = ((viewModelUnlockingViewModelUnlockByVideoViewModelUnlockByCoin) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Attaches the listeners only on a full invalidation (0x20), since they never change.
        // setViewModel does not reattach them, and each click reads mViewModel at the moment it
        // happens.
        if ((dirtyFlags & 0x20L) != 0) {

            this.blockView.setOnClickListener(mCallback30);
            this.coinBtn.setOnClickListener(mCallback29);
            this.setBtn.setOnClickListener(mCallback27);
            this.watchVideoBtn.setOnClickListener(mCallback28);
        }
        // blockView and loadingBar share one value: VISIBLE while unlocking, GONE otherwise.
        if ((dirtyFlags & 0x31L) != 0) {

            this.blockView.setVisibility(viewModelUnlockingBlockViewAndroidViewVISIBLEAndroidViewGONE1);
            this.loadingBar.setVisibility(viewModelUnlockingBlockViewAndroidViewVISIBLEAndroidViewGONE1);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.coinBtn.setVisibility(viewModelUnlockingCoinBtnAndroidViewVISIBLEAndroidViewGONE);
            this.setBtn.setVisibility(viewModelUnlockingSetBtnAndroidViewINVISIBLEAndroidViewVISIBLE);
            this.watchVideoBtn.setVisibility(viewModelUnlockingWatchVideoBtnAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinsBalanceTV, viewModelCoinsBalanceToString);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.coinsEntryLayout.setVisibility(viewModelUnlockByCoinsPendingAndroidViewVISIBLEAndroidViewGONE);
            this.dialogDimLayer.setVisibility(viewModelUnlockByCoinsPendingAndroidViewVISIBLEAndroidViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Passes the current wallpaper to blur even when it is null, so the helper receives
            // whatever curWallpaper holds.
            com.valvobex.wallpaper.ui.detail.WallpaperPagerBindingKt.blur(this.previewIV, viewModelCurWallpaperGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchVideoHintTV, viewModelCurWallpaperWatchVideoHintTVAndroidStringWatchXVideosViewModelCurWallpaperStateWatchedAdCountViewModelCurWallpaperLockAdCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.valvobex.wallpaper.ui.detail.WallpaperDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Dispatches on the id each listener was built with in the constructor. The model was
        // copied into a local above, so a concurrent setViewModel cannot make it null between the
        // check and the call; a click made while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // setBtn needs the clicked view to supply a Context, so a null view also skips the
                // call.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




                    viewModel.setAs(callbackArg_0.getContext());
                }
                break;
            }
            // blockView's action takes no Context, so only the model is checked.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.blocking();
                }
                break;
            }
            // watchVideoBtn passes the clicked view's Context to unlockByVideo.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




                    viewModel.unlockByVideo(callbackArg_0.getContext());
                }
                break;
            }
            // coinBtn passes the clicked view's Context to tryUnlockByCoin.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {




                    viewModel.tryUnlockByCoin(callbackArg_0.getContext());
                }
                break;
            }
        }
    }
}
