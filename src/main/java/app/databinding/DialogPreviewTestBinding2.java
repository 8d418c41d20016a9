/*
 * Concrete data binding for the test preview dialog layout, built in the same way as
 * DialogPreviewBinding2: views are mapped by id, passed to DialogPreviewTestBinding, and one
 * rebind is requested. With no variables or observed fields, pendingFlags is its only changing
 * state, cleared by executeBindings and tested by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioImageView;

public final class DialogPreviewTestBinding2 extends DialogPreviewTestBinding {

    /**
     * Id-to-slot table for mapBindings; the numbers are the indexes the private constructor reads
     * from the returned array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts at -1 while the object is being built; every later access is inside synchronized
     * (this).
     */
    public long pendingFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivClose, 1);
        VIEWS_WITH_IDS.put(R.id.bgView, 2);
        VIEWS_WITH_IDS.put(R.id.ivSpace, 3);
        VIEWS_WITH_IDS.put(R.id.bgPreview, 4);
        VIEWS_WITH_IDS.put(R.id.ivPreview, 5);
        VIEWS_WITH_IDS.put(R.id.ivPhone, 6);
        VIEWS_WITH_IDS.put(R.id.ivApply, 7);
        VIEWS_WITH_IDS.put(R.id.ad_frame_layout, 8);
        VIEWS_WITH_IDS.put(R.id.tv_ad_loading, 9);
        VIEWS_WITH_IDS.put(R.id.ad_layout, 10);
    }

    public DialogPreviewTestBinding2(View root) {
        // 11 slots: slot 0 plus ten ids.
        this(root, mapBindings(null, root, 11, null, VIEWS_WITH_IDS));
    }

    private DialogPreviewTestBinding2(View root, Object[] bindings) {
        // By slot: 8 card and 10 frame form the ad area, 2 bgView, 7 applyIcon, 1 closeIcon, 6
        // phoneImage, 5 previewImage, 3 spaceIcon, 9 the loading label.
        super(root, (CardView) bindings[8], (FrameLayout) bindings[10],
                (View) bindings[2], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[1], (RatioImageView) bindings[6],
                (RatioImageView) bindings[5], (View) bindings[3],
                (TextView) bindings[9]);
        // The preview background is mapped but not kept as a field; the cast checks its type.
        CardView previewCard = (CardView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Set to 2 so hasPendingBindings() reports pending work until executeBindings() zeroes the flags.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 2L;
        }
        // requestRebind leads to executeBindings, which clears the flags so hasPendingBindings
        // turns false.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
