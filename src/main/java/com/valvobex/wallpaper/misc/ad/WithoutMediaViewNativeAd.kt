/*
 * Native ad slots drawn with the no-media-view renderer. Registration is skipped when the oid
 * already has a renderer.
 */
package com.valvobex.wallpaper.misc.ad

import ads.AdManager

sealed class WithoutMediaViewNativeAd(oid:String): NativeAd(oid){
    override fun registerNativeCustom() {
        if (AdManager.hasNativeCustom(oid)) {
            return
        }
        AdManager.registerNativeCustom(oid, WithoutMediaViewNativeCustom)
    }
}
