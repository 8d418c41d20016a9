/*
 * Base holder for task rows. Each subclass points the five abstract getters at views from its own
 * layout, and bindTask styles those views by whether the task is enabled, so the same enable logic
 * serves every task row layout.
 */
package ui.coins.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.data.model.coin.Task

abstract class TaskItemViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun getContentLayout(): LinearLayout

    abstract fun getStatusIcon(): ImageView

    abstract fun getTitleText(): TextView

    abstract fun getValueText(): TextView

    abstract fun getCheckIcon(): ImageView

    /**
     * Example: when isEnable is true, the row gets the enabled background, white title and value
     * text, and a visible check icon. When it is false, it gets the disabled background,
     * get_coins_card_title text colour, and a GONE check icon. Both branches set every property,
     * so a recycled row never keeps its previous state.
     */
    open fun bindTask(task: Task, isEnable: Boolean) {
        val backgroundRes =
            if (isEnable) R.drawable.bg_coins_center_sub_task_enabled else R.drawable.bg_coins_center_sub_task_disabled
        val textColorRes = if (isEnable) R.color.white else R.color.get_coins_card_title
        getContentLayout().setBackgroundResource(backgroundRes)
        getTitleText().setTextColor(
            ContextCompat.getColor(itemView.context, textColorRes)
        )
        getValueText().setTextColor(
            ContextCompat.getColor(itemView.context, textColorRes)
        )
        getCheckIcon().visibility = if (isEnable) View.VISIBLE else View.GONE
    }
}
