/*
 * Java callers reach these helpers as NetworkUtils.x through @JvmStatic, and the aliases all end
 * in getAppContext or isNetworkAvailable. Every context comes from
 * WallpaperApplication.appContext, so none of these work before the application's onCreate assigns
 * it.
 */
package com.valvobex.jbox2d.gl

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.WallpaperApplication
import java.util.Locale

/**
 * Network state, the application context and the user's region. The shrunk build merged these
 * statics into a class whose instances the code also uses as plain lock objects, hence the
 * constructor.
 */
class NetworkUtils(val id: Int, val arg: Int) {
    companion object {
        private const val TAG = "NetworkUtils"

        /**
         * Reads a lateinit property, so a call before Application.onCreate throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getAppContext(): Context = WallpaperApplication.appContext

        @JvmStatic
        fun appContext(): Context = getAppContext()

        @JvmStatic
        fun getContext(): Context = getAppContext()

        @JvmStatic
        fun isNetworkAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, or capabilities the system no longer has, this is null and
            // the answer is false.
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // INTERNET only means the network claims internet access; it does not prove that the
            // connection works.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }

        @JvmStatic
        fun isNetworkConnected(context: Context) = isNetworkAvailable(context)

        @JvmStatic
        fun isConnected(context: Context) = isNetworkAvailable(context)

        /** The country of the mobile network, else of the SIM, else of the locale, upper case. */
        @JvmStatic
        fun getRegion(): String? {
            // The nullable cast lets a device without a telephony service fall through to the
            // locale. For example, network "" and SIM "de" give "DE", and both empty give the
            // locale's country.
            val telephony = getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val region = telephony?.networkCountryIso?.takeIf { it.isNotEmpty() }
                ?: telephony?.simCountryIso?.takeIf { it.isNotEmpty() }
                ?: Locale.getDefault().country
            // Locale.ROOT keeps the case mapping independent of the device language.
            return region?.uppercase(Locale.ROOT)
        }

        @JvmStatic
        fun showNoNetworkTip() {
            // Toast needs a thread with a Looper, so call this from the main thread.
            Toast.makeText(getAppContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
        }

        /** An ad was asked for from a context that is no activity: it cannot be shown. */
        @JvmStatic
        fun onNoActivity() {
            Log.w(TAG, "no activity to show the ad in")
        }

        @JvmStatic
        fun handleNonActivityContext() = onNoActivity()
    }
}

fun Context.isNetworkAvailable() = NetworkUtils.isNetworkAvailable(this)
