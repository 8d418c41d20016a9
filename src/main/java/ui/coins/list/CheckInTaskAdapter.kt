package ui.coins.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TaskItemBinding2
import app.databinding.TaskItemBindingImpl
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.coin.Task

/**
 * The seven days of the continuous check-in. The first [days] rows show as checked in. Kind 0 is
 * the check-in dialog, whose seventh day has the large row; any other kind shows small rows only.
 */
class CheckInTaskAdapter(private val kind: Int) : RecyclerView.Adapter<TaskItemViewHolder>() {

    val items = ArrayList<Task>()

    var days = 0

    /** The number of days checked in, under the name the dialog's binding uses. */
    var progress: Int
        get() = days
        set(value) {
            days = value
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (kind == 0 && position == 6) LARGE else SubTaskViewHolder.DEFAULT_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LARGE) {
            TaskViewHolder(
                TaskItemBindingImpl(
                    inflater.inflate(R.layout.continuous_check_in_dialog_sub_task_large, parent, false)
                )
            )
        } else {
            SubTaskViewHolder(
                TaskItemBinding2(
                    inflater.inflate(R.layout.continuous_check_in_dialog_sub_task_small, parent, false)
                )
            )
        }
    }

    override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
        holder.bindTask(items[position], position < days)
    }

    companion object {
        const val LARGE = 1
    }
}
