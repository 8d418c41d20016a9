/*
 * Takes the source and the background URI from DataHolder, shows the background with Glide, and
 * sets up DiyMakeView, where picked images become layers. Each image picked through
 * DiyGetImageBridge is decoded, added as a bitmap layer, and recorded as a GravityElement in the
 * view model's wallpaper, so layers and elements grow together. Preview puts a clone of the
 * wallpaper into DataHolder and waits for the result. Exit asks for confirmation once elements
 * exist, and onResume fills the bottom ad unless ads were bought off.
 */
package com.valvobex.wallpaper.ui.diy.gravity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import app.databinding.DiyMakeBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.GravityElement
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.dialog.GeneralDialog
import com.valvobex.wallpaper.ui.diy.copyUriToBitmap
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import com.valvobex.wallpaper.ui.diy.setStatusBarColor
import com.valvobex.wallpaper.ui.diy.styleNativeAd
import com.valvobex.wallpaper.ui.diy.utils.DiyGetImageBridge
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import holder.DataHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.transition.launchSafely
import androidx.transition.loadBitmapResource

/**
 * The gravity editor: the picked background with the elements added on it; each element gets a
 * density on the seek bar (the bar shows 100 - density). Preview hands the wallpaper on.
 */
class DiyGravityActivity : BaseActivity<DiyMakeBinding>() {

    val viewModel: GravityViewModel by viewModels()

    lateinit var getImageBridge: DiyGetImageBridge

    /**
     * Empty until initData reads it. It becomes the picker's description and is passed on to
     * preview.
     */
    private var source = ""
    private var imageUri: Uri? = null

    private val toolBarListener = DiyGravityToolbarListener(this)

