/*
 * Wallpaper page payload with optional sections, items and an offset defaulting to 1.
 */
package com.valvobex.wallpaper.data.apimodel

data class ApiWallpaper(
    val sections: List<ApiSection>?,
    val offset: Int? = 1,
    val items: List<ApiItem>?
) : ApiObject
