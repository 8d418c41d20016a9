/*
 * Dispatches a view click to one of several handlers, chosen by the integer a_4 given at
 * construction. Each branch casts b and c to the types it expects, so a caller must pair each code
 * with matching objects or the cast throws ClassCastException. The handlers cover a snackbar
 * action, a debounced click, adapter item clicks and selection, an ad and analytics step,
 * navigation after a wallpaper is set, and opening a vendor-specific permission screen. The
 * listener keeps no state of its own: the debounced click stores its timestamp in tags on a view,
 * and the selection branches read and write state held by their adapters.
 */
package com.google.android.material.snackbar

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Path
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.ThemeWallpaper
import com.valvobex.wallpaper.data.model.args.MyWallpaperArgs
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.data.model.args.WatchVideoArgs
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.misc.ad.EffectGridUtils as AdPlacement3
import com.valvobex.wallpaper.misc.ad.SubscriptionGatedAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.util.IntentUtils
import com.valvobex.wallpaper.ui.base.ViewHolderBinder
import com.valvobex.wallpaper.ui.coins.WatchVideoDialogFragment
import com.valvobex.wallpaper.ui.diy.crop.CropShapeAdapter
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoBasicsAdapter
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoBasicsViewHolder
import com.valvobex.wallpaper.ui.main.MainFragment
import com.valvobex.wallpaper.ui.my.MyWallpaperActivity
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeAdapter
import com.valvobex.wallpaper.ui.subscribe.SubscribeViewHolder
import com.valvobex.wallpaper.ui.views.MessageDialogFragment
import com.valvobex.wallpaper.ui.feed.ViewBindingViewHolder
import com.yalantis.ucrop.view.ShapeOverlayView
import analytics.Analytics
import holder.DataHolder
import app.adapter.LoopPagerAdapter
import diylist.DiyListAdapter
import diylist.DiyViewHolder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import androidx.transition.startActivitySafely
import android.content.pm.PackageManager
import com.valvobex.wallpaper.misc.report.extra

/**
 * Click listener that runs one of several click handlers, chosen by [a_4].
 */
