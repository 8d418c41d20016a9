/*
 * When run, performs one action on the given DiyMakeView: 0 redraws the layers, 1 deletes the
 * active layer, 2 moves it down, and any other value moves it up.
 */
package app.diy

import com.valvobex.wallpaper.ui.diy.make.DiyMakeView

class MakeViewTask(val view: DiyMakeView, val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> view.drawLayers()
            1 -> DiyMakeView.deleteActiveLayer(view)
            2 -> DiyMakeView.moveActiveLayerDown(view)
            else -> DiyMakeView.moveActiveLayerUp(view)
        }
    }
}
