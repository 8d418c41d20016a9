/*
 * Base for a shown native ad: it keeps the oid and the AdConfig2 it came from, plus the callbacks
 * that subclasses read.
 */
package ads

import app.ad.AdCallback2
import com.valvobex.ad.Destroyable

/**
 * A native ad handed out for one container; destroy frees it. Callbacks registered here follow
 * this ad.
 */
abstract class AdHandle(val oid: String, val adId: AdConfig2) : Destroyable {
    val callbacks = ArrayList<AdCallback2>()

    abstract override fun destroy()

    fun registerCallback(callback: AdCallback2) {
        // The same callback added twice is stored twice; nothing here removes callbacks.
        callbacks += callback
    }
}
