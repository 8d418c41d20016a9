/*
 * Keeps one TextView of the main_fragment layout in step with MainViewModel: the view is shown
 * only while the showCoinsEntryGuide LiveData holds true, and a click on it calls toCoinsCenter.
 * Pending work is tracked as bits in mDirtyFlags. setViewModel, a LiveData change reported to
 * onFieldChange and invalidateAll each set a bit. executeBindings then takes and clears the bits
 * and applies only the updates they call for. Every read and write of mDirtyFlags happens under
 * the object's lock.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.generated.callback.OnClickListener;

public class MainFragmentBindingImpl extends MainFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 0 and
        // 1 have no entry here and hold the root RelativeLayout and the TextView that this class
        // binds itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fakeStatusBar, 2);
        sViewsWithIds.put(R.id.fakeToolbar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.adLayout, 6);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback32;

    public MainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (com.valvobex.view.FakeStatusBarView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built once, with source id 1 and this binding as its listener; it is attached to the
        // TextView during the first executeBindings pass.
        mCallback32 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so earlier bits are replaced by the initial-binding
                // bit alone; that bit also makes the next pass refresh the visibility.
                mDirtyFlags = 4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setViewModel passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.valvobex.wallpaper.ui.feed.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.valvobex.wallpaper.ui.feed.MainViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind reads the new view model; null
        // is allowed and hides the TextView on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCoinsEntryGuide(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelShowCoinsEntryGuide(int fieldId) {
        // Local field 0 is the slot that executeBindings registers the LiveData in; only field id
        // 0 counts as a change, and it sets 0x1 so the next pass rereads the value.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valvobex.wallpaper.ui.feed.MainViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelGetShowCoinsEntryGuideGetValue = null;
        int viewModelGetShowCoinsEntryGuideViewVISIBLEViewGONE = 0;
        boolean dataBindingUtilSafeUnboxViewModelGetShowCoinsEntryGuide = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGetShowCoinsEntryGuide = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowCoinsEntryGuide()
                    viewModelGetShowCoinsEntryGuide = viewModel.getShowCoinsEntryGuide();
                }
                // Re-registers slot 0 on every pass that touches visibility, so after the view
                // model or its LiveData is replaced, changes are observed on the current one.
                updateLiveDataRegistration(0, viewModelGetShowCoinsEntryGuide);

                if (viewModelGetShowCoinsEntryGuide != null) {
                    // read viewModel.getShowCoinsEntryGuide().getValue()
                    viewModelGetShowCoinsEntryGuideGetValue = viewModelGetShowCoinsEntryGuide.getValue();
                }
                // safeUnbox turns null into false: a null viewModel gives a null LiveData, a null
                // value, false and GONE, while a value of true gives VISIBLE.
                dataBindingUtilSafeUnboxViewModelGetShowCoinsEntryGuide = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetShowCoinsEntryGuideGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(dataBindingUtilSafeUnboxViewModelGetShowCoinsEntryGuide) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                viewModelGetShowCoinsEntryGuideViewVISIBLEViewGONE = ((dataBindingUtilSafeUnboxViewModelGetShowCoinsEntryGuide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the initial pass and after
        // any later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelGetShowCoinsEntryGuideViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so after setViewModel(null) a click does nothing;
        // sourceId is not checked.
        com.valvobex.wallpaper.ui.feed.MainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.toCoinsCenter();
        }
    }

    // 0x1: viewModel.showCoinsEntryGuide, 0x2: viewModel, 0x4: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
