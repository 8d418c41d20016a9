/*
 * Asks the launcher to pin shortcuts that open an installed app through ChangeIconProxyActivity,
 * using a chosen image and label, and tracks which request is in flight. installAllIcons queues
 * icons in pendingIcons. installShortCut(context) takes icons from that queue, and the
 * three-argument overload sets currentIcon and launches installShortCutAsync, which builds the
 * bitmap, shortcut and callback and sends the pin request. Success is confirmed later, by onResume
 * and, from API 26, by the delayed check in installPendingShortCut. Each confirmation emits on
 * installFlow and adFlow, and onResume then requests the next queued icon. loadData pairs icons
 * with apps and unlock states for previewLiveData, and refused requests are reported on
 * resultFlow.
 */
package com.valvobex.wallpaper.icon.viewmodel

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.MutableLiveData
import androidx.transition.toExtendedUrlOrString
import com.bumptech.glide.Glide
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.icon.manager.AppIconCache
import com.valvobex.wallpaper.icon.manager.PinShortcutReceiver
import com.valvobex.wallpaper.icon.model.AppInfo
import com.valvobex.wallpaper.icon.model.UnlockManager
import com.valvobex.wallpaper.icon.ui.ChangeIconProxyActivity
import kotlinx.coroutines.delay
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.icon.manager.AppListManager
import com.valvobex.wallpaper.icon.model.IconData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangeIconViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A queue consumed from the front by installShortCut(context). It is set to null once its last
     * item is taken; an empty but non-null list makes that call do nothing and stays set.
     */
    internal var pendingIcons: MutableList<IconData>? = null

    /**
     * True only while loadIconsData runs with showLoading, and reset again by onResume.
     */
    internal var loadingData = false

    var installing = false

    internal var resumed = false

    internal var shortcutAdded = false

    /**
     * The icon whose pin request is in flight. installPendingShortCut compares it by identity, so
     * a newer request or a clear by onResume makes an older delayed check do nothing.
     */
    @Volatile
    @JvmField
    internal var currentIcon: IconData? = null

    /**
     * From API 26, holds the img of the first icon taken since the queue was last emptied. Only
     * icons with that same img get the delayed pinned check, and the value resets once the queue
     * empties.
     */
    internal var shortcutImg: String? = null

    internal val iconManager = AppListManager(application)

    /**
     * Gets one icon per shortcut counted as added, through markShortcutAdded.
     */
    internal val installFlow = MutableSharedFlow<IconData>()

    internal val loadFlow = MutableSharedFlow<Pair<IconData, Bitmap>>()

    internal val packageChecker = retrofit2.a()

    /**
     * Gets the last icon of a finished batch, through onShortCutsInstalled.
     */
    internal val adFlow = MutableSharedFlow<IconData>()

    /** true: the launcher refused the pinned shortcut, so the permission rationale is shown. */
    internal val resultFlow = MutableSharedFlow<Boolean>()

    internal var initialized = true

    /**
     * How long installPendingShortCut waits before checking the pinned state.
     */
    internal val delayMillis = 200L

    /** One result per rewarded ad of the limited event: true when the reward was earned. */
    internal val unlockFlow = MutableSharedFlow<Boolean>()

    fun installShortCut(context: Context) {
        val iconData = pendingIcons ?: return
        val sdk = Build.VERSION.SDK_INT
        // Before Android O all pending shortcuts are installed in one go, afterwards one per call
        if (sdk < Build.VERSION_CODES.O) {
            // Example: with three icons queued below API 26, all three requests start in one pass.
            // After the third, the queue becomes null, adFlow gets that icon and currentIcon is
            // cleared.
            while (iconData.isNotEmpty()) {
                val data = iconData.removeAt(0)
                installShortCut(context, data, true)
                if (iconData.isEmpty()) {
                    pendingIcons = null
                    viewModelScope.launch {
                        onShortCutsInstalled(data)
                    }
                    currentIcon = null
                }
            }
        } else if (iconData.isNotEmpty()) {
            // Example: with icons A and B queued on API 26 or later, this call requests A. The
            // call from onResume then requests B and nulls the queue.
            val data = iconData.removeAt(0)
            if (shortcutImg == null) {
                shortcutImg = data.img
            }
            installShortCut(context, data, true)
            if (sdk >= Build.VERSION_CODES.O && data.img == shortcutImg) {
                viewModelScope.launch {
                    installPendingShortCut(data, context)
                }
            }
            if (iconData.isEmpty()) {
                pendingIcons = null
                shortcutImg = null
            }
        }
    }

    fun installShortCut(context: Context, iconData: IconData, taskShortCut: Boolean) {
        // An icon without an app is skipped. Otherwise it becomes current before the coroutine
        // starts, so onResume sees it even while the request is still being built.
        val data = iconData.appInfo ?: return
        currentIcon = iconData
        viewModelScope.launch {
            installShortCutAsync(context, iconData, data, taskShortCut)
        }
    }

    suspend fun loadData(iconData: List<IconData>, showLoading: Boolean) =
        withContext(Dispatchers.IO) {
            loadIconsData(iconData, showLoading)
        }

    suspend fun unlockIcon(adImg: String) =
        withContext(Dispatchers.IO) {
            unlockIconTask(adImg)
        }

    fun onResume(context: Context) {
        // Coming back to the screen ends any loading or install in progress, whatever state it was
        // in.
        loadingData = false
        installing = false
        resumed = true
        val iconData = currentIcon
        if (iconData != null) {
            val appInfo = iconData.appInfo
            // A shortcut can count as added only when the current icon has an app name, a package
            // and an image. The unlock step then runs only when nothing more is queued.
            if (!appInfo?.appName.isNullOrEmpty()) {
                val packageName = appInfo?.activityInfo?.packageName
                if (!packageName.isNullOrEmpty()) {
                    val adImg = iconData.img
                    if (!adImg.isNullOrEmpty()) {
                        // The label has to match the one installShortCutAsync gave the shortcut,
                        // or the key will not refer to that shortcut.
                        val customName = iconData.customName ?: appInfo.appName
                        val key =
                            retrofit2.a.shortcutId(packageName, customName)
                        if (retrofit2.a.isShortcutPinned(context, key)) {
                            viewModelScope.launch {
                                markShortcutAdded(iconData)
                            }
                            shortcutAdded = true
                        }
                        if (pendingIcons.isNullOrEmpty()) {
                            viewModelScope.launch {
                                showUnlockPrompt(context, iconData)
                            }
                        }
                    }
                }
            }
            // Cleared whenever it was set, whether or not the shortcut was found, before the next
            // queued icon is requested.
            currentIcon = null
        }
        installShortCut(context)
    }

    /** The theme's name: unlocks are kept under "${'$'}{iconName}_${'$'}{img}". */
    var iconName = ""

    val selectedIconsLiveData = MutableLiveData<List<IconData>>()

    val previewLiveData = MutableLiveData<List<IconData>>()

    var installFinished = true

    val currentRequest: IconData? get() = currentIcon

    var justResumed = false

    var hasPendingInstall = false

    var needRefresh = false

    /** Set when the shortcut-permission rationale sent the user to the launcher's settings. */
    var openedSettings = false

    /** The package whose shortcut is being requested; empty when none is. */
    val pendingPackage: String? get() = currentIcon?.appInfo?.activityInfo?.packageName

    fun tryInstallIcon(context: Context, iconData: IconData, taskShortCut: Boolean) =
        installShortCut(context, iconData, taskShortCut)

    /** Queues the icons and requests their shortcuts, one per return to the screen from API 26. */
    fun installAllIcons(icons: List<IconData>, context: Context) {
        installFinished = false
        pendingIcons = ArrayList(icons)
        installShortCut(context)
    }

    /**
     * Pairs each icon with the installed app it stands for (by package) and with its unlock
     * state, then shows the list.
     */
    private suspend fun loadIconsData(iconData: List<IconData>, showLoading: Boolean) {
        loadingData = showLoading
        val apps = iconManager.getAppList()
        iconData.forEach { icon ->
            if (icon.appInfo == null) {
                // Only icons without an app are matched. An icon whose pkgName matches no
                // installed app keeps a null appInfo, and installShortCut skips it later.
                icon.appInfo = apps.firstOrNull { it.activityInfo.packageName == icon.pkgName }
            }
            // An unlock already on the icon is kept. Otherwise the status stored for iconName and
            // the icon's img decides.
            icon.unlock = icon.unlock || UnlockManager.getUnlockStatus(iconName, icon.img ?: "")
        }
        loadingData = false
        previewLiveData.postValue(iconData)
    }

    private fun unlockIconTask(adImg: String?): PreferenceHelper {
        UnlockManager.setUnlockStatus(iconName, adImg ?: "", true)
        return PreferenceHelper
    }

    private suspend fun installShortCutAsync(context: Context, iconData: IconData, appInfo: AppInfo, taskShortCut: Boolean) {
        installing = true
        val activityInfo = appInfo.activityInfo
        val label = iconData.customName ?: appInfo.appName
        // The image is fetched blocking on the IO dispatcher. Any exception or null result falls
        // back to the target activity's own launcher icon.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                Glide.with(context).asBitmap().load(iconData.img?.toExtendedUrlOrString()).submit().get()
            } catch (e: Exception) {
                null
            } ?: AppIconCache.drawableToBitmap(activityInfo.loadIcon(context.packageManager))
        }
        // The shortcut opens ChangeIconProxyActivity and passes it the target's package and
        // activity name as extras.
        val intent = Intent(context, ChangeIconProxyActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .putExtra("packageName", activityInfo.packageName)
            .putExtra("mainActivity", activityInfo.name)
        // The id comes from the same shortcutId call that onResume and installPendingShortCut use,
        // with the same package and label, so their checks refer to this shortcut.
        val shortcut = ShortcutInfoCompat.Builder(context, retrofit2.a.shortcutId(activityInfo.packageName, label))
            .setShortLabel(label)
            .setIntent(intent)
            .apply { bitmap?.let { setIcon(IconCompat.createWithBitmap(it)) } }
            .build()
        // With request code 0 and FLAG_UPDATE_CURRENT, every request reuses one PendingIntent, and
        // its extra is replaced by the newest shortcut id. FLAG_IMMUTABLE meets the explicit
        // mutability rule of newer Android versions.
        val callback = PendingIntent.getBroadcast(
            context, 0, Intent(context, PinShortcutReceiver::class.java)
                .putExtra(PinShortcutReceiver.EXTRA_SHORTCUT_ID, shortcut.id),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        ).intentSender
        val requested = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
                && ShortcutManagerCompat.requestPinShortcut(context, shortcut, callback)
        installing = false
        if (!requested) {
            // A refused request is not left current, so onResume will not try to confirm it.
            currentIcon = null
            resultFlow.emit(true)
        } else if (taskShortCut && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26, a request sent for a queued icon counts as added at once, with no
            // later pinned check.
            markShortcutAdded(iconData)
        }
    }

    private suspend fun onShortCutsInstalled(iconData: IconData) {
        installFinished = true
        adFlow.emit(iconData)
    }

    /**
     * A launcher that pins without leaving the app gives no resume: the pinned state is checked
     * again shortly after the request.
     */
    private suspend fun installPendingShortCut(iconData: IconData, context: Context) {
        delay(delayMillis)
        val appInfo = iconData.appInfo ?: return
        val key = retrofit2.a.shortcutId(appInfo.activityInfo.packageName, iconData.customName ?: appInfo.appName)
        if (currentIcon === iconData && retrofit2.a.isShortcutPinned(context, key)) {
            markShortcutAdded(iconData)
            if (pendingIcons.isNullOrEmpty()) {
                currentIcon = null
                showUnlockPrompt(context, iconData)
            }
        }
    }

    private suspend fun markShortcutAdded(iconData: IconData) {
        shortcutAdded = true
        installFlow.emit(iconData)
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun showUnlockPrompt(context: Context, iconData: IconData) {
        onShortCutsInstalled(iconData)
    }

}

/** The end of one rewarded ad of the limited event: its result goes to the fragment's counter. */
internal suspend fun handleLimitedAdClosed(viewModel: ChangeIconViewModel, callback: LimitedAdCallback) {
    viewModel.unlockFlow.emit(callback.rewarded)
}

@Suppress("UNUSED_PARAMETER")
internal suspend fun handleLimitedAdLoadError(viewModel: ChangeIconViewModel, callback: LimitedAdCallback) {
    viewModel.unlockFlow.emit(false)
}