class a(
    @JvmField val a_4: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
): View.OnClickListener {
    /**
     * The clicked view is passed on only in branch 0 and marked selected in branch 5; the other
     * branches work from b and c alone.
     */
    override fun onClick(view: View) {
        when (a_4) {
            0 -> {
                // The action of a snackbar: its listener runs, then the snackbar is dismissed.
                (c as View.OnClickListener).onClick(view)
                (b as Snackbar).dismiss()
            }
            1 -> {
                // The local view here is b and shadows the clicked view. Tags on it hold the last
                // click time and the delay, so the debounce state lives on that view and is shared
                // with any other code that reads those tags.
                val view = b as View
                val action = c as (View) -> Unit
                val rootView = view
                val time = System.currentTimeMillis()
                // With no stored time, lastTime is 0, so delay equals the current epoch
                // milliseconds and the first click always passes.
                val lastTime = if (rootView.getTag(R.id.triggerLastTimeKey) != null) rootView.getTag(R.id.triggerLastTimeKey) as Long else 0L
                val delay = time - lastTime
                // Without a delay tag the threshold is -1, and a non-negative delay is never below
                // it, so no click is ignored.
                val triggerDelay = if (rootView.getTag(R.id.triggerDelayKey) != null) rootView.getTag(R.id.triggerDelayKey) as Long else -1L
                // Clicks that follow the previous one within the trigger delay are ignored
                val first = delay < triggerDelay
                // The time is stored before the check, so an ignored click also restarts the
                // window. With a 500 ms delay, clicks at 1000, 1300 and 1600 run only the first,
                // since each 300 ms gap is measured from the previous ignored click.
                rootView.setTag(R.id.triggerLastTimeKey, time)
                if (first) return
                action.invoke(view)
            }
            2 -> {
                (b as (ThemeWallpaper) -> Unit).invoke(c as ThemeWallpaper)
            }
            // Rebinds holder b through the binder in c at the holder's current adapter position;
            // an unbound holder's -1 position is passed through unchanged.
            3 -> {
                (c as ViewHolderBinder).onBindViewHolder(b as RecyclerView.ViewHolder, (b as RecyclerView.ViewHolder).bindingAdapterPosition)
            }
            4 -> {
                // The ad is requested through the fragment's activity before the dialog is
                // dismissed, because requireActivity throws once the fragment is detached. The
                // report with code 101 is sent only when args are present.
                val fragment = b as WatchVideoDialogFragment
                val tag = c as WatchVideoArgs?
                SubscriptionGatedAd.show(AdPlacement3, fragment.requireActivity())
                AppHelpers.dismissIfAdded(fragment)
                if (tag != null) Analytics.report(tag.source, 101, tag.balance, tag.extraBundle)
            }
            5 -> {
                val adapter = b as CropShapeAdapter
                c as Path
                // The chosen path is applied to the overlay, then the selection moves: the
                // previously selected view, if any, is cleared and the clicked view becomes the
                // adapter's single selected view.
                adapter.host.shapeOverlayView.setShapePath(c)
                adapter.selectedView?.isSelected = false
                view.isSelected = true
                adapter.selectedView = view
            }
            6 -> {
                val holder = b as DiyViewHolder
                val adapter = c as DiyListAdapter
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView's NO_POSITION, returned while the holder is unbound or its
                // item is being removed; indexing currentList with it would throw.
                if (position != -1) {
                    val item = adapter.currentList[position]
                    // An item that is not a DiyWallpaper reaches the callback as null, and nothing
                    // happens when onItemClick is unset.
                    adapter.onItemClick?.invoke(item as? DiyWallpaper, position)
                }
            }
            7 -> {
                val holder = b as DiyPhotoBasicsViewHolder
                val adapter = c as DiyPhotoBasicsAdapter
                val position = holder.bindingAdapterPosition
                // Same NO_POSITION guard as above, here indexing the adapter's items list.
                if (position != -1) {
                    adapter.onItemClick?.invoke(adapter.items[position], position)
                }
            }
            // Routes the click as if menu item c had been chosen from MainFragment b's options
            // menu.
            8 -> {
                (b as MainFragment).onOptionsItemSelected(c as MenuItem)
            }
            9 -> {
                val setWpSuccessActivity = c as SetWpSuccessActivity
                // Args may be null; then no wallpaper is known and an empty bundle is logged with
                // set_success and history_click.
                val args = b as WallpaperArgs?
                val wallpaper = args?.wallpaper
                val source = setWpSuccessActivity.source
                AnalyticsLogger.log(
                    if (wallpaper != null) wallpaper.extra(source) else Bundle.EMPTY, "set_success", "history_click"
                )
                // The navigation args go through DataHolder under "my_wallpaper_args" rather than
                // as intent extras, and the intent itself carries no extras.
                Intent(setWpSuccessActivity, MyWallpaperActivity::class.java).apply {
                    DataHolder.put(
                        MyWallpaperArgs("set_success", "Diy"),
                        "my_wallpaper_args"
                    )
                }.also { setWpSuccessActivity.startActivitySafely(it) }
            }
            10 -> {
                val adapter = b as SubscribeAdapter
                val holder = c as SubscribeViewHolder
                val pos = holder.bindingAdapterPosition
                val selectedPosition = adapter.selectedPosition
                // The old selection is read before it is replaced so that both rows are redrawn.
                // Moving from row 2 to row 5 notifies 2 and 5, and clicking the already selected
                // row notifies it twice.
                adapter.selectedPosition = pos
                adapter.notifyItemChanged(selectedPosition)
                adapter.notifyItemChanged(pos)
            }
            11 -> {
                val dialog = b as MessageDialogFragment
                val view1 = c as Dialog
                // With no listener set, the only effect of this branch is dismissing the dialog at
                // the end.
                dialog.listener?.let {
                    val fragment = it.fragment
                    // The flag is set before any intent is built, so it stays true even if
                    // starting the settings screen fails below.
                    fragment.viewModel.openedSettings = true
                    val manufacturer = IntentUtils.manufacturer
                    val context = fragment.requireContext()
                    // Picks the vendor-specific permission screen, falling back to the default one
                    val intent =
                            if (manufacturer.equals("huawei", false) || manufacturer.equals("honor", false)) {
                                IntentUtils.defaultPermissionIntent(context)
                            } else {
                                // A manufacturer that is not Huawei or Honor still gets the
                                // default screen when Build.DISPLAY, upper-cased, contains EMUI.
                                val display = Build.DISPLAY
                                val isEmui = display != null && display.uppercase(Locale.ROOT).contains("EMUI", false)
                                if (isEmui) {
                                    IntentUtils.defaultPermissionIntent(context)
                                } else if (manufacturer.equals("xiaomi", false)) {
                                    var line: String
                                    try {
                                        // The MIUI version name is read from a system property by
                                        // running getprop and taking its first output line. An
                                        // IOException leaves the line empty, which selects the
                                        // default screen.
                                        line = BufferedReader(
                                            InputStreamReader(
                                                Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name").inputStream
                                            ), 1024
                                        ).use { it.readLine()!! }
                                    } catch (e: IOException) {
                                        line = ""
                                    }

                                    if (TextUtils.isEmpty(line)) {
                                        IntentUtils.defaultPermissionIntent(context)
                                    } else {
                                        val version = try {
                                            // The first character is dropped and the rest parsed
                                            // as an integer. A line "V12" gives 12 and the
                                            // explicit security-center component; "V8" gives 8 and
                                            // the action-only intent; "V6" gives the default
                                            // screen. Text that does not parse yields null and
                                            // also the default screen.
                                            line.substring(1).toInt()
                                        } catch (e: NumberFormatException) {
                                            e.printStackTrace()
                                            null
                                        }
                                        if (version == null) {
                                            IntentUtils.defaultPermissionIntent(context)
                                        } else {
                                            if (version >= 9) {
                                                Intent("miui.intent.action.APP_PERM_EDITOR").apply {
                                                    component = ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                                                    putExtra("extra_pkgname", context.packageName)
                                                }
                                            } else {
                                                if (version >= 7) Intent("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.packageName)
                                                else IntentUtils.defaultPermissionIntent(context)
                                            }
                                        }
                                    }
                                } else {
                                    // Extras are added before the component is settled, so the
                                    // package name travels with whichever component ends up in the
                                    // intent.
                                    if (manufacturer.equals("oppo", false)) {
                                        Intent().apply {
                                            putExtra("packageName", context.packageName)
                                            setClassName("com.oppo.launcher", "com.oppo.launcher.shortcut.ShortcutSettingsActivity")
                                            // If the launcher activity does not resolve or the
                                            // query throws, the safe-center component is used
                                            // instead.
                                            val isSupport = try { context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).size > 0 } catch (e: Exception) { false }
                                            if (!isSupport) component = ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity")
                                        }
                                    } else if (manufacturer.equals("vivo", false)) {
                                        Intent().apply {
                                            putExtra("packagename", context.packageName)
                                            setComponent(ComponentName("com.bbk.launcher2", "com.bbk.launcher2.installshortcut.PurviewActivity"))
                                            // Vivo uses the same resolve check as Oppo. When the
                                            // launcher activity does not resolve, API 24 (N) and
                                            // later use the permission manager's detail screen,
                                            // and older releases use the iqoo secure one.
                                            val isSupport = try { context.packageManager.queryIntentActivities(this, PackageManager.MATCH_DEFAULT_ONLY).size > 0 } catch (e: Exception) { false }
                                            if (!isSupport) component = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity") else ComponentName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity")
                                        }
                                    } else if (manufacturer.equals("meizu", false)) {
                                        // On Meizu, API 24 and later get the default screen, and
                                        // older releases open the AppSec activity with the package
                                        // name.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            IntentUtils.defaultPermissionIntent(context)
                                        } else {
                                            Intent("com.meizu.safe.security.SHOW_APPSEC")
                                                .putExtra("packageName", context.packageName)
                                                .setComponent(ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"))
                                        }
                                    } else if (manufacturer.equals("meizu", false)) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                            IntentUtils.defaultPermissionIntent(context)
                                        } else {
                                            Intent("com.meizu.safe.security.SHOW_APPSEC")
                                                .putExtra("packageName", context.packageName)
                                                .setComponent(ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"))
                                        }
                                    } else {
                                        if (manufacturer.equals("sony", false)) {
                                            Intent().apply {
                                                putExtra("packageName", context.packageName)
                                                setComponent(ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity"))
                                            }
                                        } else if (manufacturer.equals("LG", false) || manufacturer.equals("LeMobile", false)) {
                                            // LG and LeMobile share one settings activity opened
                                            // with the MAIN action; any manufacturer not matched
                                            // above gets the default screen.
                                            Intent("android.intent.action.MAIN").apply {
                                                putExtra("packageName", context.packageName)
                                                setComponent(ComponentName("com.android.settings", "com.android.settings.Settings\$AccessLockSummaryActivity"))
                                            }
                                        } else IntentUtils.defaultPermissionIntent(context)
                                    }
                                }
                            }
                    try {
                        // Starting can throw, for instance when the vendor activity is absent or
                        // not exported. The default permission screen is then tried, and a failure
                        // there propagates out of this handler.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        context.startActivity(IntentUtils.defaultPermissionIntent(context))
                    }
                }
                // The dialog in c is dismissed after the listener step whether or not a listener
                // was set.
                view1.dismiss()
            }
            else -> {
                b as LoopPagerAdapter
                (c as ViewBindingViewHolder).adapterPosition
            }
        }
    }
}
