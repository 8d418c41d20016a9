/*
 * Describes one coin task, with optional nested sub-tasks, and decides through valid whether its
 * fields fit its type code.
 */
package com.valvobex.wallpaper.data.model.coin

data class Task(val type: Int, val title: String, val value: Int? = null, val probability: Double? = 0.0, val subTasks: List<Task>? = null) {
    /**
     * 任务是否有效
     * **/
    val valid: Boolean
        get() {
            if (title.isEmpty()) {
                return false
            }
            // Video and daily check-in tasks need only a non-null value; e.g. type 200 with value
            // 5 is valid.
            if (type == TASK_WATCH_A_VIDEO || type == TASK_DAILY_CHECK_IN) {
                if (value != null) return true
            } else if (type in TASK_CONTINUOUS_CHECK_IN_DAY1..TASK_CONTINUOUS_CHECK_IN_DAY7) {
                if (value != null) return true
            } else if (type == TASK_CONTINUOUS_CHECK_IN) {
                // Valid only with exactly seven sub-tasks that each pass their own valid check.
                if (subTasks != null && subTasks.size == 7) {
                    val check = subTasks.all { it.valid }
                    if (check) return true
                }
            } else if (type == TASK_LUCKY_CONFIG) {
                // Lucky configs need exactly ten sub-tasks; the sub-tasks' own validity is not
                // checked here.
                if (subTasks != null && subTasks.size == 10) {
                    return true
                }
            }
            return false
        }

    companion object {
        const val TASK_WATCH_A_VIDEO = 100
        const val TASK_DAILY_CHECK_IN = 200
        const val TASK_CONTINUOUS_CHECK_IN = 300
        const val TASK_CONTINUOUS_CHECK_IN_DAY1 = 301
        const val TASK_CONTINUOUS_CHECK_IN_DAY7 = 307
        const val TASK_LUCKY_CONFIG = 400 // 转盘配置集合
        const val DIALOG_WATCH_A_VIDEO = 101 // 对话框引导观看一个视频
    }
}
