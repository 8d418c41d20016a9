/*
 * Concrete section-header binding that writes the item's title into the text view. Dirty bit 0x1
 * tracks the item and bit 0x2 tracks invalidateAll. executeBindings reads and clears both bits
 * under the lock, then sets the text if either bit was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.data.model.SectionItem;

public final class SectionTitleBindingImpl extends SectionTitleBinding {

    public SectionTitleBindingImpl(View root) {
        // With a count of 1 and no id map, slot 0 is the root, so the root view itself is the
        // title TextView.
        super(root, (TextView) mapBindings(null, root, 1, null, null)[0]);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Sets only the invalidate-all bit. This is enough for the first pass because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared together under the lock. A change made during the pass
        // sets a fresh bit and is picked up by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SectionItem sectionItem = mSectionItem;
        java.lang.String sectionItemTitle = null;

        // The mask 0x3 covers both bits. A pass run only because of setSectionItem (0x1) or only
        // because of invalidateAll (0x2) still reads the title.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the title null, so the text view is given null.
                if (sectionItem != null) {
                    // read sectionItem.title
                    sectionItemTitle = sectionItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, sectionItemTitle);
        }
    }
    /**
     * Starts with every bit set. The constructor body overwrites it with 0x2 before the first
     * rebind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Ors in the item bit rather than replacing the value, so a pending invalidateAll bit is kept.
     */
    public void setSectionItem(SectionItem sectionItem) {
        this.mSectionItem = sectionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the item can only be set through setSectionItem or the
        // field.
        return false;
    }
}
