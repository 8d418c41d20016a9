/*
 * Binds the rate-us layout to a RateUsViewModel. The constructor maps fourteen views and builds
 * seven click listeners with source ids 1 to 7, which route taps on five star images and on the
 * two call-to-action views into _internalCallbackOnClick. It then marks everything dirty. Setting
 * the view model, or a change in its rated LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock, re-reads rated, keeps
 * observing it, and enables rateUsCta only when rated holds true.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;

public class RateUsFragmentBindingImpl extends RateUsFragmentBinding implements com.valvobex.wallpaper.generated.callback.OnClickListener.Listener {

    /**
     * Views reached by id only are given fixed slots 8 to 13 of the bindings array. Slots 0 to 7
     * hold the root and the seven clickable views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.touchView, 8);
        sViewsWithIds.put(R.id.sloganIV, 9);
        sViewsWithIds.put(R.id.rateHintTV, 10);
        sViewsWithIds.put(R.id.rateGroup, 11);
        sViewsWithIds.put(R.id.feedbackHintTV, 12);
        sViewsWithIds.put(R.id.feedbackGroup, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback keeps the source id it is built with, and the field number does not match that
     * id. For example, mCallback18 carries 1 and mCallback24 carries 7.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback23;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback24;
    @Nullable
    public final android.view.View.OnClickListener mCallback22;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings fills a 14-slot array from the root, placing the views listed in sViewsWithIds
     * by their ids. The private constructor then casts each slot to its view type.
     */
    public RateUsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private RateUsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of local observable fields, which is just the rated LiveData that
        // executeBindings registers under local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // Tags are reset to null on each view this class binds, and setRootTag then ties the root
        // view to this binding.
        this.feedbackCta.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rateUsCta.setTag(null);
        this.start1IV.setTag(null);
        this.start2IV.setTag(null);
        this.start3IV.setTag(null);
        this.start4IV.setTag(null);
        this.start5IV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.valvobex.wallpaper.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones field initializer with only the full-rebind bit 0x4. The first
        // executeBindings therefore both attaches the listeners and reads rated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 or 0x2 bit is dropped. That loses nothing,
        // because 0x4 alone already passes the 0x7 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or rated change until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 3 (viewModel) is accepted; any other id returns false and changes nothing. A value
     * of the wrong type makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.rateus.RateUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.rateus.RateUsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask, so the next pass re-reads rated from the new view
            // model. With null, rated becomes null and the button ends up disabled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rated LiveData registered in executeBindings. No other id is
        // observed, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRated(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelRated(int fieldId) {
        // 0: any property of the observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so bits set during this pass are
        // kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRated = null;
        boolean viewModelRatedGetValue = false;
        com.valvobex.wallpaper.ui.rateus.RateUsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelRatedGetValueViewModelRatedAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse = false;

        // Any of the three bits re-reads rated. Example: rated holds null, getValue returns null,
        // safeUnbox yields false and rateUsCta is disabled. Once it holds true, bit 0x1 brings a
        // second pass that enables it.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rated
                    viewModelRated = viewModel.getRated();
                }
                // Registering on every pass makes the current LiveData local field 0, so a new
                // view model's rated replaces the one observed before.
                updateLiveDataRegistration(0, viewModelRated);


                if (viewModelRated != null) {
                    // read viewModel.rated.getValue()
                    viewModelRatedGetValueViewModelRatedAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse = viewModelRated.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rated.getValue())
                viewModelRatedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatedGetValueViewModelRatedAndroidxLifecycleLiveDataJavaLangBooleanJavaLangBooleanFalse);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full rebind (0x4), because the callback objects never
            // change; setViewModel alone leaves them as they are.
            this.feedbackCta.setOnClickListener(mCallback24);
            this.rateUsCta.setOnClickListener(mCallback23);
            this.start1IV.setOnClickListener(mCallback18);
            this.start2IV.setOnClickListener(mCallback19);
            this.start3IV.setOnClickListener(mCallback20);
            this.start4IV.setOnClickListener(mCallback21);
            this.start5IV.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.rateUsCta.setEnabled(viewModelRatedGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valvobex.wallpaper.ui.rateus.RateUsViewModel viewModel = mViewModel;



        // mViewModel is copied to a local once, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile. A null view model, or an id with no case,
        // makes the tap do nothing.
        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // rate and feedback also need the tapped view's Context, so a null view skips
                // them, while the star cases need only the view model.
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.rate(((android.content.Context)(callbackArg_0.getContext())));
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // rateScore(4)
                    viewModel.rateScore(4);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // rateScore(2)
                    viewModel.rateScore(2);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // rateScore(3)
                    viewModel.rateScore(3);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull && callbackArg_0 != null) {
                    viewModel.feedback(((android.content.Context)(callbackArg_0.getContext())));
                }
                break;
            }
            // A star id maps straight to its score: start1IV's listener carries 1, so a tap on it
            // calls rateScore(1).
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // rateScore(1)
                    viewModel.rateScore(1);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // rateScore(5)
                    viewModel.rateScore(5);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rated
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
