/*
 * Concrete data binding for the theme_title layout: it maps the title, more text and more icon by
 * id, passes them to ThemeTitleBaseBinding, links the root to this binding and requests one
 * rebind. No variables or observed fields exist, so pendingFlags is all the changing state, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class ThemeTitleBinding extends ThemeTitleBaseBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    public long pendingFlags = -1L;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.theme_title, 1);
        VIEWS_WITH_IDS.put(R.id.tv_more, 2);
        VIEWS_WITH_IDS.put(R.id.iv_more, 3);
    }

    public ThemeTitleBinding(View root) {
        // 4 slots: slot 0 plus three ids.
        this(root, mapBindings(null, root, 4, null, VIEWS_WITH_IDS));
    }

    private ThemeTitleBinding(View root, Object[] bindings) {
        // Argument order is icon (slot 3), title (slot 1), then more text (slot 2), following the
        // base constructor rather than the table.
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Set non-zero on creation so hasPendingBindings() stays true until executeBindings() resets the flags to 0.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every id is refused.
        return false;
    }

}
