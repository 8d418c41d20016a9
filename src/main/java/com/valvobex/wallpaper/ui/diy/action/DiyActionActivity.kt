/*
 * Shows a list of DIY wallpaper types and sends a tapped item to the matching creation flow.
 * initData reads the shared "source" value, preloads ads for users without the remove-ads
 * purchase, and wires the RecyclerView; row taps then come back through onBindViewHolder. Video
 * items go through a permission request, the system content picker and goVideoPreviewActivity,
 * which checks the file's extension and size before starting DiyPreviewActivity with values stored
 * in DiyAnalytics. onResume rebuilds the native ad slot on every resume, and both back paths
 * broadcast a request for the main screen to show its ad.
 */
package com.valvobex.wallpaper.ui.diy.action

import ads.AdManager
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.bumptech.glide.load.resource.bitmap.b0_2
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.diy.DiyActionItem
import com.valvobex.wallpaper.data.model.diy.DiyVideoWallpaper
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.misc.ad.DiyPageExitInterstitialAd
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.base.ViewHolderBinder
import com.valvobex.wallpaper.ui.diy.background.DiyChoseBgActivity
import com.valvobex.wallpaper.ui.diy.dataProjection
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.setAdLayoutHeight
import com.valvobex.wallpaper.ui.diy.storagePermissions
import com.valvobex.wallpaper.ui.diy.videoPermissions
import com.valvobex.wallpaper.ui.diy.video.VIDEO_EXTENSIONS
import com.valvobex.wallpaper.ui.diy.video.queryColumnString
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import app.databinding.DiyListBinding
import holder.DataHolder as DiyAnalytics
import kotlinx.coroutines.launch
import java.io.File
import androidx.transition.fileNameOrDefault
import androidx.transition.getViewModelFactory
import androidx.transition.hasPermissions
import androidx.transition.launchSafely
import androidx.transition.showToast
import androidx.transition.startActivitySafely

class DiyActionActivity : BaseActivity<DiyListBinding>(), ViewHolderBinder {

    private val viewModel by viewModels<DiyActionViewModel> { getViewModelFactory() }
    private lateinit var source: String

    private val adapter = DiyActionAdapter()

    /**
     * Starts as true and is replaced in initViews by the b0_2.hasGyroscope result; only the type 3
     * item checks it.
     */
    private var parallaxSupported = true

