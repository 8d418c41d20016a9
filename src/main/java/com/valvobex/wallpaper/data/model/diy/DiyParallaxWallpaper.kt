/*
 * Holds a user-made parallax wallpaper: a background color, an ordered list of ParallaxLayer items
 * and a folder path, on top of the base image URL and time. The model becomes a ParallaxImage for
 * rendering through toParallaxImage, or a JSON string through toParallaxJsonString. Both read
 * bgColor and layers as they are at call time. clone rebuilds each layer with its own clone(), so
 * a copy's layers can be edited without changing the original.
 */
package com.valvobex.wallpaper.data.model.diy


import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.kk.parallax3d.model.ParallaxImage
import androidx.transition.fileNameFrom

class DiyParallaxWallpaper(type: Int = 2) : DiyWallpaper(type) {

    var folderPath: String = ""
    var bgColor: String = ""
    var layers: List<ParallaxLayer> = emptyList()

    /**
     * Stamps the creation time. clone overwrites it with the source's value, so a clone still
     * passes equals.
     */
    init {
        diyTime = System.currentTimeMillis()
    }


    override fun isEmpty(): Boolean {
        // Empty when the base image URL is null or empty, or when no layer is set.
        return super.isEmpty() || layers.isEmpty()
    }

    override fun clear() {
        super.clear()
        this.bgColor = ""
        this.folderPath = ""
    }

    fun toParallaxImage(): ParallaxImage {
        return ParallaxImage(bgColor, layers.map { it.toLayer() })
    }

    /**
     * Output has the shape
     * {"parallaxImage":{"backgroundColor":…,"layers":[{"url":…,"index":…,"power":{"x":…,"y":…}}]}},
     * with layers in list order.
     */
    fun toParallaxJsonString(): String {
        val root = JsonObject().apply {
            addProperty("backgroundColor", bgColor)
            val layerArray = JsonArray()
            layers.forEach {
                layerArray.add(
                    JsonObject().also { item ->
                        item.addProperty("url", it.url.fileNameFrom())
                        item.addProperty("index", it.index)
                        item.add("power", JsonObject().also { power ->
                            power.addProperty("x", it.power.powerX)
                            power.addProperty("y", it.power.powerY)
                        })
                    }
                )
            }
            add("layers", layerArray)
        }
        return JsonObject().also {
            it.add("parallaxImage", root)
        }.toString()
    }

    override fun toString(): String {
        return "DiyParallaxWallpaper(folderPath='$folderPath', bgColor='$bgColor', layers=$layers)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyParallaxWallpaper) return false
        if (!super.equals(other)) return false

        if (folderPath != other.folderPath) return false
        if (bgColor != other.bgColor) return false
        if (layers != other.layers) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + folderPath.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + layers.hashCode()
        return result
    }

    override fun clone(): DiyParallaxWallpaper {
        val cloned = DiyParallaxWallpaper(type)
        cloned.diyTime = diyTime
        cloned.imgUrl = imgUrl
        cloned.bgColor = bgColor
        cloned.folderPath = folderPath
        cloned.layers = layers.map {
            it.clone()
        }
        return cloned
    }
}

/**
 * Builds a new ParallaxPower with both powers set to zero. ParallaxLayer uses it as the default
 * power and as the fallback when a Parcel holds none.
 */
fun emptyParallaxPower(): ParallaxPower {
    return ParallaxPower().apply {
        powerX = 0f
        powerY = 0f
    }
}
