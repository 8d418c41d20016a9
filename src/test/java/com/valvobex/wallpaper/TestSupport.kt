package com.valvobex.wallpaper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.valvobex.wallpaper.misc.ad.AdReadyState
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Lets the main looper and the app's background work (network to the stub server) run until [done]. */
fun waitFor(seconds: Int = 5, done: () -> Boolean) {
    repeat(seconds * 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

/** The active network has internet, as the app's network checks read it. */
fun goOnline(context: Context) {
    val connectivity = context.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The ad SDKs and the consent report ready, as the ad start-up would leave them. */
fun adsReady() {
    AdReadyState.adMobReady = true
    AdReadyState.consentReady = true
    AdReadyState.appLovinReady = true
}
