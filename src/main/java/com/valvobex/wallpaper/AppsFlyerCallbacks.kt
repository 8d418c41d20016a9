/*
 * Request listener for AppsFlyer whose success and error callbacks both do nothing.
 */
package com.valvobex.wallpaper

import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerCallbacks : AppsFlyerRequestListener {
    override fun onSuccess() {
    }

    override fun onError(errorCode: Int, errorDesc: String) {
    }

}
