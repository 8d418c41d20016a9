/*
 * Binds the coins center screen to a CoinsCenterViewModel: it observes the view model's LiveData
 * values, turns them into text, list contents and visibility, and routes two clicks back to the
 * view model. Every change, whether a new view model, a LiveData update or a full invalidate, only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and clears those
 * bits, re-reads just the values whose bits are set, and writes the affected views. The watch_ad
 * and daily_check_in layouts are child bindings that share the lifecycle owner, invalidation,
 * pending state and execution pass of this binding.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.view.TextViewBindingAdapterKt;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.coin.Task;
import com.valvobex.wallpaper.generated.callback.OnClickListener;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;
import com.valvobex.wallpaper.ui.coins.RecyclerViewBindingAdapterKt;

import java.util.List;

public class CoinsCenterFragmentBindingImpl extends CoinsCenterFragmentBinding implements OnClickListener.Listener {

    /**
     * Binding slot 0, the root, includes the watch_ad and daily_check_in layouts; their bindings
     * are placed in slots 10 and 11 of the 23-entry bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 12 to 22, so mapBindings can place views that are
     * found by id rather than by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count of 23 must match the array size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"watch_ad", "daily_check_in"},
            new int[] {10, 11},
            new int[] {R.layout.watch_ad,
                R.layout.daily_check_in});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerIV, 12);
        sViewsWithIds.put(R.id.startGuideline, 13);
        sViewsWithIds.put(R.id.endGuideline, 14);
        sViewsWithIds.put(R.id.coinsGuideView, 15);
        sViewsWithIds.put(R.id.coinsGuideTitleTV, 16);
        sViewsWithIds.put(R.id.coinsGuideBodyTV, 17);
        sViewsWithIds.put(R.id.continuousCheckInView, 18);
        sViewsWithIds.put(R.id.continuousTopSpace, 19);
        sViewsWithIds.put(R.id.continuousCheckInIV, 20);
        sViewsWithIds.put(R.id.continuousBottomSpace, 21);
        sViewsWithIds.put(R.id.adLayout, 22);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Group at slot 3; its visibility follows viewModel.coinsGuideVisible, so the whole
     * coins-guide set of views is shown or hidden together.
     */
    @NonNull
    public final Group mboundView3;
    /**
     * Group at slot 9; it is visible only while viewModel.continuousCheckInSupported is true.
     */
    @NonNull
    public final Group mboundView9;
    /**
     * Close-guide click; it reaches _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback16;
    /**
     * Continuous check-in button click; it reaches _internalCallbackOnClick with source id 2.
     */
    @Nullable
    public final View.OnClickListener mCallback17;

    /**
     * mapBindings walks the root view tree and fills a 23-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public CoinsCenterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CoinsCenterFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed local fields; it matches the localFieldId cases 0 to 8
        // in onFieldChange and the slots passed to updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (CardView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[17]
            , (ImageView) bindings[2]
            , (TextView) bindings[16]
            , (View) bindings[15]
            , (Space) bindings[21]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (ImageView) bindings[20]
            , (FrameLayout) bindings[6]
            , (TextView) bindings[4]
            , (View) bindings[18]
            , (RecyclerView) bindings[8]
            , (Space) bindings[19]
            , (DailyCheckInBinding) bindings[11]
            , (Guideline) bindings[14]
            , (ImageView) bindings[12]
            , (Guideline) bindings[13]
            , (WatchAdBinding) bindings[10]
            );
        // Resets the tags of bound views once mapBindings has placed them in the array.
        this.balanceTV.setTag(null);
        this.coinsGuideCloseIV.setTag(null);
        this.continuousCheckInCta.setTag(null);
        this.continuousCheckInDoneTV.setTag(null);
        this.continuousCheckInLoadingView.setTag(null);
        this.continuousCheckInTitleTV.setTag(null);
        this.continuousCheckTasksRV.setTag(null);
        // Registering the included bindings as children lets them be tracked together with this
        // binding.
        setContainedBinding(this.dailyCheckIn);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        setContainedBinding(this.watchAd);
        // Ties the root view to this binding instance.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings also does the one-time setup
        // guarded by 0x400.
        invalidateAll();
    }

    /**
     * Sets flag 10 (0x400), which every dirty mask checked in executeBindings contains, so all
     * views are recomputed; the child bindings are invalidated as well, and one rebind is
     * requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any bits already pending are dropped, because 0x400
                // already covers all of them.
                mDirtyFlags = 0x400L;
        }
        watchAd.invalidateAll();
        dailyCheckIn.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (watchAd.hasPendingBindings()) {
            return true;
        }
        if (dailyCheckIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 3 is the viewModel; it returns false for any other id, so the caller can tell
     * that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((CoinsCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model sets flag 9 (0x200). That bit is in every mask that reads a
     * LiveData, so each LiveData is fetched from the new model and its observation re-registered.
     */
    @Override
    public void setViewModel(@Nullable CoinsCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        // The rebind is deferred; views update on the next executeBindings, not inside this call.
        super.requestRebind();
    }

    /**
     * Passes the same owner to both included bindings, so their LiveData observation is tied to
     * the same lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        watchAd.setLifecycleOwner(lifecycleOwner);
        dailyCheckIn.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, and it maps to dirty bit 1 <<
     * localFieldId; for example, slot 7 (continuousCheckInDays) sets 0x80. A true return means the
     * change is accepted and a rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContinuousCheckInTaskTitle(fieldId);
            case 1 :
                return onChangeViewModelContinuousCheckedIn(fieldId);
            case 2 :
                return onChangeViewModelHasContinuousCheckInAdCache(fieldId);
            case 3 :
                return onChangeViewModelContinuousCheckInSupported(fieldId);
            case 4 :
                return onChangeWatchAd(fieldId);
            case 5 :
                return onChangeViewModelCoinsGuideVisible(fieldId);
            case 6 :
                return onChangeDailyCheckIn(fieldId);
            case 7 :
                return onChangeViewModelContinuousCheckInDays(fieldId);
            case 8 :
                return onChangeViewModelContinuousCheckInSubTasks(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, marks the title dirty; any other field id is
     * ignored and returns false.
     */
    public final boolean onChangeViewModelContinuousCheckInTaskTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContinuousCheckedIn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasContinuousCheckInAdCache(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContinuousCheckInSupported(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is for the included watch_ad binding and sets bit 0x10; no mask tested in
     * executeBindings contains that bit.
     */
    public final boolean onChangeWatchAd(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCoinsGuideVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is for the included daily_check_in binding and sets bit 0x40, which likewise appears
     * in no mask tested in executeBindings.
     */
    public final boolean onChangeDailyCheckIn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContinuousCheckInDays(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelContinuousCheckInSubTasks(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the dirty bits, fetches only the affected LiveData values, and derives visibilities
     * through a chain of short-circuit expressions. It sets extra local bits at 0x800 and above to
     * record which branch each condition took, and later blocks test those bits so that a value is
     * read only when the result depends on it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits 0 to 10 follow the flag mapping listed at the end of the class; bits from 0x800
        // upward exist only in the local copy and are recomputed on every pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        CoinsCenterViewModel viewModel = mViewModel;
        LiveData<String> viewModelContinuousCheckInTaskTitle = null;
        String viewModelContinuousCheckInTaskTitleGetValue = null;
        LiveData<Boolean> viewModelContinuousCheckInSupported = null;
        boolean viewModelContinuousCheckInSupportedGetValue = false;
        boolean viewModelContinuousCheckInSupportedNot = false;
        int viewModelContinuousCheckInSupportedViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewModelCoinsGuideVisible = null;
        int viewModelCoinsGuideVisibleViewVISIBLEViewGONE = 0;
        LiveData<Integer> viewModelContinuousCheckInDays = null;
        int viewModelContinuousCheckInDaysGetValue = 0;
        LiveData<List<Task>> viewModelContinuousCheckInSubTasks = null;
        List<Task> viewModelContinuousCheckInSubTasksGetValue = null;
        LiveData<Boolean> viewModelContinuousCheckedIn = null;
        boolean viewModelContinuousCheckedInGetValue = false;
        int viewModelContinuousCheckInDoneViewVISIBLEViewGONE = 0;
        boolean viewModelContinuousCheckInSupportedNotOrCheckedIn = false;
        boolean hasContinuousCheckInRewardAdOid = false;
        boolean hasContinuousCheckInRewardAdOidNot = false;
        boolean continuousCheckInHiddenOrNoRewardAdOid = false;
        LiveData<Boolean> viewModelHasContinuousCheckInAdCache = null;
        boolean viewModelHasContinuousCheckInAdCacheGetValue = false;
        boolean viewModelHasContinuousCheckInAdCacheNot = false;
        boolean hasRewardAdOidWithoutAdCache = false;
        int continuousCheckInLoadingViewGONEViewVISIBLE = 0;
        int continuousCheckInCtaViewGONEViewVISIBLE = 0;

        // 0x7af covers the view-model bits 0, 1, 2, 3, 5, 7 and 8 plus 9 and 10; the
        // included-binding bits 0x10 and 0x40 are excluded.
        if ((dirtyFlags & 0x7afL) != 0) {


            // 0x601 is the title bit plus the view-model and full-invalidate bits; the same mask
            // guards the setText call below.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuousCheckInTaskTitle
                        viewModelContinuousCheckInTaskTitle = viewModel.getContinuousCheckInTaskTitle();
                    }
                    // Re-registers the observer on slot 0 even when the view model is null, so an
                    // observer on a LiveData from a previous model is not left active.
                    updateLiveDataRegistration(0, viewModelContinuousCheckInTaskTitle);


                    if (viewModelContinuousCheckInTaskTitle != null) {
                        // read viewModel.continuousCheckInTaskTitle.getValue()
                        viewModelContinuousCheckInTaskTitleGetValue = viewModelContinuousCheckInTaskTitle.getValue();
                    }
            }
            // continuousCheckInSupported is needed whenever checkedIn (0x2), ad cache (0x4) or
            // supported (0x8) changes, because all three feed the button and loading visibility
            // computed from it.
            if ((dirtyFlags & 0x60eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuousCheckInSupported
                        viewModelContinuousCheckInSupported = viewModel.getContinuousCheckInSupported();
                    }
                    updateLiveDataRegistration(3, viewModelContinuousCheckInSupported);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.continuousCheckInSupported.getValue())
                    viewModelContinuousCheckInSupportedGetValue = ViewDataBinding.safeUnbox(viewModelContinuousCheckInSupported != null
                            ? viewModelContinuousCheckInSupported.getValue() : null);
                // Branch bits for the done text: 0x10000 (supported) tells the later block that
                // continuousCheckedIn must be read, and 0x8000 marks the branch where it is not.
                if((dirtyFlags & 0x60aL) != 0) {
                    if(viewModelContinuousCheckInSupportedGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Branch bits for the slot 9 group visibility, which depends only on supported.
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelContinuousCheckInSupportedGetValue) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // read !viewModel.continuousCheckInSupported.getValue()
                    viewModelContinuousCheckInSupportedNot = !viewModelContinuousCheckInSupportedGetValue;
                // When supported is true, the OR below depends on checkedIn, so 0x2000000 is set,
                // which also triggers the checkedIn read at 0x2010000.
                if((dirtyFlags & 0x60eL) != 0) {
                    if(viewModelContinuousCheckInSupportedNot) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // The group's visibility needs only the supported bit (0x608), not the checkedIn
                // or ad cache bits.
                if ((dirtyFlags & 0x608L) != 0) {
                    viewModelContinuousCheckInSupportedViewVISIBLEViewGONE = viewModelContinuousCheckInSupportedGetValue ? View.VISIBLE : View.GONE;
                }
            }

            // A null view model or null value unboxes to false, so the coins-guide group becomes
            // GONE.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coinsGuideVisible
                        viewModelCoinsGuideVisible = viewModel.getCoinsGuideVisible();
                    }
                    updateLiveDataRegistration(5, viewModelCoinsGuideVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.coinsGuideVisible.getValue())
                    boolean viewModelCoinsGuideVisibleGetValue = ViewDataBinding.safeUnbox(viewModelCoinsGuideVisible != null
                            ? viewModelCoinsGuideVisible.getValue() : null);
                // 0x100000000 and 0x80000000 only record which branch the guide visibility took.
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelCoinsGuideVisibleGetValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    viewModelCoinsGuideVisibleViewVISIBLEViewGONE = viewModelCoinsGuideVisibleGetValue ? View.VISIBLE : View.GONE;
            }

            // safeUnbox turns a missing day count into 0, so the list receives a completed count
            // of 0 rather than failing.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuousCheckInDays
                        viewModelContinuousCheckInDays = viewModel.getContinuousCheckInDays();
                    }
                    updateLiveDataRegistration(7, viewModelContinuousCheckInDays);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.continuousCheckInDays.getValue())
                    viewModelContinuousCheckInDaysGetValue = ViewDataBinding.safeUnbox(viewModelContinuousCheckInDays != null
                            ? viewModelContinuousCheckInDays.getValue() : null);
            }

            // The task list may stay null when the view model or its value is missing; setItems
            // receives that null.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continuousCheckInSubTasks
                        viewModelContinuousCheckInSubTasks = viewModel.getContinuousCheckInSubTasks();
                    }
                    updateLiveDataRegistration(8, viewModelContinuousCheckInSubTasks);


                    if (viewModelContinuousCheckInSubTasks != null) {
                        // read viewModel.continuousCheckInSubTasks.getValue()
                        viewModelContinuousCheckInSubTasksGetValue = viewModelContinuousCheckInSubTasks.getValue();
                    }
            }
        }

        // Runs only if an earlier block set 0x10000 or 0x2000000, meaning supported is true. For
        // example, with supported false, checkedIn is neither read nor re-registered, because
        // neither the done text nor the OR depends on it.
        if ((dirtyFlags & 0x2010000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.continuousCheckedIn
                    viewModelContinuousCheckedIn = viewModel.getContinuousCheckedIn();
                }
                updateLiveDataRegistration(1, viewModelContinuousCheckedIn);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.continuousCheckedIn.getValue())
                viewModelContinuousCheckedInGetValue = ViewDataBinding.safeUnbox(viewModelContinuousCheckedIn != null
                        ? viewModelContinuousCheckedIn.getValue() : null);
        }

        // The done text is visible only when supported and checkedIn are both true; if supported
        // is false, checkedIn is never consulted.
        if ((dirtyFlags & 0x60aL) != 0) {

                // read viewModel.continuousCheckInSupported ? viewModel.continuousCheckedIn : false
                boolean viewModelContinuousCheckInSupportedAndCheckedIn = viewModelContinuousCheckInSupportedGetValue ? viewModelContinuousCheckedInGetValue : false;
            if((dirtyFlags & 0x60aL) != 0) {
                if(viewModelContinuousCheckInSupportedAndCheckedIn) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                viewModelContinuousCheckInDoneViewVISIBLEViewGONE = viewModelContinuousCheckInSupportedAndCheckedIn ? View.VISIBLE : View.GONE;
        }

        // True when the check-in is unsupported or already done, which hides both the button and
        // the loading view.
        if ((dirtyFlags & 0x60eL) != 0) {

                // read !viewModel.continuousCheckInSupported ? true : viewModel.continuousCheckedIn
                viewModelContinuousCheckInSupportedNotOrCheckedIn = viewModelContinuousCheckInSupportedNot ? true : viewModelContinuousCheckedInGetValue;
            // 0x80000 and 0x800000 are set only when supported is true and checkedIn is false, the
            // one case where the reward ad id still matters.
            if((dirtyFlags & 0x60eL) != 0) {
                if(viewModelContinuousCheckInSupportedNotOrCheckedIn) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // hasContinuousCheckInRewardAdOid is a plain getter with no LiveData registration, so it
        // is re-read only when this block runs during a pass triggered by other bits.
        if ((dirtyFlags & 0x880000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasContinuousCheckInRewardAdOid
                    hasContinuousCheckInRewardAdOid = viewModel.getHasContinuousCheckInRewardAdOid();
                }
            // 0x1000 marks that a reward ad id exists, which makes the ad cache state relevant to
            // the button.
            if((dirtyFlags & 0x800000L) != 0) {
                if(hasContinuousCheckInRewardAdOid) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // The negation is needed only by the loading-view expression that follows.
            if ((dirtyFlags & 0x80000L) != 0) {
                    // read !viewModel.hasContinuousCheckInRewardAdOid
                    hasContinuousCheckInRewardAdOidNot = !hasContinuousCheckInRewardAdOid;
            }
        }

        // With a default of false when not computed, this becomes true when the check-in is hidden
        // or no reward ad id exists; 0x20000 (false) means the ad cache decides whether loading
        // shows.
        if ((dirtyFlags & 0x60eL) != 0) {

                continuousCheckInHiddenOrNoRewardAdOid = viewModelContinuousCheckInSupportedNotOrCheckedIn ? true : hasContinuousCheckInRewardAdOidNot;
            if((dirtyFlags & 0x60eL) != 0) {
                if(continuousCheckInHiddenOrNoRewardAdOid) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // The ad cache LiveData is read only when a reward ad id exists (0x1000) or the check-in
        // is open with an id (0x20000).
        if ((dirtyFlags & 0x21000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasContinuousCheckInAdCache
                    viewModelHasContinuousCheckInAdCache = viewModel.getHasContinuousCheckInAdCache();
                }
                updateLiveDataRegistration(2, viewModelHasContinuousCheckInAdCache);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasContinuousCheckInAdCache.getValue())
                viewModelHasContinuousCheckInAdCacheGetValue = ViewDataBinding.safeUnbox(viewModelHasContinuousCheckInAdCache != null
                        ? viewModelHasContinuousCheckInAdCache.getValue() : null);
            // Needed only in the has-id case, where an uncached ad hides the button.
            if ((dirtyFlags & 0x1000L) != 0) {
                    viewModelHasContinuousCheckInAdCacheNot = !viewModelHasContinuousCheckInAdCacheGetValue;
            }
        }

        // a reward ad is configured but no ad is cached yet
        if ((dirtyFlags & 0x800000L) != 0 && hasContinuousCheckInRewardAdOid) {
                // Stays false when no reward ad id exists, so the button is not held back by ad
                // caching.
                hasRewardAdOidWithoutAdCache = viewModelHasContinuousCheckInAdCacheNot;
        }

        // The loading view shows only when the check-in is supported and not done, a reward ad id
        // exists, and no ad is cached yet.
        if ((dirtyFlags & 0x60eL) != 0) {

                boolean continuousCheckInLoadingHidden = continuousCheckInHiddenOrNoRewardAdOid ? true : viewModelHasContinuousCheckInAdCacheGetValue;
            if((dirtyFlags & 0x60eL) != 0) {
                if(continuousCheckInLoadingHidden) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
                continuousCheckInLoadingViewGONEViewVISIBLE = continuousCheckInLoadingHidden ? View.GONE : View.VISIBLE;
        }

        // Example: supported true, checkedIn false, id true, cache false gives OR false and
        // withoutCache true, so the button is GONE and loading is VISIBLE. When the cache turns
        // true, bit 0x4 reruns this and the two swap.
        if ((dirtyFlags & 0x60eL) != 0) {

                boolean continuousCheckInCtaHidden = viewModelContinuousCheckInSupportedNotOrCheckedIn ? true : hasRewardAdOidWithoutAdCache;
            if((dirtyFlags & 0x60eL) != 0) {
                if(continuousCheckInCtaHidden) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                continuousCheckInCtaViewGONEViewVISIBLE = continuousCheckInCtaHidden ? View.GONE : View.VISIBLE;
        }

        // One-time setup that runs only on a full invalidate (0x400): it sizes the balance
        // drawable and attaches both click listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            {
                // Uses the same dimension for both width and height, so the coin drawable is
                // square.
                TextViewBindingAdapterKt.compoundDrawableSize(this.balanceTV,
                        this.balanceTV.getResources().getDimension(R.dimen.coin_balance_coin_size),
                        this.balanceTV.getResources().getDimension(R.dimen.coin_balance_coin_size));
                this.coinsGuideCloseIV.setOnClickListener(mCallback16);
                this.continuousCheckInCta.setOnClickListener(mCallback17);
            }
        }
        // The button and loading visibilities share mask 0x60e because both derive from supported,
        // checkedIn and the ad cache.
        if ((dirtyFlags & 0x60eL) != 0) {
            this.continuousCheckInCta.setVisibility(continuousCheckInCtaViewGONEViewVISIBLE);
                this.continuousCheckInLoadingView.setVisibility(continuousCheckInLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60aL) != 0) {
            this.continuousCheckInDoneTV.setVisibility(viewModelContinuousCheckInDoneViewVISIBLEViewGONE);
        }
        // The title is null when the view model or its LiveData is missing.
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.continuousCheckInTitleTV, viewModelContinuousCheckInTaskTitleGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // Updates the completed-day count separately from the items, so a day change does not
            // resend the list, and a list change does not resend the count.
            RecyclerViewBindingAdapterKt.updateCompletedTaskCount(this.continuousCheckTasksRV, viewModelContinuousCheckInDaysGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Guarded by 0x700, the sub-task bit plus the view-model and invalidate bits.
            RecyclerViewBindingAdapterKt.setItems(this.continuousCheckTasksRV, viewModelContinuousCheckInSubTasksGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView3.setVisibility(viewModelCoinsGuideVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.mboundView9.setVisibility(viewModelContinuousCheckInSupportedViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding's own views, within the same pass.
        executeBindingsOn(watchAd);
        executeBindingsOn(dailyCheckIn);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 closes the coins
        // guide, and 2 starts the continuous check-in.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CoinsCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeCoinsGuide();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CoinsCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    // get the context from listener.
                    if(callbackArg_0!= null) {
                        // The check-in needs a Context, taken from the clicked view; a null view
                        // makes the click a no-op.
                        viewModel.continuousCheckIn(callbackArg_0.getContext());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.continuousCheckInTaskTitle
        flag 1 (0x2L): viewModel.continuousCheckedIn
        flag 2 (0x4L): viewModel.hasContinuousCheckInAdCache
        flag 3 (0x8L): viewModel.continuousCheckInSupported
        flag 4 (0x10L): watchAd
        flag 5 (0x20L): viewModel.coinsGuideVisible
        flag 6 (0x40L): dailyCheckIn
        flag 7 (0x80L): viewModel.continuousCheckInDays
        flag 8 (0x100L): viewModel.continuousCheckInSubTasks
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
