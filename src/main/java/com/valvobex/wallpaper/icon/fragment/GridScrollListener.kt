/*
 * Asks an owner's view model for more items when the grid nears its end. Kind 0 checks on
 * scroll-state changes and calls loadMore on a ThemesFragment owner. Kind 1 checks on every scroll
 * callback and calls loadMore on a SetWpSuccessActivity owner. Any other kind does nothing.
 */
package com.valvobex.wallpaper.icon.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity

class GridScrollListener(
    val layoutManager: GridLayoutManager,
    val owner: Any,
    val kind: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (kind == 0) {
            // With 6 visible children, last visible index 14 and 20 items, the sum 20 >= 20 and
            // loading starts.
            if (layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
                (owner as ThemesFragment).viewModel.loadMore()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Because onScrolled runs on every scroll step, loadMore is called again on each step
        // while the sum stays at or past itemCount.
        if (kind == 1 && layoutManager.childCount + layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount) {
            val activity = owner as SetWpSuccessActivity
            activity.viewModel.loadMore()
        }
    }
}
