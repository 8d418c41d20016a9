/*
 * Concrete TaskBaseBinding that writes a task's title and formatted value into two text views. The
 * constructor fills a six-slot array, clears the binding tags, registers itself on the root and
 * stores bit value 2. setTask and invalidateAll lead to the same bit, and executeBindings reads
 * task and rewrites both texts while that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;
import com.valvobex.wallpaper.data.model.coin.Task;

public final class TaskRowBinding2 extends TaskBaseBinding {
   /**
    * Only slots 3 to 5 are looked up by id; slots 1 and 2 come from the layout's binding tags.
    */
   public static final SparseIntArray viewsWithIds;
   public final FrameLayout rootLayout;
   public long dirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(R.id.contentLayout, 3);
      viewsWithIds.put(R.id.statusIV, 4);
      viewsWithIds.put(R.id.checkIV, 5);
   }

   public TaskRowBinding2(View view) {
      this(view, mapBindings(null, view, 6, null, viewsWithIds));
   }

   private TaskRowBinding2(View view, Object[] bindings) {
      // Slot 5 (checkIV) becomes iconIV, slot 3 contentLayout, slot 4 (statusIV) statusIcon, slot
      // 1 titleText and slot 2 valueText.
      super(view, (ImageView)bindings[5], (LinearLayout)bindings[3], (ImageView)bindings[4], (TextView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      FrameLayout rootLayout = (FrameLayout)bindings[0];
      this.rootLayout = rootLayout;
      rootLayout.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.valueText.setTag((Object)null);
      view.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Task task = this.task;
      // Mask 3 holds bits 1 and 2. After construction or invalidateAll the flags are 2, and 2 & 3
      // = 2, so the texts are recomputed.
      long taskChanged = flags & 3L;
      String title = null;
      Object value = null;
      String valueString;
      if (taskChanged != 0L) {
         // With no task both values stay null; the format call still receives that null value.
         if (task != null) {
            title = task.getTitle();
            value = task.getValue();
         }
         valueString = this.valueText.getResources().getString(R.string.value, value);
      } else {
         valueString = null;
      }

      if (taskChanged != 0L) {
         // The adapter skips the set when the text matches what the view already shows.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueString);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
