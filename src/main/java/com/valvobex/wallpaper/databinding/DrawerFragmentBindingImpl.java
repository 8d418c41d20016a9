/*
 * Binds a drawer RecyclerView to a view model's LiveData list of drawer items through a dirty-flag
 * scheme. The view-model setter and LiveData change callbacks set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the lock, re-reads the view
 * model's drawerItems, re-registers that LiveData in local slot 0 and passes its current value to
 * DrawerItemsListBindingKt.setItems. The constructor calls invalidateAll, so the first pass always
 * pushes the list even before a view model is set.
 */
package com.valvobex.wallpaper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvobex.wallpaper.ui.drawer.DrawerItem;
import com.valvobex.wallpaper.ui.drawer.DrawerItemsListBindingKt;
import com.valvobex.wallpaper.ui.drawer.DrawerViewModel;

import java.util.List;

public class DrawerFragmentBindingImpl extends DrawerFragmentBinding  {

    public DrawerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot with no includes and no ID map: slot 0 is the RecyclerView, located
        // through its layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private DrawerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot that executeBindings fills with
        // the drawerItems LiveData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[0]
            );
        // The view was found by its binding tag, so the tag is cleared once it has been mapped.
        this.drawerRV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 is the catch-all flag, and it falls inside the 0x7
                // mask that executeBindings tests, so it forces a full refresh.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave variableSet false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 4: id of the "viewmodel" variable
        if (4 == variableId) {
            setViewmodel((DrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable DrawerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x2 marks the view model itself as changed; notifyPropertyChanged(4) uses the same
            // id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the drawerItems LiveData registered in
        // executeBindings; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDrawerItems(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewmodelDrawerItems(int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 0x1 marks the list as stale, and returning true lets the framework
                    // schedule a rebind.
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
            // Taking a snapshot and then zeroing under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<List<DrawerItem>> viewmodelDrawerItems = null;
        List<DrawerItem> viewmodelDrawerItemsGetValue = null;
        DrawerViewModel viewmodel_ = mViewmodel;

        // The 0x7 mask covers all three flags, so any of them re-reads the whole chain; for
        // example, dirtyFlags 0x1 (the list emitted) and 0x2 (view model swapped) take the same
        // path.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel_ != null) {
                    // read viewmodel.drawerItems
                    viewmodelDrawerItems = viewmodel_.getDrawerItems();
                }
                // Runs even when viewmodelDrawerItems is null, which drops the previous LiveData
                // from slot 0 so that a replaced or cleared view model stops triggering rebinds.
                updateLiveDataRegistration(0, viewmodelDrawerItems);


                if (viewmodelDrawerItems != null) {
                    // read viewmodel.drawerItems.getValue()
                    viewmodelDrawerItemsGetValue = viewmodelDrawerItems.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model, its LiveData or the LiveData's value is null, so
            // setItems must handle a null list.
            DrawerItemsListBindingKt.setItems(this.drawerRV, viewmodelDrawerItemsGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.drawerItems
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
