/*
 * Binds a subscribe_item row whose root is itself the text view, so getRoot and textView return
 * the same object; bind throws ClassCastException for any other view type.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of subscribe_item: one plan row, a single text view.
 */
class SubscribeItemBinding private constructor(val textView: TextView) : ViewBinding {
    override fun getRoot(): TextView = textView

    companion object {
        @JvmStatic
        fun bind(view: View): SubscribeItemBinding = SubscribeItemBinding(view as TextView)
    }
}
