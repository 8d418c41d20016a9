/*
 * A photo-editing screen that loads the image given through ExtraStore, lets the user take a new
 * photo that goes through the crop screen, and shows a bottom sheet with a horizontal list of
 * items and a native ad. initView must run first: it reads source, diyType and inputUri, and
 * source is later put into every crop intent. Camera results go to cropLauncher, and its result is
 * handled by DiyPhotoResultCallback. Later screens that return RESULT_GO_HOME or
 * DIY_ACTION_APPLY_DONE close this screen too, and their result code is passed on to its caller.
 */
package com.valvobex.wallpaper.ui.diy.photo

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valvobex.wallpaper.data.model.diy.PhotoItem
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.DiyBottomSheetCallback
import com.valvobex.wallpaper.ui.diy.crop.CropActionHandler
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.diy.resource.newCropImageUri
import com.valvobex.wallpaper.ui.diy.styleNativeAd
import com.valvobex.wallpaper.ui.diy.getSheetTriple
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import databinding.ActivityDiyPhotoBinding
import analytics.Analytics
import holder.DataHolder as ExtraStore
import androidx.transition.getViewModelFactory
import androidx.transition.showToast

class DiyPhotoActivity : BaseActivity<ActivityDiyPhotoBinding>() {

    /**
     * Empty until initView reads it from ExtraStore, so a crop started before then carries an
     * empty source.
     */
    var source: String = ""
    var diyType = 1
    /**
     * Stays null if the extra is missing, and Glide is given the null as it is.
     */
    var inputUri: Uri? = null
    private val viewModel: DiyPhotoViewModel by viewModels { getViewModelFactory() }
    private val photoAdapter = DiyPhotoBasicsAdapter(DiyPhotoBasicsViewHolder.VIEW_TYPE)
    /**
     * Assigned only at the end of initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<*>

    //拍照
    private var cameraOutputUri: Uri? = null

    private fun capturePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera app gets a content URI: from Android 7.0 a file URI may not leave the app.
        val outputUri = FileProvider.getUriForFile(
            this,
            "com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.provider",
            newCropImageUri().toFile()
        )
        // Kept because a camera app given EXTRA_OUTPUT may return no data intent, and the camera
        // callback then falls back to this URI.
        cameraOutputUri = outputUri
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        // These grants let the camera app write the picture into this app's content URI.
        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        cameraLauncher.launch(takePictureIntent)
    }

    val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    //相机回调
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A URI in the result intent wins; otherwise the URI from the last capturePicture
                // is used, and nothing happens if both are null.
                val uri = result.data?.data ?: cameraOutputUri
                if (uri != null) {
                    startCropActivity(uri, CropActivity.TYPE_FROM_DIY_PHOTO)
                }
            }
        }

    /**
     * Launchers are created as fields because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    private val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DiyPhotoResultCallback(this, 0)::onActivityResult)

    private val cropHandler = CropActionHandler(this, 1)
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_GO_HOME || result.resultCode == DIY_ACTION_APPLY_DONE) {
                setResult(result.resultCode)
                finish()
            }
        }

    override fun getViewBinding(): ActivityDiyPhotoBinding = ActivityDiyPhotoBinding.inflate(layoutInflater)

    override fun initObserves() {
        binding.ivPhoto.setOnClickListener {
            capturePicture()
        }
        // Tapping an item only shows its text as a toast.
        photoAdapter.touchListener =
            { item: PhotoItem, _: Int ->
                showToast(item.text)
            }
        // Each new basics list from the view model replaces the adapter's data.
        viewModel.basics.observe(this) { items: List<PhotoItem> ->
            photoAdapter.submitData(items)
        }
    }

    override fun initView() {
        AppHelpers.fitFakeStatusBar(binding.toolbar.fakeStatusBarView, this)
        source = ExtraStore.getString("source", "")
        diyType = ExtraStore.getInt("diy_type", 1)
        inputUri = ExtraStore.get("input_uri") as Uri?
        binding.toolbar.toolBarListener = cropHandler
        binding.recyclerBasics.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = photoAdapter
        }

        // skipMemoryCache(true) makes Glide load the image again instead of reusing a copy cached
        // in memory for the same URI.
        Glide.with(this)
            .load(inputUri)
            .skipMemoryCache(true)
            .into(binding.ivPhoto)

        // Collapsing the sheet removes the ad views, and expanding it requests the ad again.
        val onCollapsed = { binding.adLayout.removeAllViews() }
        val onExpanded = { addBottomAd() }

        val behavior = BottomSheetBehavior.from(binding.llSheetGroup)
        behavior.addBottomSheetCallback(DiyBottomSheetCallback(onCollapsed, onExpanded))
        behavior.peekHeight = getSheetTriple().first
        // The sheet opens expanded, and peekHeight sets its collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior = behavior
    }

    /** Crops [uri]; the crop comes back as the photo to edit ([type] says who asks). */
    fun startCropActivity(uri: Uri, type: Int) {
        // Each crop writes to a fresh URI from newCropImageUri, while uri is only the input.
        val intent = retrofit2.a.cropIntent(this, source, "", uri, newCropImageUri(), null, null)
        cropLauncher.launch(intent)
    }

    override fun onDestroy() {
        // Clears the toolbar's link to cropHandler before the activity is torn down.
        binding.toolbar.toolBarListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs again each time the screen returns to the foreground.
        addBottomAd()
    }

    private fun addBottomAd() {
        val adLayout = binding.adLayout
        // With the remove-ads purchase, no ad is shown or loaded; the layout is only styled.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            doOnAdLoaded { binding.adLayout.styleNativeAd() }
            return
        }

        adViews.add(adLayout)
        // An ad already in the layout is kept and only styled, except for the two named classes.
        if (adLayout.childCount > 0 && className != "WallpaperDetailTestActivity" && className != "ThemeDetailActivity") {
            doOnAdLoaded { binding.adLayout.styleNativeAd() }
            return
        }
        // For those class names, adViews is reset through Analytics.reset and the layout is added
        // again.
        if (className == "WallpaperDetailTestActivity" || className == "ThemeDetailActivity") {
            Analytics.reset(adViews)
            adViews.add(adLayout)
        }

        // A ready ad is shown at once and tied to this lifecycle.
        if (AdManager3.isAdReady()) {
            AdManager3.showAd(adLayout, lifecycle)
            doOnAdLoaded { binding.adLayout.styleNativeAd() }
            return
        }

        // Otherwise a listener waits for the load; if loadAd returns true the method returns
        // without styling, and if it returns false the layout is styled now.
        AdManager3.addListener(DiyPhotoBottomAdListener(this, adLayout, this))
        if (AdManager3.loadAd(this)) return
        doOnAdLoaded { binding.adLayout.styleNativeAd() }
    }

    companion object {
        const val RESULT_CODE = 15
        /** Result codes of the screens after the preview that close the editor too. */
        const val RESULT_GO_HOME = 101
        const val DIY_ACTION_APPLY_DONE = 102
    }
}
