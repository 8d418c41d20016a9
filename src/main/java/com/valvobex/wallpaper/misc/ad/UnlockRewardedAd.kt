/*
 * Fullscreen ad object bound to oid "unlock", using the default show rules.
 */
package com.valvobex.wallpaper.misc.ad

object UnlockRewardedAd : FullscreenAd("unlock")
