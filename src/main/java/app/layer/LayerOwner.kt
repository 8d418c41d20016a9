package app.layer

import com.valvobex.wallpaper.ui.diy.make.DiyMakeView

/** The make view whose layers share a [LayerParts]. */
class LayerOwner(val makeView: DiyMakeView)
