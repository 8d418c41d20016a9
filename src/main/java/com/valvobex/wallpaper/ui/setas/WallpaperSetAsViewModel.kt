/*
 * Drives the set-as sheet for one selectedWallpaper. Each live wallpaper type goes to its own
 * coroutine, and other wallpapers go to a system or lock-screen path chosen by API level. Results
 * come back through onWallpaperSetSuccessful or onWallpaperSetCancelled, which stamp the
 * wallpaper's state and save it to history. LiveData fields wrapped in ObjectHolder carry events
 * to the UI. activeRequests holds pending Glide targets until the ViewModel is cleared.
 */
package com.valvobex.wallpaper.ui.setas

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.FutureTarget
import com.unity3d.player.UnityWallpaperSetting
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.PreferenceHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.source.WallpapersRepository
import com.valvobex.wallpaper.misc.config.RemoteConfig
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSetAsViewModel(private val wallpapersRepository: WallpapersRepository) : ViewModel() {

    companion object {
        /**
         * Runs downloadToCoroutine on the IO dispatcher and suspends until it returns, so a caller
         * on the main thread is not blocked. The ViewModel is passed through as typeResolver.
         */
        suspend fun downloadTo(
            context: Context,
            url: String,
            typeResolver: WallpaperSetAsViewModel,
            targetFile: File
        ) {
            withContext(Dispatchers.IO) {
                downloadToCoroutine(context, url, typeResolver, targetFile)
            }
        }

        /**
         * True only when the "rate_dialog_shown" preference is false or unset and remote config
         * "set_as_rate_dialog" is exactly "1". A value such as "0" or "true" gives false.
         */
        fun shouldShowRateDialog(): Boolean {
            if (PreferenceHelper.getBoolean("rate_dialog_shown", false)) {
                return false
            }
            if ("1" != RemoteConfig.getString("set_as_rate_dialog")) {
                return false
            }
            return true
        }
    }

    var sourcePage = "w_detail"

    /**
     * Must be set before any set action. When it is null, setWallpaper and setHeightOsWallpaper
     * return without work, and applyWallpaper falls through to one of them.
     */
    var selectedWallpaper: Wallpaper? = null

    // One event per live type (the video one is setSuccessEvent): the dialog opens the system
    // picker on the app's own service of that type.
    internal val mutableSetSuccess = MutableLiveData<ObjectHolder<Unit>>()
    val setSuccessEvent = mutableSetSuccess

    internal val mutableSetCancel = MutableLiveData<ObjectHolder<Unit>>()
    val setParallaxWallpaperEvent = mutableSetCancel

    internal val mutableHeightOs = MutableLiveData<ObjectHolder<Unit>>()
    val setGravityWallpaperEvent = mutableHeightOs

    internal val mutableLoading = MutableLiveData<ObjectHolder<Unit>>()
    val setAnimWallpaperEvent = mutableLoading

    internal val mutableRateDialog = MutableLiveData<ObjectHolder<Unit>>()
    val setUnityWallpaperEvent = mutableRateDialog

    /**
     * Exposed as showLoadingEvent; each of the three sheet actions posts it before any other work
     * starts.
     */
    private val mutableToast = MutableLiveData<ObjectHolder<Unit>>()
    val showLoadingEvent = mutableToast

    internal val mutableProgress = MutableLiveData<ObjectHolder<SetAsResult>>()
    val setResultEvent = mutableProgress

    /**
     * Entries may be null, hence the null-checked cancel in onCleared. The copy-on-write list lets
     * onCleared iterate a snapshot even if another thread adds to it meanwhile.
     */
    val activeRequests = CopyOnWriteArrayList<FutureTarget<*>?>()

    /** Any failure while a live wallpaper is prepared ends the set as failed, with a toast. */
    val parallaxController = CoroutineExceptionHandler { _, _ ->
        mutableProgress.postValue(ObjectHolder(SetAsResult(false, true)))
    }

    /**
     * Cancels every pending target with interruption, then empties the list.
     */
    override fun onCleared() {
        activeRequests.forEach { it?.cancel(true) }
        activeRequests.clear()
    }

    /**
     * Null is ignored. The state is stamped before the launch, so the saved history entry carries
     * set 2 and the new time. The save runs in a fresh MainScope, so clearing this ViewModel does
     * not cancel it.
     */
    fun onWallpaperSetCancelled(wallpaper: Wallpaper?) {
        if (wallpaper == null) {
            return
        }
        // A Unity wallpaper's preview asset is dropped on both outcomes.
        if (wallpaper is UnityWallpaper) {
            UnityWallpaperSetting.clearPreviewWallpaperAsset(NetworkUtils.appContext())
        }
        wallpaper.state.apply {
            // 2: setting was cancelled
            set = 2
            updateTime = System.currentTimeMillis()
        }
        MainScope().launch {
            setCancelledWallpaper(this, wallpaper)
        }
    }

    fun onWallpaperSetSuccessful(wallpaper: Wallpaper?) {
        if (wallpaper == null) {
            return
        }
        // The preview asset is cleared first, then the wallpaper's emojiIndex is stored as the
        // current asset.
        if (wallpaper is UnityWallpaper) {
            UnityWallpaperSetting.clearPreviewWallpaperAsset(NetworkUtils.appContext())
            UnityWallpaperSetting.setCurrentWallpaperAsset(
                NetworkUtils.appContext(),
                wallpaper.unityImage.emojiIndex
            )
        }
        wallpaper.state.apply {
            // 1: wallpaper was set
            set = 1
            updateTime = System.currentTimeMillis()
        }
        // Same order as in onWallpaperSetCancelled: stamp the state first, then save history in an
        // independent MainScope.
        MainScope().launch {
            setSuccessfulWallpaper(this, wallpaper)
        }
    }

    fun setWallpaperDefault(context: Context) {
        // Assigns through value, so this must be called on the main thread, as click handlers are.
        mutableToast.value = ObjectHolder(Unit)
        setWallpaper(context)
    }

    fun setWallpaperLockScreen(context: Context) {
        mutableToast.value = ObjectHolder(Unit)
        // API 24 and up use setHeightOsWallpaper with type 2. Below that, this behaves exactly
        // like setWallpaperDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setHeightOsWallpaper(context, 2)
        } else {
            setWallpaper(context)
        }
    }

    fun applyWallpaper(context: Context) {
        mutableToast.value = ObjectHolder(Unit)
        // The first matching type wins. Each live type runs its own setter under
        // parallaxController. Any other wallpaper, null included, uses type 1 on API 24 and up, or
        // setWallpaper below that.
        when (val wallpaper = selectedWallpaper) {
            is ParallaxWallpaper -> viewModelScope.launch(parallaxController) {
                setParallaxWallpaper(context, wallpaper, this@WallpaperSetAsViewModel)
            }
            is VideoWallpaper -> viewModelScope.launch(parallaxController) {
                setVideoWallpaper(context, wallpaper, this@WallpaperSetAsViewModel)
            }
            is GravityWallpaper -> viewModelScope.launch(parallaxController) {
                setGravityWallpaper(this@WallpaperSetAsViewModel, context, wallpaper)
            }
            is AnimWallpaper -> viewModelScope.launch(parallaxController) {
                setAnimWallpaper(wallpaper, this@WallpaperSetAsViewModel, context)
            }
            is UnityWallpaper -> viewModelScope.launch(parallaxController) {
                setUnityWallpaper(wallpaper, this@WallpaperSetAsViewModel)
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setHeightOsWallpaper(context, 1)
                } else {
                    setWallpaper(context)
                }
            }
        }
    }

    // The three targets of the set-as sheet's generated binding (wallpaper_set_as_fragment).
    fun setAsWallpaperSystem(context: Context) = applyWallpaper(context)

    fun setAsWallpaperLock(context: Context) = setWallpaperLockScreen(context)

    fun setAsWallpaperBoth(context: Context) = setWallpaperDefault(context)

    /**
     * Accepts only types 1, 2 and 3, so 0 or 4 returns silently. This class passes 1 from
     * applyWallpaper and 2 from setWallpaperLockScreen. The launch has no parallaxController, so a
     * failure here does not post a failed SetAsResult.
     */
    fun setHeightOsWallpaper(context: Context, wallpaperSetType: Int) {
        if (wallpaperSetType != 1 && wallpaperSetType != 2 && wallpaperSetType != 3) {
            return
        }
        val wallpaper = selectedWallpaper ?: return
        viewModelScope.launch {
            setHeightOsWallpaperCoroutine(wallpaper, this@WallpaperSetAsViewModel, context, wallpaperSetType)
        }
    }

    fun setWallpaper(context: Context) {
        val wallpaper = selectedWallpaper ?: return
        viewModelScope.launch {
            setWallpaperCoroutine(wallpaper, this@WallpaperSetAsViewModel, context)
        }
    }

    /**
     * Success and cancel save history the same way; they differ only in the set value their
     * callers stamp beforehand.
     */
    private suspend fun setSuccessfulWallpaper(scope: CoroutineScope, wallpaper: Wallpaper) {
        wallpapersRepository.saveWallpaperHistory(wallpaper)
    }

    private suspend fun setCancelledWallpaper(scope: CoroutineScope, wallpaper: Wallpaper) {
        wallpapersRepository.saveWallpaperHistory(wallpaper)
    }
}
