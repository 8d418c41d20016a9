/*
 * Binds the views of a seven-day check-in screen to a ContinuousCheckInViewModel using the Android
 * data binding library. The constructor gathers 61 views into slots and observes each LiveData the
 * viewmodel exposes under a local id from 0 to 17. A LiveData change, setViewmodel or
 * invalidateAll only sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * later takes and clears those bits, re-reads only the dirty values, works out texts, colors,
 * drawables and visibilities, and writes them to the views. Clicks on three views reach
 * _internalCallbackOnClick through numbered listeners, which call continuousCheckIn or close on
 * whatever viewmodel is current at click time.
 */
package com.valvobex.wallpaper.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valvobex.wallpaper.BR;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel;

/**
 * Implements the click Listener interface so that each numbered OnClickListener created in the
 * constructor sends its clicks back here, to _internalCallbackOnClick, along with its own id.
 */
public class ContinuousCheckInFragmentBindingImpl extends ContinuousCheckInFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views that have no binding expressions to slots 35 to 60 of the bindings
     * array. Views with expressions use slots 0 to 34, so the two ranges must not overlap. The map
     * is static and shared by every instance.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maskIV, 35);
        sViewsWithIds.put(R.id.contentLayout, 36);
        sViewsWithIds.put(R.id.lightIV, 37);
        sViewsWithIds.put(R.id.continuousCheckInView, 38);
        sViewsWithIds.put(R.id.day1ValueIV, 39);
        sViewsWithIds.put(R.id.day1anchor, 40);
        sViewsWithIds.put(R.id.day2ValueIV, 41);
        sViewsWithIds.put(R.id.day2anchor, 42);
        sViewsWithIds.put(R.id.day3ValueIV, 43);
        sViewsWithIds.put(R.id.day3anchor, 44);
        sViewsWithIds.put(R.id.day4ValueIV, 45);
        sViewsWithIds.put(R.id.day4anchor, 46);
        sViewsWithIds.put(R.id.day5ValueIV, 47);
        sViewsWithIds.put(R.id.day5anchor, 48);
        sViewsWithIds.put(R.id.day6ValueIV, 49);
        sViewsWithIds.put(R.id.day6anchor, 50);
        sViewsWithIds.put(R.id.coinBagIV, 51);
        sViewsWithIds.put(R.id.day7anchor, 52);
        sViewsWithIds.put(R.id.continuousBottomSpace, 53);
        sViewsWithIds.put(R.id.coinsBalanceTV, 54);
        sViewsWithIds.put(R.id.coinIV, 55);
        sViewsWithIds.put(R.id.animIV, 56);
        sViewsWithIds.put(R.id.anim2IV, 57);
        sViewsWithIds.put(R.id.anim3IV, 58);
        sViewsWithIds.put(R.id.anim4IV, 59);
        sViewsWithIds.put(R.id.anim5IV, 60);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * Frame whose clicks go to listener 2, which calls continuousCheckIn. Its visibility comes
     * from the reward-entry and ad-cache conditions in executeBindings.
     */
    @NonNull
    public final FrameLayout mboundView31;
    /**
     * Text view that is VISIBLE only while continuousCheckedIn is true, and GONE otherwise.
     */
    @NonNull
    public final TextView mboundView32;
    /**
     * Image view whose clicks go to listener 3, which calls close() on the viewmodel.
     */
    @NonNull
    public final ImageView mboundView33;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Listeners 1 and 2 both lead to continuousCheckIn. Listener 1 is attached to
     * continuousCheckInCta and listener 2 to mboundView31, so either view starts the same
     * check-in.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Listener 3 is attached to mboundView33 and leads to close(). It is the only listener that
     * does not need the clicked view's context.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point. It asks mapBindings for an array of 61 slots, found through layout tags
     * and the sViewsWithIds map, with no included layouts, and passes that array to the private
     * constructor.
     */
    public ContinuousCheckInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, null, sViewsWithIds));
    }
    /**
     * The private constructor exists so the bindings array can be built before super runs, since
     * the superclass needs the views as arguments.
     */
    private ContinuousCheckInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local observable slots. It matches LiveData registration ids 0
        // to 17 and the cases in onFieldChange. The casts and their order must match the
        // superclass constructor's parameter list one for one; a mismatched slot fails with a
        // ClassCastException at runtime.
        super(bindingComponent, root, 18
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.Space) bindings[53]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.Space) bindings[40]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.Space) bindings[42]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.Space) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[14]
            , (android.widget.Space) bindings[46]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.Space) bindings[48]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.Space) bindings[50]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[26]
            , (android.widget.Space) bindings[52]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.view.View) bindings[35]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are not
        // left on the views after binding.
        this.continuousCheckInCta.setTag(null);
        this.continuousCheckInTitleTV.setTag(null);
        this.day1Check.setTag(null);
        this.day1TitleTV.setTag(null);
        this.day1ValueTV.setTag(null);
        this.day1View.setTag(null);
        this.day2Check.setTag(null);
        this.day2TitleTV.setTag(null);
        this.day2ValueTV.setTag(null);
        this.day2View.setTag(null);
        this.day3Check.setTag(null);
        this.day3TitleTV.setTag(null);
        this.day3ValueTV.setTag(null);
        this.day3View.setTag(null);
        this.day4Check.setTag(null);
        this.day4TitleTV.setTag(null);
        this.day4ValueTV.setTag(null);
        this.day4View.setTag(null);
        this.day5Check.setTag(null);
        this.day5TitleTV.setTag(null);
        this.day5ValueTV.setTag(null);
        this.day5View.setTag(null);
        this.day6Check.setTag(null);
        this.day6TitleTV.setTag(null);
        this.day6ValueTV.setTag(null);
        this.day6View.setTag(null);
        this.day7Check.setTag(null);
        this.day7TitleTV.setTag(null);
        this.day7ValueTV.setTag(null);
        this.day7View.setTag(null);
        this.fakeCoinsEntryLayout.setTag(null);
        // The four mboundView fields have no counterpart in the superclass, so they are pulled out
        // of slots 0, 31, 32 and 33 here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView31 = (android.widget.FrameLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        // The root view gets its own tag after the child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 3);
        // Schedules the first full pass. Until executeBindings runs, the views keep whatever the
        // layout gave them and no click listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 19 alone is enough: every block mask in executeBindings includes 0x80000, so
                // this single bit re-reads every LiveData and also attaches the click listeners.
                // mDirtyFlags_1 starts at zero because its bits are only worked out inside
                // executeBindings.
                mDirtyFlags = 0x80000L;
                mDirtyFlags_1 = 0x0L;
        }
        // Only schedules the pass; the views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads both flag words under the same lock the writers use, so a bit set on another
        // thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers bind by numeric id. Only id 4 is accepted. Any other id leaves everything
     * unchanged and returns false, so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewmodel((com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel Viewmodel) {
        // The field is assigned before the flag is set, so a pass triggered by the rebind request
        // reads the new viewmodel.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding itself, separate from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDay3CheckInValue(fieldId);
            case 1 :
                return onChangeViewmodelDay7CheckInTitle(fieldId);
            case 2 :
                return onChangeViewmodelDay6CheckInTitle(fieldId);
            case 3 :
                return onChangeViewmodelDay5CheckInTitle(fieldId);
            case 4 :
                return onChangeViewmodelDay3CheckInTitle(fieldId);
            case 5 :
                return onChangeViewmodelDay2CheckInTitle(fieldId);
            case 6 :
                return onChangeViewmodelContinuousCheckedIn(fieldId);
            case 7 :
                return onChangeViewmodelDay1CheckInTitle(fieldId);
            case 8 :
                return onChangeViewmodelDay6CheckInValue(fieldId);
            case 9 :
                return onChangeViewmodelDay1CheckInValue(fieldId);
            case 10 :
                return onChangeViewmodelDay4CheckInTitle(fieldId);
            case 11 :
                return onChangeViewmodelContinuousCheckInDays(fieldId);
            case 12 :
                return onChangeViewmodelHasContinuousCheckInAdCache(fieldId);
            case 13 :
                return onChangeViewmodelDay2CheckInValue(fieldId);
            case 14 :
                return onChangeViewmodelContinuousCheckInTaskTitle(fieldId);
            case 15 :
                return onChangeViewmodelDay7CheckInValue(fieldId);
            case 16 :
                return onChangeViewmodelDay4CheckInValue(fieldId);
            case 17 :
                return onChangeViewmodelDay5CheckInValue(fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all. This handler then sets bit 0, which makes only
     * the day 3 value block and its setText run in the next pass. Returning true asks for a
     * rebind; any other fieldId is ignored.
     */
    public final boolean onChangeViewmodelDay3CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: bit 1 (0x2) makes only the day 7 title be re-read and
     * set.
     */
    public final boolean onChangeViewmodelDay7CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay6CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay5CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay3CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay2CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40) is broader than the others. It feeds masks 0xc0040 and 0xc1040, so one change
     * re-derives the mboundView32 and fakeCoinsEntryLayout visibility, the reward-entry condition,
     * and the visibility of the CTA and mboundView31.
     */
    public final boolean onChangeViewmodelContinuousCheckedIn(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay1CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay6CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay1CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay4CheckInTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 (0x800) drives mask 0xc0800. A single day-count change recolors and re-backgrounds
     * all seven day cells and toggles all seven check marks.
     */
    public final boolean onChangeViewmodelContinuousCheckInDays(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) has no block of its own. It is part of mask 0xc1040, so an ad-cache change
     * re-enters the continuousCheckedIn block, which in turn decides whether the ad cache is read.
     */
    public final boolean onChangeViewmodelHasContinuousCheckInAdCache(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay2CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelContinuousCheckInTaskTitle(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay7CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay4CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewmodelDay5CheckInValue(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The words are copied and cleared together under the lock. A change that arrives during
        // the pass sets fresh bits for the next pass instead of being lost, or being wiped by a
        // clear done later.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // mViewmodel is read once, so the whole pass uses one viewmodel even if setViewmodel runs
        // at the same time.
        ContinuousCheckInViewModel viewmodel = mViewmodel;
        String viewmodelDay1CheckInValueString = null;
        String viewmodelDay2CheckInValueString = null;
        String viewmodelDay3CheckInValueString = null;
        String viewmodelDay4CheckInValueString = null;
        String viewmodelDay5CheckInValueString = null;
        String viewmodelDay6CheckInValueString = null;
        String viewmodelDay7CheckInValueString = null;
        String viewmodelDay1CheckInTitleGetValue = null;
        String viewmodelDay2CheckInTitleGetValue = null;
        String viewmodelDay3CheckInTitleGetValue = null;
        String viewmodelDay4CheckInTitleGetValue = null;
        String viewmodelDay5CheckInTitleGetValue = null;
        String viewmodelDay6CheckInTitleGetValue = null;
        String viewmodelDay7CheckInTitleGetValue = null;
        String viewmodelContinuousCheckInTaskTitleGetValue = null;
        boolean continuousCheckedIn = false;
        int mboundView32Visibility = 0;
        int fakeCoinsEntryLayoutVisibility = 0;
        int day1CheckVisibility = 0;
        int day2CheckVisibility = 0;
        int day3CheckVisibility = 0;
        int day4CheckVisibility = 0;
        int day5CheckVisibility = 0;
        int day6CheckVisibility = 0;
        int day7CheckVisibility = 0;
        int day1TitleColor = 0;
        int day2TitleColor = 0;
        int day3TitleColor = 0;
        int day4TitleColor = 0;
        int day5TitleColor = 0;
        int day6TitleColor = 0;
        int day7TitleColor = 0;
        int day1ValueColor = 0;
        int day2ValueColor = 0;
        int day3ValueColor = 0;
        int day4ValueColor = 0;
        int day5ValueColor = 0;
        int day6ValueColor = 0;
        int day7ValueColor = 0;
        Drawable day1Background = null;
        Drawable day2Background = null;
        Drawable day3Background = null;
        Drawable day4Background = null;
        Drawable day5Background = null;
        Drawable day6Background = null;
        Drawable day7Background = null;

        // 0xfffff covers bits 0 to 19, meaning any observed value, the viewmodel, or a full
        // invalidation. The derived bits above bit 19 only appear in the local copy after this
        // point.
        if ((dirtyFlags & 0xfffffL) != 0) {
            // Each block mask is the block's own bit plus 0xc0000, that is, bit 18 for the
            // viewmodel and bit 19 for invalidateAll. Here 0xc0001 is 0x1 | 0x40000 | 0x80000.
            if ((dirtyFlags & 0xc0001L) != 0) {
                LiveData<Integer> viewmodelDay3CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day3CheckInValue
                    viewmodelDay3CheckInValue = viewmodel.getDay3CheckInValue();
                }
                // Registering under id 0 ties later changes of this LiveData to case 0 in
                // onFieldChange. When the viewmodel is null, null is passed for the slot.
                updateLiveDataRegistration(0, viewmodelDay3CheckInValue);
                Integer viewmodelDay3CheckInValueGetValue = null;
                if (viewmodelDay3CheckInValue != null) {
                    viewmodelDay3CheckInValueGetValue = viewmodelDay3CheckInValue.getValue();
                }
                // The Integer is passed as the format argument of the R.string.value resource. It
                // stays null when either the viewmodel or the LiveData value is missing.
                viewmodelDay3CheckInValueString = day3ValueTV.getResources().getString(R.string.value, viewmodelDay3CheckInValueGetValue);
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                LiveData<String> viewmodelDay7CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day7CheckInTitle
                    viewmodelDay7CheckInTitle = viewmodel.getDay7CheckInTitle();
                }
                // Title blocks hand the String straight to setText and do no formatting, so a null
                // title is passed on as null.
                updateLiveDataRegistration(1, viewmodelDay7CheckInTitle);
                if (viewmodelDay7CheckInTitle != null) {
                    viewmodelDay7CheckInTitleGetValue = viewmodelDay7CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<String> viewmodelDay6CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day6CheckInTitle
                    viewmodelDay6CheckInTitle = viewmodel.getDay6CheckInTitle();
                }
                updateLiveDataRegistration(2, viewmodelDay6CheckInTitle);
                if (viewmodelDay6CheckInTitle != null) {
                    viewmodelDay6CheckInTitleGetValue = viewmodelDay6CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<String> viewmodelDay5CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day5CheckInTitle
                    viewmodelDay5CheckInTitle = viewmodel.getDay5CheckInTitle();
                }
                updateLiveDataRegistration(3, viewmodelDay5CheckInTitle);
                if (viewmodelDay5CheckInTitle != null) {
                    viewmodelDay5CheckInTitleGetValue = viewmodelDay5CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<String> viewmodelDay3CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day3CheckInTitle
                    viewmodelDay3CheckInTitle = viewmodel.getDay3CheckInTitle();
                }
                updateLiveDataRegistration(4, viewmodelDay3CheckInTitle);
                if (viewmodelDay3CheckInTitle != null) {
                    viewmodelDay3CheckInTitleGetValue = viewmodelDay3CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<String> viewmodelDay2CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day2CheckInTitle
                    viewmodelDay2CheckInTitle = viewmodel.getDay2CheckInTitle();
                }
                updateLiveDataRegistration(5, viewmodelDay2CheckInTitle);
                if (viewmodelDay2CheckInTitle != null) {
                    viewmodelDay2CheckInTitleGetValue = viewmodelDay2CheckInTitle.getValue();
                }
            }
            // The mask 0xc1040 also holds ad-cache bit 12. The checked-in value is read whenever
            // the ad cache changes, because the ad-cache branches further down depend on it.
            if ((dirtyFlags & 0xc1040L) != 0) {
                LiveData<Boolean> viewmodelContinuousCheckedIn = null;
                if (viewmodel != null) {
                    // read viewmodel.continuousCheckedIn
                    viewmodelContinuousCheckedIn = viewmodel.getContinuousCheckedIn();
                }
                updateLiveDataRegistration(6, viewmodelContinuousCheckedIn);
                Boolean viewmodelContinuousCheckedInGetValue = null;
                if (viewmodelContinuousCheckedIn != null) {
                    viewmodelContinuousCheckedInGetValue = viewmodelContinuousCheckedIn.getValue();
                }
                // safeUnbox turns a null Boolean into false. With no viewmodel or no value, the
                // screen is laid out as not checked in.
                continuousCheckedIn = ViewDataBinding.safeUnbox(viewmodelContinuousCheckedInGetValue);
                if ((dirtyFlags & 0xc0040L) != 0) {
                    if (continuousCheckedIn) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                // In the false branch, bit 0x4000000000000 and mDirtyFlags_1 bit 0x100 are what
                // later cause the reward ad id to be read.
                if ((dirtyFlags & 0xc1040L) != 0) {
                    if (continuousCheckedIn) {
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags_1 |= 0x100L;
                    }
                }
                // mboundView32 becomes GONE and gives up its space. fakeCoinsEntryLayout becomes
                // INVISIBLE and keeps its space, so the layout around it does not shift.
                if ((dirtyFlags & 0xc0040L) != 0) {
                    mboundView32Visibility = continuousCheckedIn ? View.VISIBLE : View.GONE;
                    fakeCoinsEntryLayoutVisibility = continuousCheckedIn ? View.VISIBLE : View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<String> viewmodelDay1CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day1CheckInTitle
                    viewmodelDay1CheckInTitle = viewmodel.getDay1CheckInTitle();
                }
                // Id 7 matches case 7, onChangeViewmodelDay1CheckInTitle.
                updateLiveDataRegistration(7, viewmodelDay1CheckInTitle);
                if (viewmodelDay1CheckInTitle != null) {
                    viewmodelDay1CheckInTitleGetValue = viewmodelDay1CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                LiveData<Integer> viewmodelDay6CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day6CheckInValue
                    viewmodelDay6CheckInValue = viewmodel.getDay6CheckInValue();
                }
                // Id 8 matches case 8, the day 6 value handler.
                updateLiveDataRegistration(8, viewmodelDay6CheckInValue);
                Integer viewmodelDay6CheckInValueGetValue = null;
                if (viewmodelDay6CheckInValue != null) {
                    viewmodelDay6CheckInValueGetValue = viewmodelDay6CheckInValue.getValue();
                }
                viewmodelDay6CheckInValueString = day6ValueTV.getResources().getString(R.string.value, viewmodelDay6CheckInValueGetValue);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<Integer> viewmodelDay1CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day1CheckInValue
                    viewmodelDay1CheckInValue = viewmodel.getDay1CheckInValue();
                }
                updateLiveDataRegistration(9, viewmodelDay1CheckInValue);
                Integer viewmodelDay1CheckInValueGetValue = null;
                if (viewmodelDay1CheckInValue != null) {
                    viewmodelDay1CheckInValueGetValue = viewmodelDay1CheckInValue.getValue();
                }
                viewmodelDay1CheckInValueString = day1ValueTV.getResources().getString(R.string.value, viewmodelDay1CheckInValueGetValue);
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<String> viewmodelDay4CheckInTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.day4CheckInTitle
                    viewmodelDay4CheckInTitle = viewmodel.getDay4CheckInTitle();
                }
                // Id 10 matches case 10, the day 4 title handler.
                updateLiveDataRegistration(10, viewmodelDay4CheckInTitle);
                if (viewmodelDay4CheckInTitle != null) {
                    viewmodelDay4CheckInTitleGetValue = viewmodelDay4CheckInTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                LiveData<Integer> viewmodelContinuousCheckInDays = null;
                if (viewmodel != null) {
                    // read viewmodel.continuousCheckInDays
                    viewmodelContinuousCheckInDays = viewmodel.getContinuousCheckInDays();
                }
                updateLiveDataRegistration(11, viewmodelContinuousCheckInDays);
                Integer viewmodelContinuousCheckInDaysGetValue = null;
                if (viewmodelContinuousCheckInDays != null) {
                    viewmodelContinuousCheckInDaysGetValue = viewmodelContinuousCheckInDays.getValue();
                }
                // safeUnbox turns a null count into 0, so every day shows as unchecked when there
                // is no viewmodel or value.
                int continuousCheckInDays = ViewDataBinding.safeUnbox(viewmodelContinuousCheckInDaysGetValue);
                // day N is shown as checked once more than N - 1 days are done
                boolean day1Checked = continuousCheckInDays > 0;
                boolean day2Checked = continuousCheckInDays > 1;
                boolean day3Checked = continuousCheckInDays > 2;
                boolean day4Checked = continuousCheckInDays > 3;
                boolean day5Checked = continuousCheckInDays > 4;
                boolean day6Checked = continuousCheckInDays > 5;
                boolean day7Checked = continuousCheckInDays > 6;
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day2Checked) {
                            dirtyFlags |= 0x8000000L | 0x8000000000000000L;
                            dirtyFlags_1 |= 0x2000L | 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L | 0x4000000000000000L;
                            dirtyFlags_1 |= 0x1000L | 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day7Checked) {
                            dirtyFlags |= 0x20000000L | 0x20000000000L | 0x800000000000L;
                            dirtyFlags_1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L | 0x10000000000L | 0x400000000000L;
                            dirtyFlags_1 |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day4Checked) {
                            dirtyFlags |= 0x2000000L | 0x80000000000000L | 0x2000000000000000L;
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L | 0x40000000000000L | 0x1000000000000000L;
                            dirtyFlags_1 |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day3Checked) {
                            dirtyFlags |= 0x800000000L | 0x80000000000L | 0x200000000000L;
                            dirtyFlags_1 |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L | 0x40000000000L | 0x100000000000L;
                            dirtyFlags_1 |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day5Checked) {
                            dirtyFlags |= 0x80000000L | 0x200000000L | 0x2000000000000L;
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L | 0x100000000L | 0x1000000000000L;
                            dirtyFlags_1 |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day1Checked) {
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags_1 |= 0x800L | 0x8000L | 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags_1 |= 0x400L | 0x4000L | 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc0800L) != 0) {
                    if (day6Checked) {
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags_1 |= 0x2L | 0x8L | 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags_1 |= 0x1L | 0x4L | 0x40L;
                    }
                }

                // Each day gets the same four outputs: text color, title color, check visibility
                // and background. For example, a count of 2 makes days 1 and 2 white with the
                // enabled background and a VISIBLE check. Days 3 to 7 get
                // coins_check_in_disable_color, the disabled background and a GONE check.
                day2ValueColor = ViewDataBinding.getColorFromResource(day2ValueTV, day2Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day2CheckVisibility = day2Checked ? View.VISIBLE : View.GONE;
                day2TitleColor = ViewDataBinding.getColorFromResource(day2TitleTV, day2Checked ? R.color.white : R.color.coins_check_in_disable_color);
                // The drawable is resolved through AppCompatResources against the view's own
                // context.
                day2Background = AppCompatResources.getDrawable(day2View.getContext(), day2Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);

                day7ValueColor = ViewDataBinding.getColorFromResource(day7ValueTV, day7Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day7TitleColor = ViewDataBinding.getColorFromResource(day7TitleTV, day7Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day7CheckVisibility = day7Checked ? View.VISIBLE : View.GONE;
                day7Background = AppCompatResources.getDrawable(day7View.getContext(), day7Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);

                day4CheckVisibility = day4Checked ? View.VISIBLE : View.GONE;
                day4ValueColor = ViewDataBinding.getColorFromResource(day4ValueTV, day4Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day4TitleColor = ViewDataBinding.getColorFromResource(day4TitleTV, day4Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day4Background = AppCompatResources.getDrawable(day4View.getContext(), day4Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);

                day3ValueColor = ViewDataBinding.getColorFromResource(day3ValueTV, day3Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day3Background = AppCompatResources.getDrawable(day3View.getContext(), day3Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);
                day3CheckVisibility = day3Checked ? View.VISIBLE : View.GONE;
                day3TitleColor = ViewDataBinding.getColorFromResource(day3TitleTV, day3Checked ? R.color.white : R.color.coins_check_in_disable_color);

                day5Background = AppCompatResources.getDrawable(day5View.getContext(), day5Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);
                day5TitleColor = ViewDataBinding.getColorFromResource(day5TitleTV, day5Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day5ValueColor = ViewDataBinding.getColorFromResource(day5ValueTV, day5Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day5CheckVisibility = day5Checked ? View.VISIBLE : View.GONE;

                day1Background = AppCompatResources.getDrawable(day1View.getContext(), day1Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);
                day1ValueColor = ViewDataBinding.getColorFromResource(day1ValueTV, day1Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day1CheckVisibility = day1Checked ? View.VISIBLE : View.GONE;
                day1TitleColor = ViewDataBinding.getColorFromResource(day1TitleTV, day1Checked ? R.color.white : R.color.coins_check_in_disable_color);

                day6Background = AppCompatResources.getDrawable(day6View.getContext(), day6Checked ? R.drawable.bg_get_coins_sub_task_enabled : R.drawable.bg_get_coins_sub_task_disabled);
                day6ValueColor = ViewDataBinding.getColorFromResource(day6ValueTV, day6Checked ? R.color.white : R.color.coins_check_in_disable_color);
                day6CheckVisibility = day6Checked ? View.VISIBLE : View.GONE;
                day6TitleColor = ViewDataBinding.getColorFromResource(day6TitleTV, day6Checked ? R.color.white : R.color.coins_check_in_disable_color);
            }
            // Mask 0xc2000 is bit 13 (0x2000) plus the viewmodel and invalidate bits.
            if ((dirtyFlags & 0xc2000L) != 0) {
                LiveData<Integer> viewmodelDay2CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day2CheckInValue
                    viewmodelDay2CheckInValue = viewmodel.getDay2CheckInValue();
                }
                // Id 13 matches case 13 in onFieldChange.
                updateLiveDataRegistration(13, viewmodelDay2CheckInValue);
                Integer viewmodelDay2CheckInValueGetValue = null;
                if (viewmodelDay2CheckInValue != null) {
                    viewmodelDay2CheckInValueGetValue = viewmodelDay2CheckInValue.getValue();
                }
                viewmodelDay2CheckInValueString = day2ValueTV.getResources().getString(R.string.value, viewmodelDay2CheckInValueGetValue);
            }
            // Mask 0xc4000 is bit 14 plus 0xc0000. Only the title text depends on it.
            if ((dirtyFlags & 0xc4000L) != 0) {
                LiveData<String> viewmodelContinuousCheckInTaskTitle = null;
                if (viewmodel != null) {
                    // read viewmodel.continuousCheckInTaskTitle
                    viewmodelContinuousCheckInTaskTitle = viewmodel.getContinuousCheckInTaskTitle();
                }
                updateLiveDataRegistration(14, viewmodelContinuousCheckInTaskTitle);
                if (viewmodelContinuousCheckInTaskTitle != null) {
                    viewmodelContinuousCheckInTaskTitleGetValue = viewmodelContinuousCheckInTaskTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                LiveData<Integer> viewmodelDay7CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day7CheckInValue
                    viewmodelDay7CheckInValue = viewmodel.getDay7CheckInValue();
                }
                updateLiveDataRegistration(15, viewmodelDay7CheckInValue);
                Integer viewmodelDay7CheckInValueGetValue = null;
                if (viewmodelDay7CheckInValue != null) {
                    viewmodelDay7CheckInValueGetValue = viewmodelDay7CheckInValue.getValue();
                }
                viewmodelDay7CheckInValueString = day7ValueTV.getResources().getString(R.string.value, viewmodelDay7CheckInValueGetValue);
            }
            // Mask 0xd0000 is 0x10000 | 0x40000 | 0x80000, that is, bit 16 for the day 4 value
            // plus the shared bits.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<Integer> viewmodelDay4CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day4CheckInValue
                    viewmodelDay4CheckInValue = viewmodel.getDay4CheckInValue();
                }
                updateLiveDataRegistration(16, viewmodelDay4CheckInValue);
                Integer viewmodelDay4CheckInValueGetValue = null;
                if (viewmodelDay4CheckInValue != null) {
                    viewmodelDay4CheckInValueGetValue = viewmodelDay4CheckInValue.getValue();
                }
                viewmodelDay4CheckInValueString = day4ValueTV.getResources().getString(R.string.value, viewmodelDay4CheckInValueGetValue);
            }
            // Mask 0xe0000 is 0x20000 | 0x40000 | 0x80000, that is, bit 17 for the day 5 value
            // plus the shared bits.
            if ((dirtyFlags & 0xe0000L) != 0) {
                LiveData<Integer> viewmodelDay5CheckInValue = null;
                if (viewmodel != null) {
                    // read viewmodel.day5CheckInValue
                    viewmodelDay5CheckInValue = viewmodel.getDay5CheckInValue();
                }
                updateLiveDataRegistration(17, viewmodelDay5CheckInValue);
                Integer viewmodelDay5CheckInValueGetValue = null;
                if (viewmodelDay5CheckInValue != null) {
                    viewmodelDay5CheckInValueGetValue = viewmodelDay5CheckInValue.getValue();
                }
                viewmodelDay5CheckInValueString = day5ValueTV.getResources().getString(R.string.value, viewmodelDay5CheckInValueGetValue);
            }
        }

        // the reward entry is hidden once checked in, without a reward ad id, or when an ad is already cached
        boolean hideRewardEntry = false;
        boolean viewmodelHasContinuousCheckInRewardAdOid = false;
        // These bits were set only when the checked-in block ran and found the value false.
        // hasContinuousCheckInRewardAdOid is a plain getter, not an observed LiveData, so it is
        // re-read only in that case and never triggers a pass by itself.
        if ((dirtyFlags & 0x4000000000000L) != 0 || (dirtyFlags_1 & 0x100L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.hasContinuousCheckInRewardAdOid
                viewmodelHasContinuousCheckInRewardAdOid = viewmodel.getHasContinuousCheckInRewardAdOid();
            }
            // Bit 0x200000 records that a reward ad id exists while not checked in. It is one of
            // the two gates for reading the ad cache below.
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (viewmodelHasContinuousCheckInRewardAdOid) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags_1 & 0x100L) != 0) {
                // Before the checked-in override, a missing ad id alone hides the entry. For
                // example, not checked in and no ad id gives true.
                hideRewardEntry = !viewmodelHasContinuousCheckInRewardAdOid;
            }
        }
        // Combined, the result is continuousCheckedIn || !hasOid, and it is false whenever the
        // checked-in block did not run. Bit 0x1000000000 marks the not-hidden case for the
        // ad-cache gate.
        if ((dirtyFlags & 0xc1040L) != 0) {
            if (continuousCheckedIn) {
                hideRewardEntry = true;
            }
            dirtyFlags |= hideRewardEntry ? 0x2000000000L : 0x1000000000L;
        }
        else {
            hideRewardEntry = false;
        }
        boolean viewmodelHasContinuousCheckInAdCacheValue = false;
        boolean hideCheckInCta = false;
        // The ad cache is read when an ad id exists (bit 0x200000) or the entry is not hidden (bit
        // 0x1000000000). Once checked in, neither bit is set, so this pass neither reads nor
        // re-registers slot 12.
        if ((dirtyFlags & 0x1000200000L) != 0) {
            LiveData<Boolean> viewmodelHasContinuousCheckInAdCache = null;
            if (viewmodel != null) {
                // read viewmodel.hasContinuousCheckInAdCache
                viewmodelHasContinuousCheckInAdCache = viewmodel.getHasContinuousCheckInAdCache();
            }
            // Id 12 matches case 12, onChangeViewmodelHasContinuousCheckInAdCache.
            updateLiveDataRegistration(12, viewmodelHasContinuousCheckInAdCache);
            Boolean viewmodelHasContinuousCheckInAdCacheGetValue = null;
            if (viewmodelHasContinuousCheckInAdCache != null) {
                viewmodelHasContinuousCheckInAdCacheGetValue = viewmodelHasContinuousCheckInAdCache.getValue();
            }
            // A null Boolean becomes false, which is treated as no ad cached.
            viewmodelHasContinuousCheckInAdCacheValue = ViewDataBinding.safeUnbox(viewmodelHasContinuousCheckInAdCacheGetValue);
            if ((dirtyFlags & 0x200000L) != 0) {
                // The CTA is hidden while an ad id exists and no ad is cached yet.
                hideCheckInCta = !viewmodelHasContinuousCheckInAdCacheValue;
            }
        }
        // Any path other than not checked in with an ad id clears hideCheckInCta. This keeps a
        // stale value from another branch from reaching the CTA.
        if ((dirtyFlags & 0x4000000000000L) == 0 || !viewmodelHasContinuousCheckInRewardAdOid) {
            hideCheckInCta = false;
        }
        int mboundView31Visibility = 0;
        // The ad-cache value is reused as a hide flag: a hidden reward entry forces it to true.
        // Trace: not checked in, ad id present, no ad cached gives hideRewardEntry false and cache
        // false, so mboundView31 is VISIBLE. With an ad cached it is GONE.
        if ((dirtyFlags & 0xc1040L) != 0) {
            if (hideRewardEntry) {
                viewmodelHasContinuousCheckInAdCacheValue = true;
            }
            dirtyFlags |= viewmodelHasContinuousCheckInAdCacheValue ? 0x800000000000000L : 0x400000000000000L;
            mboundView31Visibility = viewmodelHasContinuousCheckInAdCacheValue ? View.GONE : View.VISIBLE;
        }
        int continuousCheckInCtaVisibility = 0;
        // Checked in always hides the CTA. INVISIBLE is used rather than GONE, so the CTA keeps
        // its space. Trace: not checked in, ad id present, no cache gives INVISIBLE; with a cache
        // it gives VISIBLE.
        if ((dirtyFlags & 0xc1040L) != 0) {
            if (continuousCheckedIn) {
                hideCheckInCta = true;
            }
            dirtyFlags |= hideCheckInCta ? 0x200000000000000L : 0x100000000000000L;
            continuousCheckInCtaVisibility = hideCheckInCta ? View.INVISIBLE : View.VISIBLE;
        }

        // Listeners are attached only on the bit 19 pass after invalidateAll. A later setViewmodel
        // does not need to re-attach them, because each click reads mViewmodel at that time.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.continuousCheckInCta.setOnClickListener(mCallback1);
            this.mboundView31.setOnClickListener(mCallback2);
            this.mboundView33.setOnClickListener(mCallback3);
        }
        // Both visibilities share the 0xc1040 mask because both come from the checked-in and
        // ad-cache conditions computed above.
        if ((dirtyFlags & 0xc1040L) != 0) {
            this.continuousCheckInCta.setVisibility(continuousCheckInCtaVisibility);
            this.mboundView31.setVisibility(mboundView31Visibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            TextViewBindingAdapter.setText(this.continuousCheckInTitleTV, viewmodelContinuousCheckInTaskTitleGetValue);
        }
        // All 28 day views are written together under one mask, since they all derive from the
        // single day count.
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.day1Check.setVisibility(day1CheckVisibility);
            this.day1TitleTV.setTextColor(day1TitleColor);
            this.day1ValueTV.setTextColor(day1ValueColor);
            ViewBindingAdapter.setBackground(this.day1View, day1Background);
            this.day2Check.setVisibility(day2CheckVisibility);
            this.day2TitleTV.setTextColor(day2TitleColor);
            this.day2ValueTV.setTextColor(day2ValueColor);
            ViewBindingAdapter.setBackground(this.day2View, day2Background);
            this.day3Check.setVisibility(day3CheckVisibility);
            this.day3TitleTV.setTextColor(day3TitleColor);
            this.day3ValueTV.setTextColor(day3ValueColor);
            ViewBindingAdapter.setBackground(this.day3View, day3Background);
            this.day4Check.setVisibility(day4CheckVisibility);
            this.day4TitleTV.setTextColor(day4TitleColor);
            this.day4ValueTV.setTextColor(day4ValueColor);
            ViewBindingAdapter.setBackground(this.day4View, day4Background);
            this.day5Check.setVisibility(day5CheckVisibility);
            this.day5TitleTV.setTextColor(day5TitleColor);
            this.day5ValueTV.setTextColor(day5ValueColor);
            ViewBindingAdapter.setBackground(this.day5View, day5Background);
            this.day6Check.setVisibility(day6CheckVisibility);
            this.day6TitleTV.setTextColor(day6TitleColor);
            this.day6ValueTV.setTextColor(day6ValueColor);
            ViewBindingAdapter.setBackground(this.day6View, day6Background);
            this.day7Check.setVisibility(day7CheckVisibility);
            this.day7TitleTV.setTextColor(day7TitleColor);
            this.day7ValueTV.setTextColor(day7ValueColor);
            ViewBindingAdapter.setBackground(this.day7View, day7Background);
        }
        // Day title and value texts are set one by one under each field's own mask, so a change to
        // one LiveData touches only its own TextView.
        if ((dirtyFlags & 0xc0080L) != 0) {
            TextViewBindingAdapter.setText(this.day1TitleTV, viewmodelDay1CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            TextViewBindingAdapter.setText(this.day1ValueTV, viewmodelDay1CheckInValueString);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            TextViewBindingAdapter.setText(this.day2TitleTV, viewmodelDay2CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            TextViewBindingAdapter.setText(this.day2ValueTV, viewmodelDay2CheckInValueString);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            TextViewBindingAdapter.setText(this.day3TitleTV, viewmodelDay3CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            TextViewBindingAdapter.setText(this.day3ValueTV, viewmodelDay3CheckInValueString);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.day4TitleTV, viewmodelDay4CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.day4ValueTV, viewmodelDay4CheckInValueString);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(this.day5TitleTV, viewmodelDay5CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(this.day5ValueTV, viewmodelDay5CheckInValueString);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            TextViewBindingAdapter.setText(this.day6TitleTV, viewmodelDay6CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            TextViewBindingAdapter.setText(this.day6ValueTV, viewmodelDay6CheckInValueString);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            TextViewBindingAdapter.setText(this.day7TitleTV, viewmodelDay7CheckInTitleGetValue);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.day7ValueTV, viewmodelDay7CheckInValueString);
        }
        // Uses the narrower mask 0xc0040, so an ad-cache change alone leaves these two views
        // untouched.
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.fakeCoinsEntryLayout.setVisibility(fakeCoinsEntryLayoutVisibility);
            this.mboundView32.setVisibility(mboundView32Visibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                // callbackArg_0 != null
                callbackArg_0JavaLangObjectNull = (((callbackArg_0) != (null)));
                // (callbackArg_0 != null) && (viewmodel != null)
                boolean callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull = false;




                // (callbackArg_0 != null) && (viewmodel != null)
                callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull = ((viewmodelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull));
                // Both the viewmodel and the clicked view must be non-null, because the Context
                // passed to continuousCheckIn comes from the view.
                if (callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull) {


                    // callbackArg.getContext()
                    android.content.Context callbackArg_0GetContext = callbackArg_0.getContext();


                    viewmodel.continuousCheckIn(callbackArg_0GetContext);
                }
                break;
            }
            // The handling is identical to case 2. Listener 1 belongs to continuousCheckInCta, so
            // the CTA and mboundView31 trigger the same check-in.
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // callbackArg_0 != null
                boolean callbackArg_0JavaLangObjectNull = false;
                // callbackArg_0 != null
                callbackArg_0JavaLangObjectNull = (((callbackArg_0) != (null)));
                // (callbackArg_0 != null) && (viewmodel != null)
                boolean callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull = false;




                // (callbackArg_0 != null) && (viewmodel != null)
                callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull = ((viewmodelJavaLangObjectNull) && (callbackArg_0JavaLangObjectNull));
                if (callbackArg_0JavaLangObjectNullViewmodelJavaLangObjectNull) {


                    // callbackArg.getContext()
                    android.content.Context callbackArg_0GetContext = callbackArg_0.getContext();


                    viewmodel.continuousCheckIn(callbackArg_0GetContext);
                }
                break;
            }
            // close() needs no Context, so only the viewmodel is checked and the clicked view is
            // ignored.
            case 3: {
                // localize variables for thread safety
                // viewmodel
                com.valvobex.wallpaper.ui.coins.ContinuousCheckInViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);




                if (viewmodelJavaLangObjectNull) {


                    viewmodel.close();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Second dirty word. Its bits are ORed into the local copy during executeBindings, and bit
     * 0x100 there gates the reward ad id read. invalidateAll resets it to zero, and
     * hasPendingBindings and executeBindings read it together with mDirtyFlags under the same
     * lock.
     */
    public  long mDirtyFlags_1 = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.day3CheckInValue
        flag 1 (0x2L): viewmodel.day7CheckInTitle
        flag 2 (0x4L): viewmodel.day6CheckInTitle
        flag 3 (0x8L): viewmodel.day5CheckInTitle
        flag 4 (0x10L): viewmodel.day3CheckInTitle
        flag 5 (0x20L): viewmodel.day2CheckInTitle
        flag 6 (0x40L): viewmodel.continuousCheckedIn
        flag 7 (0x80L): viewmodel.day1CheckInTitle
        flag 8 (0x100L): viewmodel.day6CheckInValue
        flag 9 (0x200L): viewmodel.day1CheckInValue
        flag 10 (0x400L): viewmodel.day4CheckInTitle
        flag 11 (0x800L): viewmodel.continuousCheckInDays
        flag 12 (0x1000L): viewmodel.hasContinuousCheckInAdCache
        flag 13 (0x2000L): viewmodel.day2CheckInValue
        flag 14 (0x4000L): viewmodel.continuousCheckInTaskTitle
        flag 15 (0x8000L): viewmodel.day7CheckInValue
        flag 16 (0x10000L): viewmodel.day4CheckInValue
        flag 17 (0x20000L): viewmodel.day5CheckInValue
        flag 18 (0x40000L): viewmodel
        flag 19 (0x80000L): null
    flag mapping end*/
}
