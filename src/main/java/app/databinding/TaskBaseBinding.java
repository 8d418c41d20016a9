/*
 * Abstract data binding base for a task row. It holds the row's icon, content layout, status icon
 * and two text views, plus the bound Task that subclasses read in executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valvobex.wallpaper.data.model.coin.Task;

public abstract class TaskBaseBinding extends ViewDataBinding {
   public static final int DEFAULT_VALUE;
   public final LinearLayout contentLayout;
   public final ImageView iconIV;
   protected Task task;
   public final ImageView statusIcon;
   public final TextView titleText;
   public final TextView valueText;

   static {
      DEFAULT_VALUE = 0;
   }

   public TaskBaseBinding(View view, ImageView iconIV, LinearLayout contentLayout, ImageView statusIcon, TextView titleText, TextView valueText) {
      // Reserves no observable local fields, so task changes reach the views only through setTask.
      super((Object) null, view, 0);
      this.iconIV = iconIV;
      this.contentLayout = contentLayout;
      this.statusIcon = statusIcon;
      this.titleText = titleText;
      this.valueText = valueText;
   }

    public Task getTask() {
        return task;
    }

    public void setTask(Task value) {
        task = value;
        // invalidateAll marks the subclass's rebind flags and requests a rebind, so the texts
        // update on a later pass.
        invalidateAll();
    }
}
