/*
 * Builds the my-wallpaper tile binding by mapping four child views by ID into a slot array and
 * passing them to the RatioImageBinding constructor. It declares no variables and no observed
 * fields, so every binding step is empty and it never reports pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.view.RatioImageView;

/**
 * Binding of item_my_wallpaper: one tile of the my-wallpapers lists; it binds no variables.
 */
public final class ItemMyWallpaperBinding extends RatioImageBinding {
    /**
     * Maps each child view ID to its slot in the five-slot bindings array; slot 0 is not read by
     * this class.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.thumbImage, 1);
        VIEWS_WITH_IDS.put(R.id.typeImage, 2);
        VIEWS_WITH_IDS.put(R.id.valueLayout, 3);
        VIEWS_WITH_IDS.put(R.id.valueText, 4);
    }

    public ItemMyWallpaperBinding(View root) {
        this(root, mapBindings(null, root, 5, null, VIEWS_WITH_IDS));
    }

    private ItemMyWallpaperBinding(View root, Object[] bindings) {
        super(root, (RatioImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[3],
                (TextView) bindings[4]);
        // Tagging the root with this binding lets a later lookup under the dataBinding tag key
        // return this binding.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
