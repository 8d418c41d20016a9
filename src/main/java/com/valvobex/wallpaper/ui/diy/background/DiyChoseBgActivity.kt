/*
 * Shows a three-column grid of background choices for a DIY wallpaper and sends the chosen image
 * to the editor that matches the DIY type. initData reads the source and type from Extras and logs
 * analytics under a label for the type. It then observes the view model's loading, list and toast
 * streams and asks it to fetch the list for that type. Tapping the local-photo tile checks
 * permissions, picks an image, verifies it and launches cropping, and the crop output goes to
 * openEditor. Tapping a preset image saves it through the view model behind a loading dialog, and
 * the saved Uri goes to openEditor.
 */
package com.valvobex.wallpaper.ui.diy.background

import androidx.viewbinding.ViewBinding
import android.net.Uri
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.diy.ChoseLocalPhoto
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.ImageItem
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.base.ViewHolderBinder
import com.valvobex.wallpaper.ui.diy.bg.DiyChoseBgAdapter
import com.valvobex.wallpaper.ui.diy.bg.fetchBgList
import com.valvobex.wallpaper.ui.diy.bg.saveChoseBgImage
import com.valvobex.wallpaper.ui.diy.bg.verifyImageFile
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.dataProjectionCopy
import com.valvobex.wallpaper.ui.diy.gravity.DiyGravityActivity
import com.valvobex.wallpaper.ui.diy.imagePermissions
import com.valvobex.wallpaper.ui.diy.parallax.DiyParallaxActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.resource.newCropImageUri
import com.valvobex.wallpaper.ui.diy.setAdLayoutHeight
import com.valvobex.wallpaper.ui.diy.storagePermissions
import com.valvobex.wallpaper.ui.diy.video.queryColumnString
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import app.databinding.DiyListBinding
import holder.DataHolder as Extras
import kotlinx.coroutines.launch
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.getViewModelFactory
import androidx.transition.hasPermissions
import androidx.transition.showToast

class DiyChoseBgActivity : BaseActivity<ViewBinding>(), ViewHolderBinder {
    /**
     * The bundle on this view model carries the type label for every analytics event logged in
     * this activity.
     */
    val viewModel: DiyChoseViewModel by viewModels { getViewModelFactory() }
    private val adapter: DiyChoseBgAdapter = DiyChoseBgAdapter()

    /**
     * Read from Extras in initData and passed unchanged to the crop intent and to each editor.
     */
    private var source = ""
    private var loadingDialog: LoadingDialog? = null

    /**
     * Selects the preset list, the analytics label and the editor; it stays 1 when the extra is
     * absent.
     */
    private var diyType = 1


