/*
 * Keeps the upload form in step with a WallpaperUploadViewModel. Four LiveData values (designer,
 * title, titleValid, designerValid) are observed in slots 0 to 3, and each change only sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object's lock, rereads only the values whose bits are set, and writes them into the two edit
 * texts and the upload button's enabled state. In the other direction, the two
 * InverseBindingListeners copy typed text back into the view model's MutableLiveData, and the
 * button's click goes through mCallback7 to upload().
 */
package com.valvobex.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valvobex.view.FakeStatusBarView;
import com.valvobex.wallpaper.R;
import com.valvobex.wallpaper.generated.callback.OnClickListener;
import com.valvobex.wallpaper.ui.upload.WallpaperUploadViewModel;

public class WallpaperUploadFragmentBindingImpl extends WallpaperUploadFragmentBinding implements OnClickListener.Listener {

    /**
     * These views are found by id rather than by binding tag, each paired with its index in the
     * bindings array. Indices 6 to 8 follow the six tagged views at 0 to 5, which makes the nine
     * slots that mapBindings is asked for.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fakeStatusBar, 6);
        sViewsWithIds.put(R.id.fakeToolbar, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Click listener for uploadBtn. It is attached only on a full invalidation and forwards to
     * _internalCallbackOnClick with source id 1.
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    // listeners
    public InverseBindingListener designerETandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of designerET, through the watcher installed on a full pass, and
        // stores the text in ViewModel.designer. If the view model or its designer LiveData is
        // null, the edit is dropped. LiveData.setValue notifies observers synchronously and must
        // be called on the main thread. The change then sets bit 0x1 and echoes the text back into
        // designerET on the next pass.
        @Override
        public void onChange() {
            // Inverse of ViewModel.designer.get()
            //         is ViewModel.designer.set((java.lang.String) value)
            String textString = TextViewBindingAdapter.getTextString(designerET);
            // ViewModel
            WallpaperUploadViewModel ViewModel = mViewModel;
            // ViewModel.designer != null
            boolean ViewModelDesignerGet = false;
            // ViewModel.designer
            MutableLiveData<String> ViewModelDesigner = null;

            ViewModelDesignerGet = (ViewModel) != (null);
            if (ViewModelDesignerGet) {
                ViewModelDesigner = ViewModel.getDesigner();

                ViewModelDesignerGet = (ViewModelDesigner) != (null);
                if (ViewModelDesignerGet) {
                    ViewModelDesigner.setValue(((String) (textString)));
                }
            }
        }
    };
    /**
     * Same pattern as the designer listener, but for titleET and ViewModel.title; the change it
     * causes sets bit 0x2.
     */
    public InverseBindingListener titleETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.title.get()
            //         is ViewModel.title.set((java.lang.String) value)
            String textString = TextViewBindingAdapter.getTextString(titleET);
            // ViewModel
            WallpaperUploadViewModel ViewModel = mViewModel;
            // ViewModel.title != null
            boolean ViewModelTitleGet = false;
            // ViewModel.title
            MutableLiveData<String> ViewModelTitle = null;

