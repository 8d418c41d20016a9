/*
 * Converts decoded API items into the app's wallpaper models. toWallpaper returns null for an item
 * without a key or title. Otherwise it builds a Lock from the lock fields and picks a subtype from
 * the type code together with the matching content. It falls back to a plain type-0 Wallpaper when
 * the thumbnail or image URL is missing, or when no subtype matches. toThemeWallpaper follows the
 * same rules but has only two outcomes, and both functions record the raw type in originType.
 */
@file:JvmName("ApiItemKt")

package com.valvobex.wallpaper.data.apimodel

import com.kk.parallax3d.model.Layer
import com.kk.parallax3d.model.ParallaxElement
import com.kk.parallax3d.model.ParallaxImage
import com.kk.parallax3d.model.Power
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.Author
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper

/**
 * Keeps list order: each element's index becomes the layer's first argument, and its tx and ty go
 * into Power. Two elements give layers 0 and 1, and the last argument is always null.
 */
fun convertElementsToLayers(elements: List<ParallaxElement>): List<Layer> {
    return elements.mapIndexed { i, element ->
        Layer(i, element.url, Power(element.tx, element.ty), null)
    }
}

/**
 * Builds a SectionItem from the item's own key and title, using empty strings for nulls. A null
 * key or title still makes the call return null.
 */
fun ApiItem.toWallpaper(isSupport3dMode: Boolean): Wallpaper? {
    return toWallpaper(this, SectionItem(this.key.orEmpty(), this.title.orEmpty(), 1, 1), isSupport3dMode)
}

fun toWallpaper(item: ApiItem, section: SectionItem, isSupport3dMode: Boolean): Wallpaper? {
    // Key and title are both required; if either is missing, no wallpaper is produced.
    val key = item.key ?: return null
    val title = item.title ?: return null
    val thumbUrl = item.thumbUrl
    val imageUrl = item.content?.imageUrl
    val imageGifUrl = item.content?.imageUrlGif
    val videoUrl = item.content?.videoUrl
    val parallaxImage = item.content?.parallaxImage
    val parallax = item.content?.parallax
    val gravityImage = item.content?.gravityImage
    val animImage = item.content?.animImage
    val unImage = item.content?.unityImage
    val microThumb = item.microThumb
    val preview = item.preview
    val lockscreen = item.lockscreen
    val homescreen = item.homescreen
    val chat = item.chat
    val icon = item.iconContent
    val author = item.author?.let { Author(it.name) }
    // With no lock block the type is 0 and every count is 0. Bit 1 of the type marks ad locking,
    // so type 3 with no adCount gets 1 ad, while type 2 gets 0.
    val lockType = item.lock?.type ?: 0
    // An ad-locked item needs at least one ad
    val lockAdCount = if (lockType and 1 != 0) (item.lock?.adCount ?: 0).coerceAtLeast(1) else 0
    val lockCoinCount = item.lock?.coinCount ?: 0
    val lockRewardCoin = item.lock?.rewardCoin ?: 0
    val lock = Lock(
        lockType,
        lockAdCount,
        lockCoinCount,
        lockRewardCoin,
        item.lock?.puzzle
    )
    // Branches are tried in order, and each needs both its type code and its content. For example,
    // type 1 with an empty video URL, or type 2 without 3D support, ends in the final
    // theme-or-plain branch. The trailing apply stores item.type as originType, so a type-4 item
    // downgraded to type 0 still reports 4.
    return (if (item.type == 1 && !videoUrl.isNullOrEmpty()) {
        // Each typed branch needs both the thumbnail and full image URLs. If either is missing,
        // the item becomes a plain type-0 Wallpaper that keeps author and lock but drops the typed
        // content.
        if (thumbUrl == null || imageUrl == null) {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        } else {
            VideoWallpaper(
                1,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                videoUrl,
                author,
                lock
            )
        }
    } else if (item.type == 4 && animImage != null) {
        if (thumbUrl == null || imageUrl == null) {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        } else {
            AnimWallpaper(
                4,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                animImage,
                author,
                lock
            )
        }
    } else if (isSupport3dMode && item.type == 2 && (parallaxImage != null || parallax != null)) {
        // The 3D flag is checked first, so when it is false no ParallaxWallpaper is ever built.
        if (thumbUrl == null || imageUrl == null) {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        } else {
            // A ready parallaxImage wins; otherwise the parallax elements are converted to layers
            // under its background color. The branch condition guarantees one of them is non-null,
            // so the assertion below holds.
            val superParallaxImage = parallaxImage
                ?: parallax?.let { ParallaxImage(it.bgColor, convertElementsToLayers(it.elements)) }
            ParallaxWallpaper(
                2,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                superParallaxImage!!,
                author,
                lock
            )
        }
    } else if (item.type == 3 && gravityImage != null) {

        if (thumbUrl == null || imageUrl == null) {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        } else {
            GravityWallpaper(
                3,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                gravityImage,
                author,
                lock
            )
        }
    } else if (item.type == 16 && unImage != null) {

        if (thumbUrl == null || imageUrl == null) {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        } else {
            // Only this subtype also carries the GIF thumbnail and the content's GIF image URL,
            // and either may be null.
            UnityWallpaper(
                16,
                section,
                key,
                title,
                thumbUrl,
                item.thumbUrlGif,
                microThumb,
                imageUrl,
                imageGifUrl,
                unImage,
                author,
                lock
            )
        }
    } else {
        // A preview URL alone marks a theme, whatever the type code; its lockscreen, homescreen,
        // chat and icon parts may each be null.
        if (preview != null) {
            ThemeWallpaper(
                11,
                section,
                key,
                title,
                preview,
                lockscreen,
                homescreen,
                chat,
                icon,
                author,
                lock
            )
        } else {
            Wallpaper(
                0,
                section,
                key,
                title,
                thumbUrl,
                microThumb,
                imageUrl,
                null,
                null,
                null,
                null,
                null,
                author,
                lock
            )
        }
    }).apply { originType = item.type }
}

