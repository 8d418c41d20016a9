/*
 * Task row holder backed by TaskRowBinding, which supplies the base class's views, including
 * badgeIcon as the status icon. bindTask hands the task to the binding and flushes it before the
 * shared enabled or disabled styling runs, so that styling is applied last.
 */
package ui.coins.list

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TaskRowBinding
import com.valvobex.wallpaper.data.model.coin.Task

class SubTaskViewHolder(
    val binding: TaskRowBinding
) : TaskItemViewHolder(binding.root) {

    override fun getContentLayout(): LinearLayout = binding.containerLayout

    override fun getStatusIcon(): ImageView = binding.badgeIcon

    override fun getTitleText(): TextView = binding.titleText

    override fun getValueText(): TextView = binding.valueText

    override fun getCheckIcon(): ImageView = binding.iconView

    /**
     * Calling super after executePendingBindings means the base class's colours and check-icon
     * visibility win over anything the layout's bindings set.
     */
    override fun bindTask(task: Task, isEnable: Boolean) {
        binding.task = task
        binding.executePendingBindings()
        super.bindTask(task, isEnable)
    }

    companion object {

        const val DEFAULT_VIEW_TYPE = 0
    }
}
