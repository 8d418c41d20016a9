/*
 * Stateless helpers, exposed with JvmStatic so Java can call them on the object itself, for
 * dialogs, status bar color and size, consent regions, feed ad slots, analytics bundles, hashing
 * and urls. Each function stands alone; only the two setStatusBarColor overloads and the two
 * isConsentRegion overloads call each other.
 */
package com.valvobex.wallpaper.misc.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.view.show
import com.valvobex.wallpaper.data.model.FeedItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.misc.report.extra
import java.security.MessageDigest
import java.util.Locale

/** The app's helpers for dialogs, the status bar, analytics extras, ad names and urls. */
object AppHelpers {
    /** The regions whose users are asked for consent (EU, EEA, the UK and Switzerland). */
    private val EU_REGIONS = setOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
        "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )

    /** The position of the one native ad in a list of user wallpapers: after the first row of three. */
    private const val NATIVE_AD_POSITION = 3

    /** Shows [dialog] unless it is shown already or the state of [manager] is saved. */
    @JvmStatic
    fun showIfAllowed(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
        // isStateSaved guards against show committing after onSaveInstanceState, which would throw
        // IllegalStateException; isAdded keeps the same fragment from being added twice.
        if (dialog.isAdded || manager.isStateSaved) return
        dialog.show(manager, tag)
    }

    /** Dismisses [dialog] if it is added, also after its state was saved. */
    @JvmStatic
    fun dismissIfAdded(dialog: DialogFragment) {
        // A dialog that was never shown is not added, so the call then does nothing.
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

    /** As [Wallpaper.extra], for a wallpaper that is unlocked by its puzzle. */
    @JvmStatic
    fun puzzleExtra(bundle: Bundle?, wallpaper: Wallpaper, source: String): Bundle = wallpaper.extra(source, bundle).apply {
        // The pieces entry is added only when the wallpaper's lock has a puzzle; otherwise the
        // bundle holds only what extra put into it.
        wallpaper.lock.puzzle?.let { putString("pieces", it.getTotalPieces().toString()) }
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) = setStatusBarColor(activity.window, color)

    @JvmStatic
    fun setStatusBarColor(window: Window, color: Int) {
        // The color only shows when the window draws its system bar backgrounds.
        window.statusBarColor = color
    }

    /** Gives [fakeStatusBar] the height of the status bar of [activity]. */
    @JvmStatic
    fun fitFakeStatusBar(fakeStatusBar: View, activity: Activity) {
        // Null layout params stay null and nothing is resized; assigning the params again makes
        // the view request a new layout.
        fakeStatusBar.layoutParams = fakeStatusBar.layoutParams?.apply { height = statusBarHeight() }
    }

    @JvmStatic
    fun statusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun isConsentRegion(context: Context): Boolean = isConsentRegion(NetworkUtils.getRegion())

    /**
     * Uppercasing with Locale.ROOT lets "de" match "DE" whatever the device locale, so a Turkish
     * locale cannot change the letters; a null region is never a consent region.
     */
    @JvmStatic
    fun isConsentRegion(region: String?): Boolean = region != null && region.uppercase(Locale.ROOT) in EU_REGIONS

    /**
     * Caps the ad slot at the list size: with 2 items the ad goes at index 2, the end of the list,
     * and with 10 items at index 3.
     */
    @JvmStatic
    fun nativeAdPosition(list: List<FeedItem>): Int = minOf(list.size, NATIVE_AD_POSITION)

    /** The name of an ad type: 0 interstitial, 1 rewarded, 2 rewarded interstitial, else app open. */
    @JvmStatic
    fun adFormatName(adType: Int): String = when (adType) {
        0 -> "interstitial"
        1 -> "rewarded"
        2 -> "rewarded_interstitial"
        else -> "app_open"
    }

    /** The MD5 of [text] in hex. */
    @JvmStatic
    fun md5Hex(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** Whether [url] is loaded from the network, with the app's request headers. */
    @JvmStatic
    fun isRemoteUrl(url: String?): Boolean = url != null && (url.startsWith("http://") || url.startsWith("https://"))

    /** The file path of a file:// url, or "" when there is none. */
    @JvmStatic
    fun filePathOf(url: String?): String = url?.let { Uri.parse(it).path } ?: ""

    /** Asks the main screen, on the way back to it, to show its interstitial. */
    @JvmStatic
    fun requestMainInterstitial(activity: Activity) {
        val intent = Intent("action_main_delegate_event").putExtra("action_show_main_ad", 3)
        // Only receivers registered with LocalBroadcastManager in this process receive the
        // broadcast.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
    }
}
