/*
 * One feed section with its items, key, title, grid and layout number.
 */
package com.valvobex.wallpaper.data.apimodel

data class ApiSection(
    val grid: Int,
    val items: List<ApiItem>,
    val key: String,
    val layout: Int,
    val title: String?,
)
