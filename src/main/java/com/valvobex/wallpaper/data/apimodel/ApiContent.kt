/*
 * Holds one wallpaper item from the API: a required image URL plus optional GIF, video, animation,
 * parallax, gravity or Unity variants, with autoPlay defaulting to -1.
 */
package com.valvobex.wallpaper.data.apimodel

import com.kk.parallax3d.model.Parallax
import com.kk.parallax3d.model.ParallaxImage
import com.valvobex.wallpaper.data.model.AnimImage
import com.valvobex.wallpaper.data.model.GravityImage
import com.valvobex.wallpaper.data.model.UnityImage

data class ApiContent(
    val imageUrl: String,
    val imageUrlGif: String? = null,
    val videoUrl: String? = null,
    val animImage: AnimImage? = null,
    val parallaxImage: ParallaxImage? = null,
    val parallax: Parallax? = null,
    val gravityImage: GravityImage? = null,
    val unityImage: UnityImage? = null,
    val autoPlay: Int = -1
)
