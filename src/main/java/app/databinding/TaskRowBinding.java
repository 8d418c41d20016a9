/*
 * Abstract data-binding holder for a row with an icon, a badge, a title and a value, plus a Task.
 * setTask stores the task before calling invalidateAll to request a fresh binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvobex.wallpaper.data.model.coin.Task;

public abstract class TaskRowBinding extends androidx.databinding.ViewDataBinding {

    public static final int layoutId = 0;

    protected Task task;

    // iconView
    public final ImageView iconView;

    // containerLayout
    public final LinearLayout containerLayout;

    // badge
    public final ImageView badgeIcon;

    // title
    public final TextView titleText;

    // value
    public final TextView valueText;


    public TaskRowBinding(
            View view,
            ImageView item,
            LinearLayout container,
            ImageView badge,
            TextView title,
            TextView value
    ) {
        // No binding component and 0 local observable field slots.
        super((Object) null, view, 0);

        // The item parameter becomes iconView and badge becomes badgeIcon; the other parameter
        // names match their fields.
        this.iconView = item;
        this.containerLayout = container;
        this.badgeIcon = badge;
        this.titleText = title;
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
