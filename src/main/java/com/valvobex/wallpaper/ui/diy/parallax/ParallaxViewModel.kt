package com.valvobex.wallpaper.ui.diy.parallax

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.ParallaxLayer
import com.valvobex.wallpaper.data.model.diy.ParallaxPower
import com.valvobex.wallpaper.data.model.diy.emptyParallaxPower
import editor.ImageLayer
import editor.Layer

class ParallaxViewModel(application: Application) : AndroidViewModel(application) {
    val wallpaper = DiyParallaxWallpaper(2)
    val enabledSource = MutableLiveData(true)
    val enabled: MutableLiveData<Boolean> = enabledSource
    /**
     * Reads the wallpaper initialised above; field order matters, as moving this line earlier
     * would touch it before it exists.
     */
    val canAddLayerSource = MutableLiveData(canAddLayer())
    val canAddLayerState: MutableLiveData<Boolean> = canAddLayerSource
    val extras = android.os.Bundle()

    init {
        extras.putString("source", "4d")
    }

    fun filterLayers(newWallpaper: DiyParallaxWallpaper, urls: ArrayList<String>) {
        val layers = newWallpaper.layers
        // The first layer is always kept, then layers matching the urls in url order; a url
        // matching the first layer adds it twice.
        val currentLayer = layers.getOrNull(0)
        val filteredLayers = ArrayList<ParallaxLayer>(layers.size)
        if (currentLayer != null) {
            filteredLayers.add(currentLayer)
        }
        for (url in urls) {
            val layer = layers.find { layer -> TextUtils.equals(layer.url, url) }
            if (layer != null) {
                filteredLayers.add(layer)
            }
        }
        // Layers whose url is not listed are dropped, except the first.
        newWallpaper.layers = filteredLayers
    }

    fun reindexLayers(): DiyParallaxWallpaper {
        val layers = wallpaper.layers
        if (layers.isNullOrEmpty().not()) {
            val list = layers.toMutableList()
            // Indexes start at 1 and follow list order.
            list.forEachIndexed { i, l -> l.index = i + 1 }
            wallpaper.layers = list
        }
        return wallpaper
    }

    fun getPowerForLayer(layer: Layer?): ParallaxPower {
        val layers = wallpaper.layers
        var targetLayer: ParallaxLayer? = null
        if (null != layer) {
            // A non-image active layer has no wallpaper layer, so it gets empty power.
            if (layer !is ImageLayer) {
                return emptyParallaxPower()
            } else {
                val url = layer.uri ?: return emptyParallaxPower()
                val uniqueKey = url.toString() ?: return emptyParallaxPower()
                targetLayer = layers.find { l -> l.url == uniqueKey }
            }
        } else {
            // With no active layer, the first wallpaper layer's power is used, as in the seek bar
            // listener.
            targetLayer = layers.getOrNull(0)
        }
        return targetLayer?.power ?: emptyParallaxPower()
    }

    fun canAddLayer(): Boolean {
        return wallpaper.layers.size < 8
    }
}
