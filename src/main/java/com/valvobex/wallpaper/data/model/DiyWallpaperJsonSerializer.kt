package com.valvobex.wallpaper.data.model

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.valvobex.wallpaper.data.model.diy.DiyGravityWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyParallaxWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import java.lang.reflect.Type

/**
 * Gson serializer that encodes a DiyWallpaper as the concrete class chosen by its type. This keeps
 * subclass-only fields in the output.
 */
class DiyWallpaperJsonSerializer : JsonSerializer<DiyWallpaper> {

    override fun serialize(
        src: DiyWallpaper?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        // Passing the concrete class makes gson write the fields of that class rather than only
        // the base ones. For example, type 3 is written as a DiyGravityWallpaper.
        val formatDiyWallpaper = when (src?.type) {
            1 -> gson.toJson(src, DiyVideoWallpaper::class.java)
            2 -> gson.toJson(src, DiyParallaxWallpaper::class.java)
            3 -> gson.toJson(src, DiyGravityWallpaper::class.java)
            else -> gson.toJson(src, DiyWallpaper::class.java)
        }
        // Reparses the JSON string into a tree, because a serializer must return a JsonElement.
        return gson.fromJson(formatDiyWallpaper, JsonElement::class.java).asJsonObject
    }
}
