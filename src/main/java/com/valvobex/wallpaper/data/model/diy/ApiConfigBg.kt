/*
 * Carries a nullable list of ImageItem entries under the contents field.
 */
package com.valvobex.wallpaper.data.model.diy

data class ApiConfigBg(
    val contents: List<ImageItem>?,
)
