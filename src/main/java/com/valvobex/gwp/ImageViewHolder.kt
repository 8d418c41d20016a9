package com.valvobex.gwp

/**
 * The live gravity engine, as GravityWallpaperSettings keeps it to push saved elements to.
 */
interface ImageViewHolder
