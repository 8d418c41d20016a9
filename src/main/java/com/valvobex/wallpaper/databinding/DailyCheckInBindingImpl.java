/*
 * Drives the daily check-in card from a CoinsCenterViewModel: the task title, the reward text on
 * the call-to-action, the visibility of the card and of three inner views, and a click that starts
 * the check-in. Five LiveData of the view model are observed through local slots 0 to 4, and a
 * change in one sets its bit in mDirtyFlags. setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings takes these bits, re-reads only the LiveData behind them, works out the
 * visibilities and writes only the views whose masks match. Apart from the all-ones start value,
 * bits above 0x40 are only set on the local copy, to record which branch of a condition was taken.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.generated.callback.OnClickListener;
import com.valvobex.wallpaper.ui.coins.CoinsCenterViewModel;

/**
 * Implementing the Listener lets mCallback11 route clicks back into _internalCallbackOnClick along
 * with its source id.
 */
public class DailyCheckInBindingImpl extends DailyCheckInBinding implements OnClickListener.Listener {

    /**
     * Only checkInIV has no bound expression, so it is the one view listed. It gets slot 5, while
     * slots 0 to 4 hold the tagged bound views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkInIV, 5);
    }
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final FrameLayout mboundView3;
    @NonNull
    public final TextView mboundView4;
    @Nullable
    public final View.OnClickListener mCallback11;

    public DailyCheckInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root checkIn frame, 2 the call-to-action, 1, 3 and 4 the
        // views kept in the mboundView fields, and 5 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DailyCheckInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observed LiveData, matching the five cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.checkIn.setTag(null);
        this.checkInCta.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Request code 1 is the source id handed back to _internalCallbackOnClick.
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit. It lies in every mask that guards a view write,
                // so the first pass writes all views, and it is the only bit that attaches the
                // click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the view model. Other ids are refused with false.
        if (3 == variableId) {
            setViewModel((CoinsCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoinsCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask that guards a text or visibility write, so a new view model,
            // or null, re-reads its LiveData and rewrites all of those views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // checked-in, 1 the ad cache, 2 the value, 3 supported and 4 the title. A true return
        // tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDailyCheckedIn(fieldId);
            case 1 :
                return onChangeViewModelHasDailyCheckInAdCache(fieldId);
            case 2 :
                return onChangeViewModelDailyCheckInValue(fieldId);
            case 3 :
                return onChangeViewModelDailyCheckInSupported(fieldId);
            case 4 :
                return onChangeViewModelDailyCheckInTaskTitle(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelDailyCheckedIn(int fieldId) {
        // Only fieldId 0, meaning the whole LiveData value, marks the bit. The four handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasDailyCheckInAdCache(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDailyCheckInValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDailyCheckInSupported(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDailyCheckInTaskTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a LiveData change during this
        // pass sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelDailyCheckedIn = null;
        Boolean viewModelDailyCheckedInGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue = false;
        int viewModelDailyCheckedInViewVISIBLEViewGONE = 0;
        LiveData<Integer> viewModelDailyCheckInValue = null;
        Integer viewModelDailyCheckInValueGetValue = null;
        String androidTextValueViewResourcesGetStringRIdValueViewModelDailyCheckInValueGetValue = null;
        LiveData<Boolean> viewModelDailyCheckInSupported = null;
        Boolean viewModelDailyCheckInSupportedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValueViewVISIBLEViewGONE = 0;
        LiveData<String> viewModelDailyCheckInTaskTitle = null;
        String viewModelDailyCheckInTaskTitleGetValue = null;
        LiveData<Boolean> viewModelHasDailyCheckInAdCache = null;
        Boolean viewModelHasDailyCheckInAdCacheGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasDailyCheckInAdCacheGetValue = false;
        boolean notViewModelHasDailyCheckInAdCache = false;
        boolean viewModelDailyCheckedInOrHasDailyCheckInAdCache = false;
        boolean viewModelDailyCheckedInOrNotHasDailyCheckInAdCache = true;
        int mboundView3Visibility = 0;
        int checkInCtaVisibility = 0;
        CoinsCenterViewModel viewModel = mViewModel;

        // 0x7f is the union of bits 0x1 to 0x40, the only bits that reach mDirtyFlags after
        // construction.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x63 means checked-in, ad cache, view model or invalidate-all changed. The ad cache
            // bit is here because both visibility results further down combine the ad cache with
            // the checked-in value, which has to be re-read first.
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyCheckedIn
                        viewModelDailyCheckedIn = viewModel.getDailyCheckedIn();
                    }
                    // This moves slot 0's observer to the current LiveData. With a null view model
                    // the slot gets null, and nothing is observed there.
                    updateLiveDataRegistration(0, viewModelDailyCheckedIn);


                    if (viewModelDailyCheckedIn != null) {
                        // read viewModel.dailyCheckedIn.getValue()
                        viewModelDailyCheckedInGetValue = viewModelDailyCheckedIn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyCheckedIn.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue = ViewDataBinding.safeUnbox(viewModelDailyCheckedInGetValue);
            // This records the checked-in branch on the local flags. false sets 0x80 and 0x2000,
            // which later allow the ad cache to be read. true sets 0x100 and 0x4000.
            if((dirtyFlags & 0x63L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x61 leaves out the ad cache bit because the visibility of the text in slot 4
            // depends only on the checked-in value.
            if((dirtyFlags & 0x61L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                    // read safeUnbox(viewModel.dailyCheckedIn.getValue()) ? View.VISIBLE : View.GONE
                    viewModelDailyCheckedInViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyCheckInValue
                        viewModelDailyCheckInValue = viewModel.getDailyCheckInValue();
                    }
                    updateLiveDataRegistration(2, viewModelDailyCheckInValue);


                    if (viewModelDailyCheckInValue != null) {
                        // read viewModel.dailyCheckInValue.getValue()
                        viewModelDailyCheckInValueGetValue = viewModelDailyCheckInValue.getValue();
                    }


                    // The reward text is rebuilt from R.string.value even when the LiveData or its
                    // value is null, in which case null is passed as the format argument.
                    androidTextValueViewResourcesGetStringRIdValueViewModelDailyCheckInValueGetValue = checkInCta.getResources().getString(R.string.value, viewModelDailyCheckInValueGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyCheckInSupported
                        viewModelDailyCheckInSupported = viewModel.getDailyCheckInSupported();
                    }
                    updateLiveDataRegistration(3, viewModelDailyCheckInSupported);


                    if (viewModelDailyCheckInSupported != null) {
                        // read viewModel.dailyCheckInSupported.getValue()
                        viewModelDailyCheckInSupportedGetValue = viewModelDailyCheckInSupported.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyCheckInSupported.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValue = ViewDataBinding.safeUnbox(viewModelDailyCheckInSupportedGetValue);
            // 0x400 and 0x200 note the supported branch, and the visibility computed below is what
            // the card uses.
            if((dirtyFlags & 0x68L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.dailyCheckInSupported.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dailyCheckInTaskTitle
                        viewModelDailyCheckInTaskTitle = viewModel.getDailyCheckInTaskTitle();
                    }
                    updateLiveDataRegistration(4, viewModelDailyCheckInTaskTitle);


                    if (viewModelDailyCheckInTaskTitle != null) {
                        // read viewModel.dailyCheckInTaskTitle.getValue()
                        viewModelDailyCheckInTaskTitleGetValue = viewModelDailyCheckInTaskTitle.getValue();
                    }
            }
        }

        // the ad cache is only read while the daily check-in is not done yet
        if ((dirtyFlags & 0x2080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasDailyCheckInAdCache
                    viewModelHasDailyCheckInAdCache = viewModel.getHasDailyCheckInAdCache();
                }
                // Slot 1 is re-registered only on passes where the check-in is not done. After a
                // check-in, the ad-cache LiveData registered last stays observed.
                updateLiveDataRegistration(1, viewModelHasDailyCheckInAdCache);


                if (viewModelHasDailyCheckInAdCache != null) {
                    // read viewModel.hasDailyCheckInAdCache.getValue()
                    viewModelHasDailyCheckInAdCacheGetValue = viewModelHasDailyCheckInAdCache.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDailyCheckInAdCache.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasDailyCheckInAdCacheGetValue = ViewDataBinding.safeUnbox(viewModelHasDailyCheckInAdCacheGetValue);
            // 0x2000 is set only on the not-checked-in branch, so the negation is computed only
            // where the expression below uses it. Otherwise it stays false.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasDailyCheckInAdCache.getValue())
                notViewModelHasDailyCheckInAdCache = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasDailyCheckInAdCacheGetValue;
            }
        }
        // Example: not checked in with an ad cached gives true for the first or and false for the
        // second. The call-to-action then shows and the frame in slot 3 hides. With nothing cached
        // the two swap. Once checked in, both results are true and both views hide.
        if ((dirtyFlags & 0x63L) != 0) {

                // read dailyCheckedIn ? true : hasDailyCheckInAdCache
                viewModelDailyCheckedInOrHasDailyCheckInAdCache = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxViewModelHasDailyCheckInAdCacheGetValue));
                // read dailyCheckedIn ? true : !hasDailyCheckInAdCache
                viewModelDailyCheckedInOrNotHasDailyCheckInAdCache = ((androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckedInGetValue) ? (true) : (notViewModelHasDailyCheckInAdCache));
            // 0x40000 or 0x20000, and 0x1000 or 0x800, record which branch each or took.
            if((dirtyFlags & 0x63L) != 0) {
                if(viewModelDailyCheckedInOrHasDailyCheckInAdCache) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x63L) != 0) {
                if(viewModelDailyCheckedInOrNotHasDailyCheckInAdCache) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // While not checked in, these two views never show together: the call-to-action
                // needs an ad cached and the frame in slot 3 needs none.
                mboundView3Visibility = ((viewModelDailyCheckedInOrHasDailyCheckInAdCache) ? (View.GONE) : (View.VISIBLE));
                checkInCtaVisibility = ((viewModelDailyCheckedInOrNotHasDailyCheckInAdCache) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Example: with no view model every LiveData is null, safeUnbox gives false, and the
            // whole card is GONE. The same happens whenever dailyCheckInSupported is false or
            // null.
            this.checkIn.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDailyCheckInSupportedGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on invalidate-all passes. It reads mViewModel at click
            // time, so a later setViewModel needs no new listener.
            this.checkInCta.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.checkInCta, androidTextValueViewResourcesGetStringRIdValueViewModelDailyCheckInValueGetValue);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            this.checkInCta.setVisibility(checkInCtaVisibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The title LiveData's value is written as is, so a null title clears the text.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelDailyCheckInTaskTitleGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The text in slot 4 is VISIBLE only once the daily check-in is done.
            this.mboundView4.setVisibility(viewModelDailyCheckedInViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        CoinsCenterViewModel viewModel = mViewModel;
        if (viewModel != null && callbackArg_0 != null) {
            viewModel.dailyCheckIn(callbackArg_0.getContext());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dailyCheckedIn
        flag 1 (0x2L): viewModel.hasDailyCheckInAdCache
        flag 2 (0x4L): viewModel.dailyCheckInValue
        flag 3 (0x8L): viewModel.dailyCheckInSupported
        flag 4 (0x10L): viewModel.dailyCheckInTaskTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 8 (0x100L): safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 9 (0x200L): !safeUnbox(viewModel.dailyCheckInSupported.getValue())
        flag 10 (0x400L): safeUnbox(viewModel.dailyCheckInSupported.getValue())
        flag 11 (0x800L): !(dailyCheckedIn || !hasDailyCheckInAdCache)
        flag 12 (0x1000L): dailyCheckedIn || !hasDailyCheckInAdCache
        flag 13 (0x2000L): !safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 14 (0x4000L): safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 15 (0x8000L): !safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 16 (0x10000L): safeUnbox(viewModel.dailyCheckedIn.getValue())
        flag 17 (0x20000L): !(dailyCheckedIn || hasDailyCheckInAdCache)
        flag 18 (0x40000L): dailyCheckedIn || hasDailyCheckInAdCache
    flag mapping end*/
}
