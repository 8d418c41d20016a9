/*
 * Shows one RecyclerView row per check-in sub-task and marks the leading rows as completed.
 * Callers supply the tasks through submitList and the progress through updateCompletedTaskCount;
 * each call redraws every row. onBindViewHolder compares a row's position with the stored count
 * and hands the result to the holder's bind, which picks that row's background, text color, coin
 * icon and check mark.
 */
package com.valvobex.wallpaper.ui.coins

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.R
import com.valvobex.wallpaper.data.model.coin.Task
import com.valvobex.wallpaper.databinding.ContinuousCheckInSubTaskBinding

class ContinuousCheckInSubTasksAdapter :
    RecyclerView.Adapter<ContinuousCheckInSubTasksAdapter.ContinuousCheckInSubTasksViewHolder>() {
    /**
     * Wraps one inflated sub-task row and applies either the completed or the pending style to it.
     */
    class ContinuousCheckInSubTasksViewHolder(val binding: ContinuousCheckInSubTaskBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(task: Task, completed: Boolean) {
            binding.task = task
            // Flushes the task binding now instead of waiting for the next frame, so the row
            // already shows this task's data when it is styled and laid out.
            binding.executePendingBindings()

            val backgroundRes: Int
            val textColorRes: Int
            val iconRes: Int

            // Exactly one of the two style sets is chosen, so a recycled row never keeps the
            // previous row's colors or icon.
            if (completed) {
                backgroundRes = R.drawable.bg_coins_center_sub_task_enabled
                textColorRes = R.color.bg_coin_sub_text_enable_color
                iconRes = R.drawable.coin_18dp
            } else {
                backgroundRes = R.drawable.bg_coins_center_sub_task_disabled
                textColorRes = R.color.bg_coin_sub_text_disable_color
                iconRes = R.drawable.coin_gray
            }

            binding.contentLayout.setBackgroundResource(backgroundRes)
            binding.titleTV.setTextColor(
                ContextCompat.getColor(binding.root.context, textColorRes)
            )
            binding.valueTV.setTextColor(
                ContextCompat.getColor(binding.root.context, textColorRes)
            )
            binding.statusIV.setImageResource(iconRes)
            // The check mark is set on every bind for the same reason: a reused row hides it again
            // when the new task is not completed.
            binding.checkIV.isVisible = completed
        }

        companion object {
            /**
             * attachToRoot is false because the RecyclerView attaches the row itself. Passing
             * parent still gives the row the parent's layout params.
             */
            fun create(parent: ViewGroup): ContinuousCheckInSubTasksViewHolder {
                return ContinuousCheckInSubTasksViewHolder(
                    ContinuousCheckInSubTaskBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Adapter-owned copy of the tasks, refilled on each submitList.
     */
    private val tasks = mutableListOf<Task>()
    /**
     * Starts at 0, so every row shows the pending style until updateCompletedTaskCount is called.
     */
    private var completedTaskCount = 0

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContinuousCheckInSubTasksViewHolder {
        return ContinuousCheckInSubTasksViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ContinuousCheckInSubTasksViewHolder, position: Int) {
        // A row counts as completed when its index is below the count. With a count of 3,
        // positions 0 to 2 look done and position 3 onward look pending. A count of 0 marks none,
        // and a count at or above the list size marks all.
        holder.bind(tasks[position], completedTaskCount > position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Task>) {
        // The new items are copied into the adapter's own list, so later changes to the caller's
        // list have no effect until submitList is called again.
        tasks.apply {
            clear()
            this.addAll(list)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCompletedTaskCount(count: Int) {
        completedTaskCount = count
        // Every row is rebound, because a new count can change the style of any number of rows at
        // once.
        notifyDataSetChanged()
    }
}
