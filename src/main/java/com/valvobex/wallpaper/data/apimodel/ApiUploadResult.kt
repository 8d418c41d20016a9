/*
 * Upload response holding a resource key, which may be null.
 */
package com.valvobex.wallpaper.data.apimodel

data class ApiUploadResult(
    val resourceKey: String?
)
