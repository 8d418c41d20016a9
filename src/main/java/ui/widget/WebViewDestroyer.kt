/*
 * Runnable that tears down a WebView. It stops loading, makes an extra call on Android 10 and
 * newer, clears the page and destroys the view. Any Throwable is caught, so run never throws.
 */
package ui.widget

import android.os.Build
import android.webkit.WebView

class WebViewDestroyer(private val webView: WebView) : Runnable {
    override fun run() {
        try{
            webView.stopLoading()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                com.mbridge.msdk.thrid.okhttp.internal.platform.a.j(webView)
            }
            webView.loadData("", null, null)
            webView.destroy()
        }catch (_: Throwable){

        }
    }
}
