/*
 * Opens apps outside this one from an Activity: a store listing with a browser fallback, and a
 * mail composer. Both catch ActivityNotFoundException, so a device with no handler does not crash
 * the caller. openPlayStore does nothing when neither intent resolves, while sendEmail reports
 * that case with false.
 */
package extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens the store page of [packageName], in the store app when there is one, else in the browser.
 * A non-null [referrer] is handed on in the page address.
 */
fun Activity.openPlayStore(packageName: String, referrer: String?) {
    // With packageName p and referrer r this gives id=p&referrer=r, and a null referrer gives just
    // id=p; the same query serves both the market and the web URI below.
    val query = "id=$packageName" + (referrer?.let { "&referrer=$it" } ?: "")
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?$query")))
    } catch (e: ActivityNotFoundException) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?$query")))
        } catch (_: ActivityNotFoundException) {
        }
    }
}

/**
 * Starts a mail to [email] with [subject]; false when no mail app takes it.
 */
fun Activity.sendEmail(email: String, subject: String): Boolean {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
