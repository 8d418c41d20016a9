/*
 * Static entry points, all @JvmStatic so Java callers reach them without INSTANCE, that fan out to
 * a few real targets. Events go to AnalyticsLogger.logEvent and the report functions; the store,
 * mail and settings are opened through Android intents. Ad containers are emptied by removing
 * their views, and kotlinx coroutine scopes are created here. Most members only rename another
 * member; the rest either build a Bundle before logging or build and start an Intent. Nothing here
 * keeps state between calls.
 */
package analytics

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.valvobex.util.open
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.coinExtra
import com.valvobex.wallpaper.misc.report.extra
import com.valvobex.wallpaper.misc.report.reportCoinTaskClick
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailPageSetAs
import com.valvobex.wallpaper.misc.report.reportWallpaperDetailPageSetAsClick
import com.valvobex.wallpaper.misc.report.reportWallpaperUnlock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * App helpers that the shrunk build merged under this name: analytics events, intents to other
 * apps, releasing ad containers and launching coroutines.
 */
object Analytics {
    @JvmStatic
    fun logEvent(bundle: Bundle?, layout: String, item: String) = AnalyticsLogger.logEvent(bundle, layout, item)

    @JvmStatic
    fun logEvent(layout: String, item: String) = AnalyticsLogger.logEvent(null, layout, item)

    /** A coins task of [type] was used from [source] with [total] coins. */
    @JvmStatic
    fun logEvent(source: String, type: Int, total: Int, extra: Bundle?) = reportCoinTaskClick(source, type, total, extra)

    @JvmStatic
    fun logEventWithBundle(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)

    @JvmStatic
    fun logEventWithParams(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)

    @JvmStatic
    fun reportEvent(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)

    @JvmStatic
    fun sendStart(bundle: Bundle?, layout: String, item: String) = logEvent(bundle, layout, item)

    /**
     * Each call builds a fresh Bundle and runs params on it before logging, so no extras carry
     * over between calls.
     */
    @JvmStatic
    fun report(layout: String, item: String, params: Bundle.() -> Unit) = logEvent(Bundle().apply(params), layout, item)

    @JvmStatic
    fun report(source: String, type: Int, total: Int, extra: Bundle?) = reportCoinTaskClick(source, type, total, extra)

    @JvmStatic
    fun reportTaskClick(source: String, type: Int, total: Int, extra: Bundle?) = reportCoinTaskClick(source, type, total, extra)

    @JvmStatic
    fun reportCoinEvent(source: String, type: Int, total: Int, extra: Bundle?) = reportCoinTaskClick(source, type, total, extra)

    @JvmStatic
    fun logCoinsEvent(source: String, type: Int, total: Int, extra: Bundle?) = reportCoinTaskClick(source, type, total, extra)

    /**
     * The title goes under the key name; for example, the title Sunset logs name=Sunset.
     */
    @JvmStatic
    fun logTitleEvent(layout: String, item: String, title: String) = logEvent(bundleOf("name" to title), layout, item)

    @JvmStatic
    fun logDiyEvent(layout: String, item: String, source: String) = logEvent(bundleOf("source" to source), layout, item)

    /** The DIY list was shown with [count] wallpapers. */
    @JvmStatic
    fun logDiyList(count: Int, source: String) = logEvent(bundleOf("cnt" to count.toString(), "source" to source), "diy", "show")

    /**
     * A true loaded logs the item loaded and a false one the item failed, both under subs_price
     * with the sku.
     */
    @JvmStatic
    fun reportSkuPriceLoaded(sku: String, loaded: Boolean) =
        logEvent(bundleOf("sku" to sku), "subs_price", if (loaded) "loaded" else "failed")

    /** The set-as button of detail was tapped, on the wallpaper or on the [page] button. */
    @JvmStatic
    fun reportSetWallpaperClick(wallpaper: Wallpaper, source: String, page: String) =
        reportWallpaperDetailPageSetAsClick(wallpaper, source)

    @JvmStatic
    fun reportSetAsClick(wallpaper: Wallpaper, source: String, page: String) = reportSetWallpaperClick(wallpaper, source, page)