            ViewModelTitleGet = (ViewModel) != (null);
            if (ViewModelTitleGet) {
                ViewModelTitle = ViewModel.getTitle();

                ViewModelTitleGet = (ViewModelTitle) != (null);
                if (ViewModelTitleGet) {
                    ViewModelTitle.setValue(((String) (textString)));
                }
            }
        }
    };
    // Dirty flags
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills a nine-slot array by binding tag and by
     * the ids in sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public WallpaperUploadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private WallpaperUploadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData observer slots, matching local field ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (TextView) bindings[3]
            , (FakeStatusBarView) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[8]
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[5]
            );
        // Binding tags are cleared once the views are mapped, and setRootTag then ties the root
        // view to this binding.
        this.designerET.setTag(null);
        this.designerTV.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleET.setTag(null);
        this.titleTV.setTag(null);
        this.uploadBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // Schedules the first full pass so the views get their initial values and listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x20 rather than OR-ing it in; every read mask in executeBindings includes that bit,
     * so the next pass rereads all four values. It also installs the text watchers, labels and
     * click listener, which only this bit sets up. The constructor calls this, so the field's
     * initial -1L is replaced before any pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any bit left set counts as pending, including one set while a pass was running.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted and routed to setViewModel; any other id changes nothing
        // and returns false so the caller can tell.
        if (3 == variableId) {
            setViewModel((WallpaperUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WallpaperUploadViewModel ViewModel) {
        // Bit 0x10 is in every read mask, so the next pass rereads all values from the new view
        // model. With null, both edit texts get null text and the button is disabled.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under property id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slot numbers given to updateLiveDataRegistration in
        // executeBindings: 0 designer, 1 title, 2 designerValid, 3 titleValid. A true result makes
        // the base class schedule a rebind; an unknown slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDesigner(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
            case 2 :
                return onChangeViewModelDesignerValid(fieldId);
            case 3 :
                return onChangeViewModelTitleValid(fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, so only that id sets a bit. Each of the four
     * handlers here sets its own bit: 0x1, 0x2, 0x4 or 0x8.
     */
    public final boolean onChangeViewModelDesigner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 lies in the 0x3c mask, so a change in designer validity also rereads titleValid,
     * which decides whether designerValid is read at all.
     */
    public final boolean onChangeViewModelDesignerValid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelTitleValid(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change that lands during this pass
     * sets a fresh bit for the next pass instead of being lost. Bits: 0x1 designer, 0x2 title, 0x4
     * designerValid, 0x8 titleValid, 0x10 new view model, 0x20 full pass. 0x40 and 0x80 are set
     * only on the local copy, to record whether the title is valid.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works against a single view model.
        WallpaperUploadViewModel viewModel = mViewModel;
        String viewModelDesignerValue = null;
        String viewModelTitleValue = null;
        boolean viewModelTitleValidGetValue = false;
        boolean viewModelDesignerValidGetValue2 = false;

        // 0x3f covers all six input bits, so an empty snapshot skips every read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is designer change, new view model or full pass.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel.designer
                    MutableLiveData<String> viewModelDesigner = null;

                    if (viewModel != null) {
                        viewModelDesigner = viewModel.getDesigner();
                    }
                    // Registering slot 0 moves the observer onto this LiveData, or drops it when
                    // null, so later designer changes reach onFieldChange as local field 0.
                    updateLiveDataRegistration(0, viewModelDesigner);

                    if (viewModelDesigner != null) {
                        // read ViewModel.designer.get()
                        viewModelDesignerValue = viewModelDesigner.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read ViewModel.title
                    MutableLiveData<String> viewModelTitle = null;

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(1, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleValue = viewModelTitle.getValue();
                    }
            }
            // 0x3c is titleValid, designerValid, new view model or full pass; both validity bits
            // lead here because the button depends on both.
            if ((dirtyFlags & 0x3cL) != 0) {
                    // read ViewModel.titleValid
                    LiveData<Boolean> viewModelTitleValid2 = null;

                    if (viewModel != null) {
                        viewModelTitleValid2 = viewModel.getTitleValid();
                    }
                    updateLiveDataRegistration(3, viewModelTitleValid2);

                    // safeUnbox turns a missing LiveData or a null value into false.
                    viewModelTitleValidGetValue = ViewDataBinding.safeUnbox(viewModelTitleValid2 != null ? viewModelTitleValid2.getValue() : null);
                // Marks the title result on the local copy, 0x80 for valid and 0x40 for invalid,
                // so the next block knows whether to read designerValid.
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelTitleValidGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // designerValid is only read when the title is valid
        if ((dirtyFlags & 0x80L) != 0) {
                // read ViewModel.designerValid
                LiveData<Boolean> viewModelDesignerValid2 = null;

                if (viewModel != null) {
                    viewModelDesignerValid2 = viewModel.getDesignerValid();
                }
                updateLiveDataRegistration(2, viewModelDesignerValid2);

                viewModelDesignerValidGetValue2 = ViewDataBinding.safeUnbox(viewModelDesignerValid2 != null ? viewModelDesignerValid2.getValue() : null);
        }

        // The button is enabled only when both are true. For example, titleValid true with
        // designerValid false gives false, and titleValid false forces false without reading
        // designerValid.
        if ((dirtyFlags & 0x3cL) == 0 || !viewModelTitleValidGetValue) {
                viewModelDesignerValidGetValue2 = false;
        }
        // Text is written only when its bits are set. TextViewBindingAdapter.setText skips text
        // equal to what is shown, so the echo from typing does not fire the watcher again.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.designerET, viewModelDesignerValue);
        }
        // Watchers, labels and the click listener are installed only on a full pass. A new view
        // model does not need them again, because the listeners read mViewModel at the moment they
        // fire.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.designerET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, designerETandroidTextAttrChanged);
            // The label is the input_label string formatted with the designer string; the title
            // label below does the same with the title string.
            TextViewBindingAdapter.setText(this.designerTV, designerTV.getResources().getString(R.string.input_label, designerTV.getResources().getString( R.string.designer)));
            TextViewBindingAdapter.setTextWatcher(this.titleET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleETandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.titleTV, titleTV.getResources().getString(R.string.input_label, titleTV.getResources().getString( R.string.title)));
            this.uploadBtn.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.titleET, viewModelTitleValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // Uses the combined title-and-designer result from above.
            this.uploadBtn.setEnabled(viewModelDesignerValidGetValue2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        WallpaperUploadViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local; with none set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.upload();
        }
    }
}
