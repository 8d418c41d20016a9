/*
 * Gson deserializer that picks a concrete DiyWallpaper subclass from the integer "type" field and
 * parses the JSON as that class. For example, type 2 yields a DiyParallaxWallpaper, and 7 falls
 * back to the base DiyWallpaper.
 */
package com.valvobex.wallpaper.data.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import java.lang.reflect.Type

class DiyWallpaperJsonDeserializer : JsonDeserializer<DiyWallpaper> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DiyWallpaper {
        // The supplied context is unused; parsing goes through the gson value in scope, and the
        // "type" key must be present for asInt to succeed.
        val jsonObject = json.asJsonObject
        val type = jsonObject["type"].asInt
        return when (type) {
            1 -> gson.fromJson(json, DiyVideoWallpaper::class.java)!!
            2 -> gson.fromJson(json, DiyParallaxWallpaper::class.java)!!
            3 -> gson.fromJson(json, DiyGravityWallpaper::class.java)!!
            else -> gson.fromJson(json, DiyWallpaper::class.java)!!
        }
    }
}
