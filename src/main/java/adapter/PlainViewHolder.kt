/*
 * RecyclerView holder for a row that needs no binding object.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
