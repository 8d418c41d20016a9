/*
 * Concrete data binding for the change-icon list row, built on BannerItemBinding: the constructor
 * maps views by id, hands seven of them to the base class, links the root to this binding and
 * requests a rebind. There are no variables or observed fields; pendingFlags only records whether
 * a rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class ItemChangeIconBinding extends BannerItemBinding {

    /**
     * Slots 2 (cvChangeIcon) and 4 (ivConvert) are mapped but kept in no field.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long pendingFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cb, 1);
        VIEWS_WITH_IDS.put(R.id.cvChangeIcon, 2);
        VIEWS_WITH_IDS.put(R.id.ivChangeIcon, 3);
        VIEWS_WITH_IDS.put(R.id.ivConvert, 4);
        VIEWS_WITH_IDS.put(R.id.bgView, 5);
        VIEWS_WITH_IDS.put(R.id.cvAppIcon, 6);
        VIEWS_WITH_IDS.put(R.id.ivAppIcon, 7);
        VIEWS_WITH_IDS.put(R.id.ivIconEdit, 8);
        VIEWS_WITH_IDS.put(R.id.tvInstallAll, 9);
    }

    public ItemChangeIconBinding(View root) {
        // 10 slots: slot 0 plus nine ids.
        this(root, mapBindings(null, root, 10, null, VIEWS_WITH_IDS));
    }

    private ItemChangeIconBinding(View root, Object[] bindings) {
        // Fields follow the slots, not the names: rootView gets bgView, cardChangeIcon gets
        // cvAppIcon, changeIcon gets ivAppIcon and convertIcon gets ivChangeIcon.
        super(root, (View) bindings[5], (AppCompatCheckBox) bindings[1],
                (CardView) bindings[6], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8],
                (TextView) bindings[9]);
        // Views mapped by the layout but not kept as fields; the casts check their types.
        CardView changeIconCard = (CardView) bindings[2];
        AppCompatImageView convertImage = (AppCompatImageView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding under the dataBinding tag id, so the library can
        // find the binding from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Starts at 1, not 2; any non-zero value keeps hasPendingBindings() true until executeBindings() clears it.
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
