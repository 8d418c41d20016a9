/*
 * One item as decoded from the API. Every field is nullable except the numeric type, which the
 * converters read to choose a wallpaper kind.
 */
package com.valvobex.wallpaper.data.apimodel

import com.valvobex.wallpaper.icon.model.IconContent

data class ApiItem(
    val content: ApiContent?,
    val key: String?,
    val microThumb: String?,
    val thumbUrl: String?,
    val thumbUrlGif: String?,
    val title: String?,
    val author: ApiAuthor?,
    val lock: ApiLock?,
    val type: Int,
    val preview: String?,
    val lockscreen: String?,
    val homescreen: String?,
    val chat: String?,
    val iconContent: IconContent?
)
