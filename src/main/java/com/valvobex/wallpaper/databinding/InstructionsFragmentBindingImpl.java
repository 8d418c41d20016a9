/*
 * Concrete binding for the instructions layout: it maps nine views, clears the binding tags on the
 * root and both buttons, and wires the negative and positive buttons to click listeners. Each
 * listener carries a source id and calls back into _internalCallbackOnClick, which reads
 * mViewModel at click time and calls onResult(false) or onResult(true). The listeners are set only
 * on a full refresh (flag 0x2), because reading the view model at click time means a view-model
 * change needs no rebind. No observable fields are tracked, so onFieldChange never reports a
 * change.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.generated.callback.OnClickListener;
import com.valvobex.wallpaper.ui.instruction.InstructionsViewModel;

public class InstructionsFragmentBindingImpl extends InstructionsFragmentBinding implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps view IDs to slots in the bindings array; slots 0 to 2 (the root and both buttons)
        // are absent because those views are found through their layout tags.
        sViewsWithIds.put(R.id.touchView, 3);
        sViewsWithIds.put(R.id.logoIV, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.contentTV, 7);
        sViewsWithIds.put(R.id.spacer, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback34;
    /**
     * mCallback33 carries source id 1 and is set on the negative button; mCallback34 carries id 2
     * and is set on the positive button.
     */
    @Nullable
    public final View.OnClickListener mCallback33;

    public InstructionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root ConstraintLayout, 1 and 2 are the buttons, and 3 to 8 come
        // from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private InstructionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, matching onFieldChange, which always returns
        // false.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (View) bindings[6]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Space) bindings[8]
            , (TextView) bindings[5]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negativeBtn.setTag(null);
        this.positiveBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new OnClickListener(this, 2);
        // Both listeners are created before invalidateAll, so that the first executeBindings has
        // non-null listeners to attach.
        mCallback33 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag and the only one executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // 3: id of the "viewModel" variable
        if (3 == variableId) {
            setViewModel((InstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InstructionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x1 records the view-model change, but executeBindings ignores it, because the
            // click handler reads mViewModel when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full refresh reattaches the listeners; for example, dirtyFlags 0x1 after
        // setViewModel skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.negativeBtn.setOnClickListener(mCallback33);
            this.positiveBtn.setOnClickListener(mCallback34);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        InstructionsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Source id 1 is the negative button and reports false; with no view model set, the
            // click does nothing.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {



                    viewModel.onResult((false));
                }
                break;
            }
            // Source id 2 is the positive button and reports true, again only when a view model is
            // present.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);


                if (viewModelJavaLangObjectNull) {



                    viewModel.onResult((true));
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
