/*
 * Wraps a loaded native ad so that destroy releases it directly.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdHolder(
    val nativeAd: NativeAd,
    oid: String,
    adId: AdConfig2): AdHandle(oid, adId) {
    override fun destroy() {
        nativeAd.destroy()
    }
}
