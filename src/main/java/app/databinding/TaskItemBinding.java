/*
 * Abstract data-binding holder for a task row: it keeps six child views and a Task. setTask stores
 * the task and then calls invalidateAll, so the next binding pass writes the task's fields into
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvobex.wallpaper.data.model.coin.Task;

public abstract class TaskItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int layoutId = 0;

    /**
     * Protected so the implementing class can read it when it executes bindings.
     */
    protected Task task;

    // icon
    public final ImageView iconView;

    // container
    public final LinearLayout containerLayout;

    public final TextView titleText;

    // status
    public final ImageView statusIcon;

    public final TextView subtitleText;

    // value
    public final TextView valueText;


    public TaskItemBinding(
            View view,
            ImageView icon,
            LinearLayout container,
            TextView title,
            ImageView status,
            TextView subtitle,
            TextView value
    ) {
        // No binding component and no local observable fields; the task is plain state, not
        // observed.
        super((Object) null, view, 0);

        this.iconView = icon;
        this.containerLayout = container;
        this.titleText = title;
        this.statusIcon = status;
        this.subtitleText = subtitle;
        this.valueText = value;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task value) {
        task = value;
        invalidateAll();
    }
}