    /**
     * Any other result, such as a plain back from preview, keeps the editor open with its
     * elements.
     */
    private val previewLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // As in the photo editor, a saved design closes the editor.
            if (it.resultCode == DiyPhotoActivity.RESULT_GO_HOME || it.resultCode == DiyPhotoActivity.DIY_ACTION_APPLY_DONE) {
                setResult(it.resultCode)
                finish()
            }
        }

    override fun createBinding(): DiyMakeBinding = DiyMakeBinding.inflate(layoutInflater)

    override fun initData() {
        AppHelpers.fitFakeStatusBar(binding.toolBar.fakeStatusBarView, this)
        source = DataHolder.getString("source", "")
        // The cast allows null; without a URI the background URL is "" and Glide is given null.
        imageUri = DataHolder.get("input_uri") as Uri?
        viewModel.wallpaper.run {
            // The background colour is always black here.
            bgColor = "#000000"
            imgUrl = imageUri?.toString() ?: ""
        }
        // skipMemoryCache keeps this bitmap out of Glide's memory cache.
        Glide.with(this).load(imageUri).skipMemoryCache(true).into(binding.imageView)
        Analytics.logEvent(viewModel.args, "diy_page", "show")
    }

    override fun initViews() {
        getImageBridge = DiyGetImageBridge(this, lifecycleScope)
        getImageBridge.title = getString(R.string.next)
        getImageBridge.description = source
        // Only a non-null output URI adds an element; the first argument is ignored.
        getImageBridge.onImageSelected = { _, outUri ->
            if (outUri != null) lifecycleScope.launch(Dispatchers.Main) { addElement(outUri) }
        }
        binding.titleText.setOnClickListener(GravityClickListener(this, 1))
        // The bar runs from 0 to 100. The class comment has it showing 100 minus the density.
        binding.seekBar.max = 100
        binding.seekBar.setOnSeekBarChangeListener(GravitySeekBarListener(this))
        binding.toolBar.toolBarListener = toolBarListener
        // The icons are decoded on Default, and the view is then set up back on Main.
        lifecycleScope.launch(Dispatchers.Main) { initMakeView() }
    }

    private suspend fun initMakeView() {
        val (deleteBitmap, handleBitmap) = withContext(Dispatchers.Default) {
            resources.loadBitmapResource(R.drawable.ic_diy_layer_delete) to resources.loadBitmapResource(R.drawable.ic_diy_layer_handle)
        }
        with(binding.makeView) {
            setDiyType(DIY_TYPE)
            setBorderColor(ContextCompat.getColor(this@DiyGravityActivity, R.color.diy_make_border_color))
            setBorderWidth(resources.getDimensionPixelSize(R.dimen.diy_make_border_width).toFloat())
            setHandleBitmap(handleBitmap)
            setDeleteBitmap(deleteBitmap)
            // On top of the window with a transparent format, the surface lets the background
            // ImageView show wherever no layer is drawn.
            setZOrderOnTop(true)
            holder.setFormat(PixelFormat.TRANSPARENT)
            // The view is its own surface callback and lifecycle observer, so its drawing follows
            // the surface and the activity's lifecycle.
            holder.addCallback(this)
            lifecycle.addObserver(this)
            onMakeViewClickListener = GravityClickListener(this@DiyGravityActivity, 0)
            onActiveLayerChangedListener = toolBarListener
            onDeleteLayerResultListener = toolBarListener
        }
    }

    private suspend fun addElement(uri: Uri) {
        // An image that can't be decoded is dropped quietly, with no layer and no element.
        val bitmap: Bitmap = uri.copyUriToBitmap() ?: return
        DiyMakeView.addBitmapLayer(bitmap, uri, binding.makeView)
        // A new list with the element appended is assigned. Each element keeps its image URI and
        // the starting density.
        viewModel.wallpaper.elements = viewModel.wallpaper.elements + GravityElement().apply {
            url = uri.toString()
            density = DEFAULT_DENSITY
        }
        // The density bar appears once an element exists.
        viewModel.speedVisible.value = true
        GravityProgressUpdater(this).run()
    }

    /** With elements added the user is asked first; [onExit] closes the screen. */
    fun exitWithConfirm(onExit: () -> Unit) {
        // With no elements nothing would be lost, so the screen closes at once.
        if (viewModel.wallpaper.elements.isEmpty()) {
            onExit()
            return
        }
        // GeneralDialog takes its texts and callbacks from companion fields, so they are set right
        // before the show.
        GeneralDialog.firstText = getString(R.string.diy_hint_dialog_text)
        GeneralDialog.secondText = getString(R.string.cancel)
        GeneralDialog.thirdText = getString(R.string.ok)
        GeneralDialog.cancelable = false
        GeneralDialog.canceledOnTouchOutside = false
        // Cancel only returns true. OK also clears the DIY resources before exiting.
        GeneralDialog.negativeCallback = { true }
        GeneralDialog.positiveCallback = {
            DiyResources.clearDiyResource()
            onExit()
            true
        }
        AppHelpers.showIfAllowed(GeneralDialog(), supportFragmentManager, TAG)
    }

    fun toDiyPreview() {
        // A clone, not the editor's own object, is put into DataHolder.
        val wallpaper = viewModel.wallpaper.clone()
        DataHolder.put(source, "source")
        DataHolder.put(DIY_TYPE, "diy_type")
        DataHolder.put(wallpaper, "diy_wallpaper")
        // These values travel through DataHolder, so they are all put before the launch.
        DataHolder.put(0, "diy_preview_mode")
        previewLauncher.launchSafely(Intent(this, DiyPreviewActivity::class.java))
        Analytics.logEvent(viewModel.args, "diy_page", "preview_click")
    }

    override fun onBackPressed() {
        Analytics.logEvent(viewModel.args, "diy_page", "back_click")
        exitWithConfirm { finish() }
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(this)
        val adLayout = binding.frameLayout
        // With ads bought off, no ad is loaded, and the container is only sized through
        // doOnAdLoaded. Without a child, styleNativeAd gives it height 0 and hides it.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            doOnAdLoaded { adLayout.styleNativeAd() }
        } else if (adLayout.childCount <= 0) {
            adContainers.add(adLayout)
            if (AdManager3.isLoaded()) {
                AdManager3.show(adLayout, lifecycle)
                doOnAdLoaded { adLayout.styleNativeAd() }
            } else {
                // If no ad is loaded yet, a listener that gets the container is added and a load
                // starts.
                AdManager3.addListener(GravityAdListener(this, adLayout, this))
                AdManager3.load(this)
            }
        }
    }

    companion object {
        const val RESULT_CODE = 13
        const val requestCode = 4
        /**
         * Type 4 is gravity, matching getWallpaperType's numbering.
         */
        private const val DIY_TYPE = 4
        /**
         * The starting density of every new element; by the class comment the bar shows it as 100
         * - 10 = 90.
         */
        private const val DEFAULT_DENSITY = 10f

        /** Opens the editor on the cropped background [imgUri]. */
        fun startActivity(activity: Activity, source: String, imgUri: Uri) {
            // initData reads source and input_uri, so they are put before the activity starts.
            DataHolder.put(source, "source")
            DataHolder.put(DIY_TYPE, "diy_type")
            DataHolder.put(imgUri, "input_uri")
            activity.startActivity(Intent(activity, DiyGravityActivity::class.java))
        }
    }
}