/**
 * Uses the same key, title and lock rules as toWallpaper. It builds a ThemeWallpaper only when the
 * type equals BIG_NATIVE_AD_TYPE and a preview exists; a type-11 item without a preview becomes a
 * plain Wallpaper.
 */
fun toThemeWallpaper(item: ApiItem, section: SectionItem): Wallpaper? {
    val key = item.key ?: return null
    val title = item.title ?: return null
    val thumbUrl = item.thumbUrl
    val imageUrl = item.content?.imageUrl
    val microThumb = item.microThumb
    val preview = item.preview
    val lockscreen = item.lockscreen
    val homescreen = item.homescreen
    val chat = item.chat
    val icon = item.iconContent
    val author = item.author?.let { Author(it.name) }

    val lockType = item.lock?.type ?: 0
    // An ad-locked item needs at least one ad
    val lockAdCount = if (lockType and 1 != 0) (item.lock?.adCount ?: 0).coerceAtLeast(1) else 0
    val lockCoinCount = item.lock?.coinCount ?: 0
    val lockRewardCoin = item.lock?.rewardCoin ?: 0
    val lock = Lock(
        lockType,
        lockAdCount,
        lockCoinCount,
        lockRewardCoin,
        item.lock?.puzzle
    )

    return (if (item.type == BIG_NATIVE_AD_TYPE && preview != null) {
        ThemeWallpaper(
            11,
            section,
            key,
            title,
            preview,
            lockscreen,
            homescreen,
            chat,
            icon,
            author,
            lock
        )
    } else {
        Wallpaper(
            0,
            section,
            key,
            title,
            thumbUrl,
            microThumb,
            imageUrl,
            null,
            null,
            null,
            null,
            null,
            author,
            lock
        )
    }).apply { originType = item.type }
}

/**
 * Compared with item.type in toThemeWallpaper; it equals the type code given to ThemeWallpaper.
 */
const val BIG_NATIVE_AD_TYPE = 11
