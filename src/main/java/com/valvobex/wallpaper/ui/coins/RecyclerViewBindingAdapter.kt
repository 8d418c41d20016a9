/*
 * Data-binding adapters that pass a task list and a completed-task count from layout attributes to
 * a RecyclerView's ContinuousCheckInSubTasksAdapter; both do nothing while no adapter is attached
 * or it is of another type, and a null list is ignored.
 */
package com.valvobex.wallpaper.ui.coins

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.data.model.coin.Task

@BindingAdapter("tasks")
fun setItems(recyclerView: RecyclerView, items: List<Task>?) {
    val adapter = recyclerView.adapter ?: return
    if (items != null && adapter is ContinuousCheckInSubTasksAdapter) {
        adapter.submitList(items)
    }
}

@BindingAdapter("completedCount")
fun updateCompletedTaskCount(recyclerView: RecyclerView, completedCount: Int) {
    val adapter = recyclerView.adapter ?: return
    if (adapter is ContinuousCheckInSubTasksAdapter) {
        adapter.updateCompletedTaskCount(completedCount)
    }
}
