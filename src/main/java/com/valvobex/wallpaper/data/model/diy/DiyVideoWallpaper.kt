/*
 * Holds a user-made video wallpaper: a video URL, a content URI and a folder path, on top of the
 * base image URL and time. Equality, hashing and clone cover all of these fields.
 */
package com.valvobex.wallpaper.data.model.diy

class DiyVideoWallpaper(type: Int = 1) : DiyWallpaper(type) {

    var videoUrl: String? = ""
    var contentUri: String? = ""
    var folderPath: String? = ""

    init {
        this.diyTime = System.currentTimeMillis()
    }

    override fun isEmpty(): Boolean {
        // Only the video URL decides emptiness, so an item with no cover image still counts as
        // valid.
        return videoUrl.isNullOrEmpty()
    }

    override fun toString(): String {
        return "DiyVideoWallpaper(videoUrl=$videoUrl, contentUri=$contentUri, folderPath=$folderPath)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiyVideoWallpaper) return false
        if (!super.equals(other)) return false

        if (videoUrl != other.videoUrl) return false
        if (contentUri != other.contentUri) return false
        if (folderPath != other.folderPath) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (videoUrl?.hashCode() ?: 0)
        result = 31 * result + (contentUri?.hashCode() ?: 0)
        result = 31 * result + (folderPath?.hashCode() ?: 0)
        return result
    }

    override fun clone(): DiyVideoWallpaper {
        // diyTime is copied after construction because init sets a new timestamp and equals
        // compares it.
        val cloned = DiyVideoWallpaper(type)
        cloned.imgUrl = imgUrl
        cloned.diyTime = diyTime
        cloned.videoUrl = videoUrl
        cloned.contentUri = contentUri
        cloned.folderPath = folderPath
        return cloned
    }
}