    /**
     * Starts DiyPreviewActivity; whatever result it returns is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Counts as granted only if every requested permission came back true; an empty result
            // map leaves granted true and opens the picker.
            var granted = true
            it.forEach { (_, value) ->
                if (!value) {
                    granted = false
                }
            }
            if (granted) {
                videoPickerLauncher.launchSafely("video/*")
            } else {
                // Any single denial sends the user to the app settings screen instead of asking
                // again.
                Analytics.openAppSettings(this)
            }
        }

    private val videoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            // A null Uri, as when the picker is cancelled, does nothing.
            it?.let {
                goVideoPreviewActivity(it)
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0
        const val RESULT_CODE = 11
    }

    override fun initViews() {
        // source is lateinit and assigned in initData, so initData must already have run here or
        // this read throws.
        Analytics.logDiyEvent("diy_type", "show", source)
        parallaxSupported = b0_2.hasGyroscope(getContext())

        viewModel.diyList.observe(this, {
            adapter.submitList(it)
        })
    }

    override fun initData() {
        AppHelpers.fitFakeStatusBar(binding.fakeStatusBar, this)
        // Users who bought ad removal, or who have no network, skip both ad loads.
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                AdManager.preloadAd(this, "diy_page_enter_i")
                // Shown by the main screen when the user leaves this hub.
                DiyPageExitInterstitialAd.load(this)
            }
        }
        // Falls back to an empty string when nothing is stored; the value tags every analytics
        // event and is passed on to the preview screen.
        source = DiyAnalytics.getString("source", "")

        binding.toolbar.setNavigationOnClickListener { handleBackEvent() }

        binding.recyclerList.let {
            it.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            it.setHasFixedSize(true)
            it.adapter = adapter
        }
        // Cleared again in onDestroy so the adapter keeps no reference to a destroyed activity.
        adapter.itemClickListener = this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        handleBackEvent(true)
    }

    override fun onDestroy() {
        adapter.itemClickListener = null
        super.onDestroy()
    }

    override fun onResume() {
        performResume()

        // Ads from the previous resume are torn down before the slot is rebuilt.
        destroyAds()

        AdManager3.let {
            val adLayout = binding.adLayout
            // Purchasers only get the slot height set; no ad view is registered or loaded.
            if (SubscribeManager.isRemoveAdsPurchased()) {
                runIfAlive {
                    binding.adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
                }
            } else {
                adViews.add(adLayout)
                // 检查 AD LAYOUT 是否会hide
                if (adLayout.childCount > 0 && className != "WallpaperDetailTestActivity" && className != "ThemeDetailActivity") {
                    // An ad view already inside the layout is kept and only resized.
                    runIfAlive {
                        binding.adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
                    }
                } else {
                    if (className == "WallpaperDetailTestActivity" || className == "ThemeDetailActivity") {
                        // For these two class names, adViews is passed to Analytics.removeViews
                        // and adLayout is then added again.
                        Analytics.removeViews(adViews)
                        adViews.add(adLayout)
                    }
                    if (it.isAdReady()) {
                        it.attachNativeAd(adLayout, lifecycle)
                        runIfAlive {
                            binding.adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
                        }
                    } else {
                        // With no ad ready, the listener waits for a later load, and a false
                        // result from tryLoadAd still sizes the slot now.
                        val listener = DiyActionAdListener(this, binding.adLayout, this)
                        it.addAdListener(listener)
                        val isAdReady = it.tryLoadAd(this)
                        if (!isAdReady) {
                            runIfAlive {
                                binding.adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun createBinding() = DiyListBinding.inflate(layoutInflater)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Serves as the click callback: rows whose view type is 1 do nothing.
        if (adapter.getMultipleItem(position).viewType == 1) {
            return
        }
        val item = adapter.getMultipleItem(position)
        if (item is DiyActionItem) {
            when (item.type) {
                2 -> {
                    // Below Android 13 the storage permissions are checked, and from 13 on the
                    // videoPermissions set is checked; in both cases the picker opens at once if
                    // they are already held.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        if (hasPermissions(getContext(), storagePermissions)) {
                            videoPickerLauncher.launchSafely("video/*")
                        } else {
                            permissionLauncher.launchSafely(storagePermissions)
                        }
                    } else {
                        if (hasPermissions(getContext(), videoPermissions.value)) {
                            videoPickerLauncher.launchSafely("video/*")
                        } else {
                            permissionLauncher.launchSafely(videoPermissions.value)
                        }
                    }
                }
                3 -> {
                    // Type 3 needs the parallax check, and an unsupported device only gets a
                    // toast.
                    if (parallaxSupported) {
                        val intent = Intent(this, DiyChoseBgActivity::class.java)
                        DiyAnalytics.put("diy_action", "source")
                        DiyAnalytics.put(3, "diy_type")
                        startActivitySafely(intent)
                    } else {
                        showToast(R.string.diy_not_support_parallax)
                    }
                }
                else -> {
                    // Types 1, 4 and any other value go to background selection, and the raw type
                    // is stored under "diy_type".
                    val intent = Intent(this, DiyChoseBgActivity::class.java)
                    DiyAnalytics.put("diy_action", "source")
                    DiyAnalytics.put(item.type, "diy_type")
                    startActivitySafely(intent)
                }
            }

            // Logging runs for every DiyActionItem tap, even when type 3 only showed the toast;
            // for example type 4 logs reason "gravity" and type 7 logs "unknown".
            val type = when (item.type) {
                1 -> "photo"
                2 -> "video"
                3 -> "4d"
                4 -> "gravity"
                else -> "unknown"
            }
            Analytics.logEventWithBundle(
                bundleOf("source" to source, "reason" to type),
                "diy_type",
                "button_click",
            )
        }

    }

    fun handleBackEvent(isBackFromUser: Boolean = false) {
        // The broadcast is local to the app and carries 3 under "action_show_main_ad" for whatever
        // receiver handles this action.
        val intent = Intent("action_main_delegate_event")
        intent.putExtra("action_show_main_ad", 3)
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent)
        // On the system back path super.onBackPressed has already run, so only the toolbar path
        // calls finish().
        if (isBackFromUser) {
            Analytics.logDiyEvent("diy_type", "back_click", source)
        } else {
            Analytics.logDiyEvent("diy_type", "back_click", source)
            finish()
        }
    }

    private fun goVideoPreviewActivity(uri: Uri) {
        lifecycleScope.launch {
            // Resolves the picked content Uri to a file path by querying the dataProjection
            // column.
            val path = queryColumnString(getContext(), uri, dataProjection)
            var valid = true
            try {
                val file = File(path)
                // For "clip.mp4" the last dot is at index 4, so the extension is "mp4"; a name
                // with no dot gives index -1, and the whole name is compared instead.
                val originalExtension =
                    path.fileNameOrDefault("").takeIf { it.isNotEmpty() }?.let {
                        val index = it.lastIndexOf(".")
                        it.substring(index + 1)
                    } ?: ""
                if (!VIDEO_EXTENSIONS.contains(originalExtension)) {
                    this@DiyActionActivity.showToast(R.string.diy_action_select_video_format_fail)
                    valid = false
                } else {
                    // size limit: 20 MB
                    if (file.length() <= 20971520L) {
                        // 20971520 is 20 × 1024 × 1024 bytes, so a file of exactly that length
                        // passes, and the 20 in the failure message matches it.
                        valid = true
                    } else {
                        this@DiyActionActivity.showToast(getString(R.string.diy_action_select_video_size_fail, 20))
                        valid = false
                    }
                }
            } catch (e: Exception) {
                // Any exception here, such as one from building the File or reading its length,
                // ends with the generic failure toast.
                e.printStackTrace()
                this@DiyActionActivity.showToast(R.string.failed)
                valid = false
            }

            if (!valid) {
                return@launch
            }

            val wallpaper =
                DiyVideoWallpaper().apply {
                    // Keeps both the file Uri built from the resolved path and the original
                    // content Uri.
                    videoUrl = Uri.fromFile(File(path)).toString()
                    contentUri = uri.toString()
                }
            val intent = Intent(this@DiyActionActivity, DiyPreviewActivity::class.java)
            // The preview screen gets type 2 and preview mode 0, and these values are stored under
            // string keys before launch.
            DiyAnalytics.put(source, "source")
            DiyAnalytics.put(2, "diy_type")
            DiyAnalytics.put(wallpaper, "diy_wallpaper")
            DiyAnalytics.put(0, "diy_preview_mode")
            resultLauncher.launchSafely(intent)
        }
    }
}