    @JvmStatic
    fun reportSetAs(wallpaper: Wallpaper, source: String, which: String, reason: String) =
        reportWallpaperDetailPageSetAs(wallpaper, source, which, reason)

    @JvmStatic
    fun logSetWallpaperResult(wallpaper: Wallpaper, source: String, which: String, reason: String) =
        reportSetAs(wallpaper, source, which, reason)

    @JvmStatic
    fun logUnlock(wallpaper: Wallpaper, source: String, reason: String, cnt: Int? = null, extra: Bundle? = null) =
        reportWallpaperUnlock(wallpaper, source, reason, cnt, extra)

    /** The like button of detail was tapped at [location] with [total] coins. */
    @JvmStatic
    fun reportLikeClick(total: Int, wallpaper: Wallpaper, location: String, source: String) =
        logEvent(coinExtra(total, extra = wallpaper.extra(source)).apply { putString("location", location) }, "w_detail", "like_click")

    @JvmStatic
    fun openLink(context: Context, url: String) = open(context, url)

    /** Opens the store page of [packageName]; [referrer], already encoded by the caller, goes in as the referrer when given. */
    @JvmStatic
    fun openStoreListing(context: Context, packageName: String, referrer: String?) {
        val query = if (referrer.isNullOrEmpty()) "" else "&referrer=$referrer"
        // NEW_TASK lets the activity start from a context that is not an activity, such as the
        // application.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName$query"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // Only ActivityNotFoundException leads to the web fallback; any other failure
            // propagates.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app handles market links, the same id and query open as a web page through
            // open.
            open(context, "https://play.google.com/store/apps/details?id=$packageName$query")
        }
    }

    @JvmStatic
    fun openMarket(context: Context, packageName: String, referrer: String?) = openStoreListing(context, packageName, referrer)

    /** Opens a mail to [email] about [subject]; false when no app can send it. */
    @JvmStatic
    fun sendEmail(context: Context, email: String, subject: String): Boolean {
        // SENDTO with a mailto URI limits the choice to mail apps. The address is also put in
        // EXTRA_EMAIL for apps that read only the extra.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
        return try {
            context.startActivity(intent)
            // True once an app accepted the intent, not once the mail was sent.
            true
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException maps to false; other exceptions from startActivity
            // propagate.
            false
        }
    }

    @JvmStatic
    fun openAppSettings(context: Context) {
        // Opens the details page of the calling app itself, built from context.packageName.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }

    @JvmStatic
    fun showToast(fragment: Fragment, resId: Int) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Toast.makeText(fragment.requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    /** Empties every ad container of [containers] and forgets them. */
    @JvmStatic
    fun clearAdViews(containers: MutableList<ViewGroup>) {
        containers.forEach { it.removeAllViews() }
        // The list is cleared after the loop, so every container listed at the time of the call is
        // emptied first.
        containers.clear()
    }

    @JvmStatic
    fun releaseViews(containers: MutableList<ViewGroup>) = clearAdViews(containers)

    @JvmStatic
    fun removeViews(containers: MutableList<ViewGroup>) = clearAdViews(containers)

    @JvmStatic
    fun reset(containers: MutableList<ViewGroup>) = clearAdViews(containers)

    @JvmStatic
    fun clear(containers: MutableList<ViewGroup>) = clearAdViews(containers)

    /**
     * Empties only this one container; no list is touched.
     */
    @JvmStatic
    fun releaseAdContainer(container: ViewGroup) = container.removeAllViews()

    /**
     * Every call creates a new scope on the main dispatcher. The caller owns it and must cancel it
     * to stop its coroutines.
     */
    @JvmStatic
    fun mainScope(): CoroutineScope = MainScope()

    /**
     * Same as mainScope: a separate new scope for each call.
     */
    @JvmStatic
    fun newScope(): CoroutineScope = MainScope()

    /**
     * Uses the scope's own context and the default start.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** As CoroutineScope.launch; a null context or start takes the default, [mask] is unused. */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
