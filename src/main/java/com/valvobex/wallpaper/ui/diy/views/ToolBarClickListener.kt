package com.valvobex.wallpaper.ui.diy.views

import android.view.View

/**
 * Forwards toolbar clicks to the listener: 0 back, 1 move up, 2 move down, otherwise the action text.
 */
class ToolBarClickListener(private val toolBar: DiyToolBarView, private val index: Int) :
    View.OnClickListener {
    /**
     * Clicks are ignored while toolBarListener is null, so a listener set after inflation still
     * receives later clicks.
     */
    override fun onClick(v: View?) {
        when (index) {
            DiyToolBarView.DEFAULT_INDEX -> {
                toolBar.toolBarListener?.onToolBarBack()
            }

            (DiyToolBarView.DEFAULT_INDEX + 1) -> {
                toolBar.toolBarListener?.onUndo()
            }

            (DiyToolBarView.DEFAULT_INDEX + 2) -> {
                toolBar.toolBarListener?.onRedo()
            }

            else -> {
                toolBar.toolBarListener?.onPreview()
            }
        }
    }
}
