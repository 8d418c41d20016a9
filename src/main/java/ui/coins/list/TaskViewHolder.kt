/*
 * Task row holder backed by TaskItemBinding, which maps statusIcon and its other views onto the
 * base class. bindTask hands the task to the binding and flushes it first, then lets the base
 * class apply its enable styling last.
 */
package ui.coins.list

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TaskItemBinding
import com.valvobex.wallpaper.data.model.coin.Task

class TaskViewHolder(
    val binding: TaskItemBinding
) : TaskItemViewHolder(binding.root) {

    override fun getContentLayout(): LinearLayout = binding.containerLayout

    override fun getStatusIcon(): ImageView = binding.statusIcon

    override fun getTitleText(): TextView = binding.titleText

    override fun getValueText(): TextView = binding.valueText

    override fun getCheckIcon(): ImageView = binding.iconView

    /**
     * The binding is flushed before super runs, so the base class's text colours, background and
     * check-icon visibility override any values the layout bound from the task.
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
