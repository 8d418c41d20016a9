/*
 * Clickable text span that, when tapped, passes the view's context and its url to
 * Analytics.openLink.
 */
package com.valvobex.util

import android.text.style.ClickableSpan
import android.view.View
import analytics.Analytics

class UrlClickableSpan(@JvmField val url: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        Analytics.openLink(widget.context, url)
    }
}
