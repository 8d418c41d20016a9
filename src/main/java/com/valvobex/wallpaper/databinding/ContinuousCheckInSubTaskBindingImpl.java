/*
 * Holds the views of one continuous check-in sub-task row and writes a Task's title and formatted
 * value into them. setTask and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes those bits under the object's lock, clears them, and rewrites both
 * text views if either bit was set. Nothing inside the Task is observed, so the views pick up new
 * task data only when setTask or invalidateAll marks the binding dirty again.
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.data.model.coin.Task;

public class ContinuousCheckInSubTaskBindingImpl extends ContinuousCheckInSubTaskBinding  {

    /**
     * These views have no bound expression but still get a field. Each id maps to its slot in the
     * bindings array that mapBindings fills, which here are slots 3 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.statusIV, 4);
        sViewsWithIds.put(R.id.checkIV, 5);
    }
    @NonNull
    public final FrameLayout mboundView0;

    public ContinuousCheckInSubTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root frame, 1 and 2 are the two text views found through
        // their layout tags, and 3 to 5 are the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ContinuousCheckInSubTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because nothing in this layout is observed, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The tags used to find bound views during mapping are cleared here, and then the root is
        // given the binding's own tag.
        this.mboundView0.setTag(null);
        this.titleTV.setTag(null);
        this.valueTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It lies inside the 0x3 mask together with the
                // task bit, so the next executeBindings rewrites both texts even when no task is
                // set.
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
        // Variable id 2 is the task. Any other id leaves the binding unchanged and returns false,
        // so the caller knows the variable was not taken.
        if (2 == variableId) {
            setTask((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable Task Task) {
        this.mTask = Task;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take the flags.
            // notifyPropertyChanged then tells property listeners before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setTask that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidTextValueViewResourcesGetStringRIdValueTaskGetValue = null;
        String taskTitle = null;
        Object taskValue = null;
        Task task = mTask;

        if ((dirtyFlags & 0x3L) != 0) {



                if (task != null) {
                    // read task.title
                    taskTitle = task.getTitle();
                    // read task.value
                    taskValue = task.getValue();
                }


                // This runs even when task is null, and then it passes null as the format argument
                // of the value string.
                androidTextValueViewResourcesGetStringRIdValueTaskGetValue = valueTV.getResources().getString(R.string.value, taskValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleTV, taskTitle);
            TextViewBindingAdapter.setText(this.valueTV, androidTextValueViewResourcesGetStringRIdValueTaskGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
    flag mapping end*/
}
