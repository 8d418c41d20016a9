/*
 * Concrete data binding for a theme preview item built on IconLayoutBinding: it maps the previewIV
 * image and the slot-0 layout, passes both to the base class, links the root to this binding and
 * requests a rebind. With no variables, pendingFlags only tracks whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class ThemeItemBinding extends IconLayoutBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long pendingFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.previewIV, 1);
    }

    public ThemeItemBinding(View root) {
        // 2 slots: slot 0 and previewIV.
        this(root, mapBindings(null, root, 2, null, VIEWS_WITH_IDS));
    }

    private ThemeItemBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Any non-zero value marks pending work; hasPendingBindings() reports true until executeBindings() sets the flags to
            // 0.
            pendingFlags = 2L;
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
            // Resets to 1 rather than the 2 set at construction; both are non-zero, so
            // hasPendingBindings treats them the same.
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
