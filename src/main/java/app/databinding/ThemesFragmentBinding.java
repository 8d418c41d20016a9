/*
 * Data binding for themes_fragment that pushes the view model's feed items into the list's
 * adapter. The constructor maps the title and list by ID, tags the root and calls invalidateAll,
 * which sets the dirty flag and schedules executeBindings. executeBindings registers the feed
 * LiveData in local slot 0. A later change calls onFieldChange, which marks the binding dirty and
 * returns true, so the library schedules another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import java.util.List;

/**
 * Binding of themes_fragment: the theme list follows the view model's feed items.
 */
public final class ThemesFragmentBinding extends RecyclerTextBinding {
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.titleText, 1);
        VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
    }

    /**
     * Starts at 1 so that the first pass runs; every read and write holds the binding's lock.
     */
    private long pendingFlags = 1L;

    public ThemesFragmentBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEWS_WITH_IDS));
    }

    private ThemesFragmentBinding(View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (RecyclerView) bindings[2]);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static ThemesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.themes_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ThemesFragmentBinding(root);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the data is read, so a change that arrives during this
            // pass sets the flag again instead of being lost.
            pendingFlags = 0L;
        }
        if (viewModel == null) {
            return;
        }
        LiveData<List<Object>> items = viewModel.getFeedItemsLiveData();
        updateLiveDataRegistration(0, items);
        List<Object> list = items.getValue();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A null list, or an adapter that is not a ListAdapter, leaves the list unchanged;
        // otherwise submitList diffs the new items against the current ones.
        if (list != null && adapter instanceof ListAdapter) {
            ((ListAdapter<Object, ?>) adapter).submitList(list);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0L;
        }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            pendingFlags = 1L;
        }
        return true;
    }
}