    /**
     * Handed to DiyPreviewActivity.startActivity for type 1, so the preview is started through the
     * Activity Result API.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /**
     * The picker opens only if every requested permission was granted, so a partial grant does
     * nothing. The lambda reads pickImageLauncher, which is declared further down, only when a
     * result arrives, and by then all properties are initialised.
     */
    private val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (it.all { it.value }) {
                pickImageLauncher.launch("image/*")
            }
        }

    /**
     * A result without a data intent, as on cancel, is dropped. Otherwise the Uri is read from the
     * crop result and goes to openEditor only when it is non-null.
     */
    private val cropLauncher = run {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let {
                lifecycleScope.launch {
                    val uri = CropActivity.getOutputUri(it)
                    uri?.let { openEditor(it) }
                }
            }
        }
    }

    override fun initViews() {
        AppHelpers.fitFakeStatusBar((binding as DiyListBinding).fakeStatusBar, this@DiyChoseBgActivity)
        (binding as DiyListBinding).toolbar.title = getString(R.string.diy_chose_title)
        (binding as DiyListBinding).toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Registers this activity as the adapter's ViewHolderBinder, so onBindViewHolder below
        // acts on the item at the given position.
        adapter.itemClickListener = this
        val margin =
            resources.getDimensionPixelSize(R.dimen.diy_chose_list_margin_space)
        val marginTop =
            resources.getDimensionPixelSize(R.dimen.diy_chose_list_margin_top)
        val recyclerList = (binding as DiyListBinding).recyclerList
        recyclerList.setPadding(margin, marginTop, margin, 0)
        recyclerList.adapter = adapter
        recyclerList.layoutManager = GridLayoutManager(this, 3)
    }

    override fun initData() {
        // Read before the analytics source and the preset list below, which depend on the type.
        source = Extras.getString("source", "")
        diyType = Extras.getInt("diy_type", 1)
        // Maps the type to the analytics label: 1 photo, 2 video, 3 4d, 4 gravity, anything else
        // unknown. For example, diy_type 3 logs the show event with source 4d.
        viewModel.bundle.putString(
            "source",
            when (diyType) {
                1 -> "photo"
                3 -> "4d"
                2 -> "video"
                4 -> "gravity"
                else -> "unknown"
            }
        )
        Analytics.logEvent(viewModel.bundle, "diy_background", "show")

        // While loading, the grid is hidden and the progress bar is shown; when loading ends, the
        // reverse happens.
        viewModel.isLoading.observe(this) { isLoading ->
            (binding as DiyListBinding).recyclerList.isVisible = !isLoading
            (binding as DiyListBinding).loadingBar.isVisible = isLoading
        }
        // A delivered list always hides the bar and shows the grid, even if isLoading has not yet
        // reported false. The list is copied into a new ArrayList before it is submitted.
        viewModel.bgList.observe(this) {
            (binding as DiyListBinding).loadingBar.gone()
            (binding as DiyListBinding).recyclerList.show()
            adapter.submitList(ArrayList(it))
        }
        viewModel.toastMessage.observe(this@DiyChoseBgActivity, EventObserver {
            this@DiyChoseBgActivity.showToast(it)
        })
        // Runs in the lifecycle scope, so the fetch is cancelled if the activity is destroyed
        // before it finishes.
        lifecycleScope.launch { viewModel.fetchBgList(diyType) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The toolbar navigation icon also comes through here. back_click is logged after
        // super.onBackPressed() has run.
        Analytics.logEvent(viewModel.bundle, "diy_background", "back_click")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Only ChoseLocalPhoto and ImageItem trigger an action; any other item at pos passes
        // through the when and nothing is done.
        when (val item = adapter.getMultipleItem(pos)) {
            is ChoseLocalPhoto -> run {
                // Before Android 13 (TIRAMISU) storagePermissions are checked, and from Android 13
                // on imagePermissions. If they are already held, the picker opens at once;
                // otherwise galleryPermissionLauncher requests them.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    if (hasPermissions(applicationContext, storagePermissions))
                        pickImageLauncher.launch("image/*")
                    else
                        galleryPermissionLauncher.launch(storagePermissions)
                } else {
                    if (hasPermissions(applicationContext, imagePermissions))
                        pickImageLauncher.launch("image/*")
                    else
                        galleryPermissionLauncher.launch(imagePermissions)
                }
                // Logged on every tap, whether or not the picker opened.
                Analytics.logEvent(
                    viewModel.bundle,
                    "diy_background",
                    "gallery_click"
                )
            }

            is ImageItem -> run {
                val dialog = retrofit2.a.loadingDialog(getString(R.string.save))
                // Kept in a field so that the save callback can dismiss the dialog and onDestroy
                // can drop the reference.
                loadingDialog = dialog
                AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
                // The callback gets the saved Uri or null. The dialog is dismissed first in both
                // cases; then a Uri opens the editor and null shows the save-failure toast.
                lifecycleScope.launch { viewModel.saveChoseBgImage(applicationContext, item) {
                    loadingDialog?.let { AppHelpers.dismissIfAdded(it) }
                    if (it != null) {
                        openEditor(it)
                    } else {
                        this@DiyChoseBgActivity.showToast(R.string.diy_save_config_image_fail)
                    }
                } }
                // Logged right after the save is launched, before the save finishes.
                Analytics.logEvent(
                    viewModel.bundle,
                    "diy_background",
                    "photo_click"
                )
            }
        }
    }

    /**
     * Reads a column value for the picked Uri through dataProjectionCopy and has the view model
     * verify that path; if the check fails, the method stops silently. On success, the original
     * Uri, a fresh Uri from newCropImageUri, the source and the R.string.next text go into the
     * crop intent, and the result comes back through cropLauncher.
     */
    internal fun onChoseAlbumResult(uri: Uri) {
        lifecycleScope.launch {
            val localPath = queryColumnString(applicationContext, uri, dataProjectionCopy)
            val res = viewModel.verifyImageFile(localPath)
            if (res) {
                val outputUri = newCropImageUri()
                val intent = retrofit2.a.cropIntent(
                    this@DiyChoseBgActivity,
                    source, getString(R.string.next), uri, outputUri, null, null
                )
                cropLauncher.launch(intent)
            }
        }
    }

    private val pickImageLauncher = run {
        // GetContent returns null when the user leaves the picker without choosing, and then
        // nothing happens.
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                onChoseAlbumResult(it)
            }
        }
    }

    /**
     * Types 3 and 4 pass the Uri directly to the parallax or gravity editor. Type 1 stores it as
     * the imgUrl string of a new DiyWallpaper and opens the preview with index 0 through
     * previewLauncher.
     */
    internal fun openEditor(imgUri: Uri) {
        when (diyType) {
            3 -> {
                DiyParallaxActivity.startActivity(this@DiyChoseBgActivity, source, imgUri)
            }

            1 -> {
                DiyPreviewActivity.startActivity(
                    this@DiyChoseBgActivity,
                    source,
                    diyType,
                    DiyWallpaper().apply {
                        this.imgUrl = imgUri.toString()
                    },
                    0,
                    previewLauncher
                )
            }

            4 -> {
                DiyGravityActivity.startActivity(this@DiyChoseBgActivity, source, imgUri)
            }
        }
    }

    override fun inflateBinding(): ViewBinding {
        return DiyListBinding.inflate(layoutInflater)
    }

    /**
     * Clears earlier ads, then fills adLayout. If remove-ads was purchased, it only waits on
     * doOnAdLoaded to size the area. Otherwise the layout is added to adViews, and a layout that
     * already has a child keeps it. If it has none, a ready ad is shown; if no ad is ready, a
     * callback is attached and a load is started, and when loadAd returns false the method falls
     * back to doOnAdLoaded.
     */
    override fun onResume() {
        performResume()
        destroyAds()
        (binding as DiyListBinding).adLayout.apply {
            val onConfigurationDone: () -> Unit = {
                (binding as DiyListBinding).adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)
            }
            if (SubscribeManager.isRemoveAdsPurchased()) {
                doOnAdLoaded(onConfigurationDone)
            } else {
                adViews.add(this)
                if (this.childCount > 0
                    && TAG != "WallpaperDetailTestActivity"
                    && TAG != "ThemeDetailActivity"
                ) {
                    doOnAdLoaded(onConfigurationDone)
                } else {
                    if (TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                        Analytics.clearAdViews(adViews)
                        adViews.add(this)
                    }
                    if (AdManager3.isAdReady()) {
                        AdManager3.showAd(this, lifecycle)
                        doOnAdLoaded(onConfigurationDone)
                    } else {
                        AdManager3.addListener(DiyChoseBgAdCallback(this@DiyChoseBgActivity, this, this@DiyChoseBgActivity))
                        if (!AdManager3.loadAd(this@DiyChoseBgActivity)) {
                            doOnAdLoaded(onConfigurationDone)
                        }
                    }
                }
            }
        }
    }

    /** Once the bottom ad loaded or failed, its area takes the ad's height, or none. */
    fun onResumeAction() = (binding as DiyListBinding).adLayout.setAdLayoutHeight(R.dimen.diy_action_native_ad_height)

    companion object {
        const val UNSET_INDEX = -1
    }

    override fun onDestroy() {
        // Drops the dialog reference so the activity no longer holds it after it is destroyed.
        loadingDialog = null
        super.onDestroy()
    }
}
