/*
 * Holds the parallax wallpaper being built and edits its layer list. Each change replaces
 * wallpaper.layers with a new list and then refreshes canAddLayerState, which stays true while
 * fewer than eight layers exist. The first layer is treated as the background.
 * handleMakeLayerWallpaper starts from a copy that keeps only that background layer, then renders
 * each bitmap layer of the make view to a PNG temp file and appends it.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.ParallaxLayer
import com.valvobex.wallpaper.data.model.diy.ParallaxPower
import com.valvobex.wallpaper.data.model.diy.emptyParallaxPower
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Size
import app.layer.BitmapLayer
import app.layer.ImageLayer
import app.layer.Layer3 as Layer
import com.valvobex.wallpaper.ui.diy.copyUriToBitmap
import com.valvobex.wallpaper.ui.diy.fileToUriString
import com.valvobex.wallpaper.ui.diy.resource.createTempFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ParallaxViewModel(application: Application) : AndroidViewModel(application) {
    val wallpaper = DiyParallaxWallpaper(2)
    val enabledSource = MutableLiveData(true)
    /**
     * Each pair of fields names one LiveData object, so a write through either name reaches the
     * observers of both.
     */
    val enabled: MutableLiveData<Boolean> = enabledSource
    /**
     * This reads wallpaper, so wallpaper must stay declared above this field.
     */
    val canAddLayerSource = MutableLiveData(canAddLayer())
    val canAddLayerState: MutableLiveData<Boolean> = canAddLayerSource
    val extras = android.os.Bundle()

    init {
        extras.putString("source", "4d")
    }

    /**
     * Rebuilds the list as the first layer followed by, in the order of urls, the first layer
     * whose url equals each entry. Unmatched urls are skipped, and a repeated url adds its layer
     * again. An empty urls list leaves only the first layer.
     */
    fun filterLayers(newWallpaper: DiyParallaxWallpaper, urls: ArrayList<String>) {
        val layers = newWallpaper.layers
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
        newWallpaper.layers = filteredLayers
    }

    /**
     * Numbers the live wallpaper's layers from 1 in list order and returns that same wallpaper. An
     * empty list is left as is.
     */
    fun reindexLayers(): DiyParallaxWallpaper {
        val layers = wallpaper.layers
        if (layers.isNullOrEmpty().not()) {
            val list = layers.toMutableList()
            list.forEachIndexed { i, l -> l.index = i + 1 }
            wallpaper.layers = list
        }
        return wallpaper
    }

    /**
     * A null layer means none is active, so the first wallpaper layer is used. A layer that is not
     * an image, has no uri or has no matching url yields emptyParallaxPower(). A match returns the
     * layer's own power object.
     */
    fun getPowerForLayer(layer: Layer?): ParallaxPower {
        val layers = wallpaper.layers
        var targetLayer: ParallaxLayer? = null
        if (null != layer) {
            if (layer !is ImageLayer) {
                return emptyParallaxPower()
            } else {
                val url = layer.uri ?: return emptyParallaxPower()
                val uniqueKey = url.toString() ?: return emptyParallaxPower()
                targetLayer = layers.find { l -> l.url == uniqueKey }
            }
        } else {
            targetLayer = layers.getOrNull(0)
        }
        return targetLayer?.power ?: emptyParallaxPower()
    }

    fun canAddLayer(): Boolean {
        // The background layer counts toward the limit of eight.
        return wallpaper.layers.size < 8
    }

    /** The picked background fitted onto the 4D canvas, filled with the wallpaper's colour. */
    suspend fun getDiyBackgroundResultBitmap(uri: Uri): Bitmap? {
        // A failed decode returns null. Only the fitting step runs on Dispatchers.Default.
        val bitmap = uri.copyUriToBitmap() ?: return null
        return withContext(Dispatchers.Default) {
            ParallaxBitmapUtils.fitBitmapToBackground(ParallaxBitmapUtils.defaultSize, bitmap, Color.parseColor(wallpaper.bgColor))
        }
    }

    /** The background becomes the first layer, saved as a file under diy/temp. */
    suspend fun addBackgroundMakeLayer(bitmap: Bitmap, power: ParallaxPower) {
        val file = saveLayerBitmap(bitmap, "parallax_bg")
        // Prepending keeps the background first, where filterLayers and getPowerForLayer look for
        // it. The layer limit is not checked here.
        wallpaper.layers = listOf(newLayer(file.fileToUriString(), power)) + wallpaper.layers
        canAddLayerState.value = canAddLayer()
    }

    fun addLayer(uri: Uri, power: ParallaxPower) {
        // No limit check here; ParallaxClickListener checks canAddLayer before it opens the
        // picker.
        wallpaper.layers = wallpaper.layers + newLayer(uri.toString(), power)
        canAddLayerState.value = canAddLayer()
    }

    /** Drops the wallpaper layer of the image at [uri], freeing its slot. */
    fun deleteLayer(uri: Uri?) {
        val url = uri?.toString() ?: return
        // Removes every layer with that url.
        wallpaper.layers = wallpaper.layers.filter { it.url != url }
        canAddLayerState.value = canAddLayer()
    }

    /** A copy of the wallpaper with the background layer only, indexed. */
    fun filterLayers(): DiyParallaxWallpaper {
        val copy = wallpaper.clone()
        // Passing no urls keeps only the first layer.
        filterLayers(copy, arrayListOf())
        copy.layers.forEachIndexed { i, l -> l.index = i + 1 }
        return copy
    }

    /**
     * A copy of the wallpaper whose layers are the background and then the make view's layers as
     * they were placed there, each drawn onto a transparent canvas of the background's size and
     * keeping the power its image was given.
     */
    suspend fun handleMakeLayerWallpaper(layers: List<Layer>): DiyParallaxWallpaper {
        val copy = filterLayers()
        val added = ArrayList(copy.layers)
        for (layer in layers) {
            // Only bitmap layers are exported; other layer kinds are dropped.
            if (layer !is BitmapLayer) continue
            // Copying keeps later seek bar edits to the stored power from changing the exported
            // layer.
            val power = getPowerForLayer(layer).copy()
            val bitmap = withContext(Dispatchers.Default) {
                val size = ParallaxBitmapUtils.defaultSize
                layer.renderToBitmap(Size(size.width, size.height), Color.TRANSPARENT)
            }
            added.add(newLayer(saveLayerBitmap(bitmap, "parallax_layer").fileToUriString(), power))
        }
        // The background becomes index 1, and the added layers follow in make-view order.
        added.forEachIndexed { i, l -> l.index = i + 1 }
        copy.layers = added
        return copy
    }

    private fun newLayer(url: String, power: ParallaxPower) = ParallaxLayer().also {
        it.url = url
        it.power = power
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the written file.
     */
    private suspend fun saveLayerBitmap(bitmap: Bitmap, prefix: String): File = withContext(Dispatchers.IO) {
        createTempFile(prefix).also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
