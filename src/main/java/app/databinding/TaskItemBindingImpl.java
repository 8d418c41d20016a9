/*
 * Concrete binding for the task row. The constructor maps the inflated views into an array, hands
 * them to TaskItemBinding and marks the bindings dirty, and executeBindings later writes the
 * task's text into three TextViews. A dirty-flag word guarded by the instance lock links setTask,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.data.model.coin.Task;

public final class TaskItemBindingImpl extends TaskItemBinding {

    /**
     * Views without binding tags, found by id and placed in array slots 4 to 7.
     */
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.contentLayout, 4);
        viewIdMap.put(R.id.fakeStatusIV, 5);
        viewIdMap.put(R.id.statusIV, 6);
        viewIdMap.put(R.id.checkIV, 7);
    }

    public final FrameLayout frameLayout;

    public long dirtyFlags = -1L;

    public TaskItemBindingImpl(View view) {
        // Fills an 8-slot array: index 0 is the root, 1 to 3 are the tagged TextViews, and 4 to 7
        // are the ids in viewIdMap.
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private TaskItemBindingImpl(View view, Object[] array) {
        // Slots map as 7 to iconView, 4 to containerLayout, 2 to titleText, 6 to statusIcon, 1 to
        // subtitleText and 3 to valueText.
        super(view, (ImageView) array[7], (LinearLayout) array[4], (TextView) array[2], (ImageView) array[6], (TextView) array[1], (TextView) array[3]);

        ImageView fakeStatusView = (ImageView) array[5];
        titleText.setTag(null);
        frameLayout = (FrameLayout) array[0];
        frameLayout.setTag(null);
        subtitleText.setTag(null);
        valueText.setTag(null);
        // Lets ViewDataBinding find this binding again from the root view.
        view.setTag(R.id.dataBinding, this);

        // Guarded by this because executeBindings() reads and clears the flags under the same lock.
        synchronized (this) {
            // Marks a pending rebind so the first executeBindings() writes the views; 0x2 is within the 0x3 mask
            // executeBindings() checks.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are tracked.
    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    // Writes the task's title and value into the views.
    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }

        Task task = this.task;

        String titleString = null, valueString = null, title = null;
        Object value = null;

        // invalidateAll sets 0x2, and 0x2 & 0x3 = 2 is non-zero, so after setTask both blocks run.
        // With a null task, title and value stay null and subtitleText is given null text.
        if ((dirty & 0x3L) != 0) {
            if (task != null) {
                title = task.getTitle();
                value = task.getValue();
            }
            valueString = valueText.getResources().getString(R.string.value, value);
            titleString = titleText.getResources().getString(R.string.value, value);
        }

        if ((dirty & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, titleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueText, valueString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so the task can be set only through setTask.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
