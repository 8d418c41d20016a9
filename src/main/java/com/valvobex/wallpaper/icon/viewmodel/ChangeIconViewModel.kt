package com.valvobex.wallpaper.icon.viewmodel

import android.app.Application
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

/**
 * Tracks a queue of icons waiting to become shortcuts and the icon in progress across the activity
 * leaving and resuming.
 */
class ChangeIconViewModel(application: Application) : AndroidViewModel(application) {

    internal var pendingIcons: MutableList<IconData>? = null

    internal var loadingData = false

    var installing = false

    internal var resumed = false

    internal var shortcutAdded = false

    /**
     * Volatile because it is written here and read from coroutines that may run on other threads.
     */
    @Volatile
    @JvmField
    internal var currentIcon: IconData? = null

    internal var shortcutImg: String? = null

    internal val iconManager = AppListManager(application)

    internal val installFlow = MutableSharedFlow<IconData>()

    internal val loadFlow = MutableSharedFlow<Pair<IconData, Bitmap>>()

    internal val packageChecker = retrofit2.a()

    internal val adFlow = MutableSharedFlow<IconData>()

    internal val resultFlow = MutableSharedFlow<Pair<IconData, ShortCutResult>?>()

    internal var initialized = true

    internal val delayMillis = 200L

    internal val unlockFlow = MutableSharedFlow<String?>()

    /**
     * Does nothing when no queue is pending; the queue is consumed from the front.
     */
    fun installShortCut(context: Context) {
        val iconData = pendingIcons ?: return
        val sdk = Build.VERSION.SDK_INT
        // Before Android O all pending shortcuts are installed in one go, afterwards one per call
        if (sdk < Build.VERSION_CODES.O) {
            // Each icon is removed before installing, so the loop ends even if an install fails;
            // the last one also clears the queue and the current icon.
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
            val data = iconData.removeAt(0)
            // Remembers the image of the first icon in a batch; only icons with that image trigger
            // the pending-shortcut step.
            if (shortcutImg == null) {
                shortcutImg = data.img
            }
            installShortCut(context, data, true)
            if (sdk >= Build.VERSION_CODES.O && data.img == shortcutImg) {
                viewModelScope.launch {
                    installPendingShortCut(data, context)
                }
            }
            // Emptying the queue resets the batch image so the next batch picks its own.
            if (iconData.isEmpty()) {
                pendingIcons = null
                shortcutImg = null
            }
        }
    }

    /**
     * Icons without app info are skipped without becoming the current icon.
     */
    fun installShortCut(context: Context, iconData: IconData, taskShortCut: Boolean) {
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

    /**
     * Called on return to the screen: clears busy flags, checks whether the current icon's
     * shortcut now exists, and prompts to unlock once no queue remains.
     */
    fun onResume(context: Context) {
        loadingData = false
        installing = false
        resumed = true
        val iconData = currentIcon
        if (iconData != null) {
            val appInfo = iconData.appInfo
            if (!appInfo?.appName.isNullOrEmpty()) {
                val packageName = appInfo?.activityInfo?.packageName
                if (!packageName.isNullOrEmpty()) {
                    val adImg = iconData.img
                    if (!adImg.isNullOrEmpty()) {
                        if (!pendingIcons.isNullOrEmpty()) {
                            // Falls back to the app name when no custom name was set, matching the
                            // key used when the shortcut was made.
                            val customName = iconData.customName ?: appInfo.appName
                            val key =
                                retrofit2.a.G(packageName, customName)
                            if (retrofit2.a.J(context, key)) {
                                viewModelScope.launch {
                                    markShortcutAdded(iconData)
                                }
                                shortcutAdded = true
                            }
                        }
                        if (pendingIcons.isNullOrEmpty()) {
                            viewModelScope.launch {
                                showUnlockPrompt(context, iconData)
                            }
                        }
                    }
                }
            }
            // Cleared before continuing the queue so the next installShortCut sets its own current
            // icon.
            currentIcon = null
        }
        installShortCut(context)
    }
}
