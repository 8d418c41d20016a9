/*
 * Concrete data binding for the locked variant of the change-icon row, built on CardItemBinding.
 * The constructor maps fifteen ids into slots, passes fourteen views to the base class, clears the
 * slot-0 tag, links the root to this binding and requests a rebind. Nothing is bound to data, so
 * pendingFlags is the only state: 1 after construction or invalidateAll, 0 after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class ItemChangeIconNotVipTestBinding extends CardItemBinding {

    /**
     * Slots 1 (cardView) and 2 (constraint_layout) are mapped but kept in no field.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long pendingFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cardView, 1);
        VIEWS_WITH_IDS.put(R.id.constraint_layout, 2);
        VIEWS_WITH_IDS.put(R.id.cb, 3);
        VIEWS_WITH_IDS.put(R.id.cvChangeIcon, 4);
        VIEWS_WITH_IDS.put(R.id.ivChangeIcon, 5);
        VIEWS_WITH_IDS.put(R.id.ivConvert, 6);
        VIEWS_WITH_IDS.put(R.id.bgView, 7);
        VIEWS_WITH_IDS.put(R.id.cvAppIcon, 8);
        VIEWS_WITH_IDS.put(R.id.ivAppIcon, 9);
        VIEWS_WITH_IDS.put(R.id.ivIconEdit, 10);
        VIEWS_WITH_IDS.put(R.id.tvInstallAll, 11);
        VIEWS_WITH_IDS.put(R.id.btnUnlock, 12);
        VIEWS_WITH_IDS.put(R.id.tvUnlock, 13);
        VIEWS_WITH_IDS.put(R.id.lvLoading, 14);
        VIEWS_WITH_IDS.put(R.id.mask, 15);
    }

    public ItemChangeIconNotVipTestBinding(View root) {
        // 16 slots: slot 0 plus fifteen ids.
        this(root, mapBindings(null, root, 16, null, VIEWS_WITH_IDS));
    }

    private ItemChangeIconNotVipTestBinding(View root, Object[] bindings) {
        // Slot to field: 7 bgView to maskView, 15 mask to rootView, 12 btnUnlock to unlockButton,
        // 14 lvLoading to loadingView, 0 to contentLayout, 13 tvUnlock to unlockText; slots 3 to
        // 11 go to the icon, checkbox and install fields named after them.
        super(root, (View) bindings[7], (FrameLayout) bindings[12],
                (AppCompatCheckBox) bindings[3], (CardView) bindings[8],
                (CardView) bindings[4], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[10], (ProgressBar) bindings[14],
                (View) bindings[15], (ConstraintLayout) bindings[0],
                (TextView) bindings[11], (TextView) bindings[13]);
        // Views mapped by the layout but not kept as fields; the casts check their types.
        CardView cardView = (CardView) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        // contentLayout is slot 0, so this clears the tag mapBindings used to find it.
        this.contentLayout.setTag(null);
        // Links the root to this binding under the dataBinding tag id.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 1; any non-zero value keeps hasPendingBindings() true until executeBindings() clears it.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int requestId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
