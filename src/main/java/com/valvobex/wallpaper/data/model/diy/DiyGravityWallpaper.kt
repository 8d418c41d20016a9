/*
 * DiyWallpaper variant for gravity scenes, holding a background image and color plus a list of
 * GravityElement items. toBoxElements turns it into BoxElements for the jbox2d layer.
 * toGravityJsonString writes a JSON description of the same data. equals, hashCode and clone cover
 * the fields added here on top of the base class.
 */
package com.valvobex.wallpaper.data.model.diy


import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.valvobex.jbox2d.BoxElements
import androidx.transition.fileNameFrom
import androidx.transition.fileNameOrDefault

class DiyGravityWallpaper(type: Int = 3) : DiyWallpaper(type) {
    var thumbUrl: String = ""
    var bgColor: String = ""
    var folderPath: String = ""
    var elements: List<GravityElement> = listOf()

    init {
        diyTime = System.currentTimeMillis()
    }

    /**
     * Resets thumbUrl, bgColor and folderPath after the base reset; the elements list is left as
     * it is.
     */
    override fun clear() {
        super.clear()
        thumbUrl = ""
        bgColor = ""
        folderPath = ""
    }

    /**
     * Counts as empty when imgUrl is null or empty or when there are no elements; e.g. a set
     * imgUrl with zero elements is still empty.
     */
    override fun isEmpty(): Boolean {
        return imgUrl.isNullOrEmpty() || elements.isEmpty()
    }

    /**
     * Maps each element through toElement and passes imgUrl through AppHelpers.filePathOf for the
     * background.
     */
    fun toBoxElements(): BoxElements {
        val brickElements = elements.map { element -> element.toElement() }
        return BoxElements(bgColor, AppHelpers.filePathOf(imgUrl), brickElements)
    }

    /**
     * Produces {"gravityImage": {bgColor, bgUrl, elements: [{url, density, shape}]}}; element URLs
     * pass through fileNameFrom, and bgUrl passes through fileNameOrDefault with background.jpg as
     * the default.
     */
    fun toGravityJsonString(): String {
        val jsonObject = JsonObject().apply {
            val element = this@DiyGravityWallpaper
            addProperty("bgColor", element.bgColor)
            addProperty("bgUrl", element.imgUrl.fileNameOrDefault("background.jpg"))
            add("elements", JsonArray().apply {
                for (gravityElement in element.elements) {
                    val jsonElement = JsonObject().apply {
                        val gravityElementFixed = gravityElement
                        addProperty("url", gravityElementFixed.url.fileNameFrom())
                        addProperty("density", gravityElementFixed.density)
                        addProperty("shape", gravityElementFixed.shape)
                    }
                    this.add(jsonElement)
                }
            })
        }
        return JsonObject().apply {
            add("gravityImage", jsonObject)
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyGravityWallpaper) return false
        // Base-class equality is checked first, so differing inherited fields already make the
        // objects unequal.
        if (!super.equals(other)) return false
        if (thumbUrl != other.thumbUrl) return false
        if (bgColor != other.bgColor) return false
        if (folderPath != other.folderPath) return false
        if (elements != other.elements) return false
        return true
    }

    /**
     * Mixes the base hash with the same added fields that equals compares, using the usual
     * multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + bgColor.hashCode()
        result = 31 * result + folderPath.hashCode()
        result = 31 * result + elements.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiyGravityWallpaper(thumbUrl=$thumbUrl, bgColor='$bgColor', folderPath=$folderPath, elements=$elements)"
    }

    override fun clone(): DiyGravityWallpaper {
        val wallpaper = DiyGravityWallpaper(type)
        // Overwrites the timestamp the constructor's init block just set, so the copy keeps the
        // original diyTime.
        wallpaper.diyTime = diyTime
        wallpaper.bgColor = bgColor
        wallpaper.imgUrl = imgUrl
        wallpaper.thumbUrl = thumbUrl
        wallpaper.folderPath = folderPath
        // Builds a new list holding each element's clone() rather than sharing the original list.
        val list = ArrayList<GravityElement>(elements.size)
        for (element in elements) {
            list.add(element.clone())
        }
        wallpaper.elements = list
        return wallpaper
    }
}
