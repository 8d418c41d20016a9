/*
 * Runs the parallax DIY editor, where a background image and any picked image layers sit in a make
 * view and two seek bars set the active layer's horizontal and vertical parallax power.
 * startActivity writes the inputs into the shared Extras holder and initData reads them back, and
 * toDiyPreview writes its own keys to the same holder before opening the preview. Layer setup and
 * the background load run as coroutines on the main dispatcher. The view model keeps each layer's
 * power: selecting, adding or deleting a layer pulls that power into the bars through
 * updatePowerUi, and dragging a bar writes to it.
 */
package com.valvobex.wallpaper.ui.diy.parallax

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.DiyMakeBinding2 as ActivityDiyParallaxBinding
import app.diy.MakeViewTask
import app.layer.ImageLayer
import app.layer.Layer3 as LayerEntity
import com.bumptech.glide.Glide
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.data.model.diy.ParallaxPower
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.diy.copyUriToBitmap
import com.valvobex.wallpaper.ui.diy.make.DiyMakeView
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoActivity
import com.valvobex.wallpaper.ui.diy.preview.DiyPreviewActivity
import com.valvobex.wallpaper.ui.diy.resource.DiyResources
import com.valvobex.wallpaper.ui.diy.setStatusBarColor
import com.valvobex.wallpaper.ui.diy.styleNativeAd
import com.valvobex.wallpaper.ui.diy.utils.DiyGetImageBridge
import com.valvobex.wallpaper.ui.diy.views.ToolBarListener
import com.valvobex.wallpaper.ui.dialog.GeneralDialog
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import ads.AdManager as InterstitialAds
import analytics.Analytics
import holder.DataHolder as Extras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.transition.getViewModelFactory
import androidx.transition.launchSafely
import androidx.transition.loadBitmapResource

class DiyParallaxActivity : BaseActivity<ActivityDiyParallaxBinding>() {

    /**
     * Built by the factory from getViewModelFactory; holds the wallpaper, the per-layer powers and
     * the enabled and canAddLayerState live data observed in initDataObservers.
     */
    private val viewModel: ParallaxViewModel by viewModels { getViewModelFactory() }

    /**
     * Set from Extras in initData, used as the picker description and forwarded to the preview.
     */
    private var source: String = ""
    /**
     * Uri of the background image read in initData; when it is null, initBackgroundView adds no
     * background layer.
     */
    private var imageUri: Uri? = null

    /**
     * Launched by toDiyPreview to open the preview screen; any other result code leaves this
     * editor open.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // As in the photo editor, a saved design closes the editor.
            if (it.resultCode == DiyPhotoActivity.RESULT_GO_HOME || it.resultCode == DiyPhotoActivity.DIY_ACTION_APPLY_DONE) {
                setResult(it.resultCode)
                finish()
            }
        }

    /**
     * Assigned in initDataObservers, and the title view's click listener relies on it being set.
     */
    private lateinit var getImageBridge: DiyGetImageBridge

    private val diyToolBarListener: ToolBarListener = this.ToolBarListenerImpl()

    /**
     * Kept so the coroutine that shows the dialog can dismiss the same instance; each
     * showLoadingDialog call replaces it and onDestroy drops it.
     */
    private var loadingDialog: LoadingDialog? = null

    private fun showLoadingDialog() {
        loadingDialog = retrofit2.a.loadingDialog(getString(R.string.loading)).also {
            AppHelpers.showIfAllowed(it, supportFragmentManager, TAG)
        }
    }

    private fun loadInputImage() {
        // skipMemoryCache(true) tells Glide not to use its memory cache for this request.
        Glide.with(this).load(imageUri).skipMemoryCache(true).into(binding.iconView)
    }

    private fun exitWithoutConfirm() {
        // Goes straight to the base back handling, skipping this class's override with its
        // analytics and confirmation dialog.
        super.onBackPressed()
    }

    override fun createBinding(): ActivityDiyParallaxBinding = ActivityDiyParallaxBinding.inflate(layoutInflater)

    /**
     * A failure while wiring views and observers is reported rather than crashing the activity.
     */
    override fun initViews() {
        runCatching {
            initDataObservers()
        }.onFailure {
            CrashReporter.report(it)
        }
    }

    private fun initDataObservers() {
        getImageBridge = DiyGetImageBridge(this, lifecycleScope)
        getImageBridge.also {
            it.title = getString(R.string.next)
            it.description = source
            // A null result uri is ignored; otherwise the picked image becomes a new layer, added
            // on the main dispatcher.
            it.onImageSelected = { _, outUri ->
                if (outUri != null) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        addImageForLayer(outUri)
                    }
                }
            }
        }
        with(binding) {
            titleView.setOnClickListener {
                getImageBridge.launchImagePicker()
            }
            // Both bars run from 0 to 100, with 50 meaning zero power; SeekBarChangeListener does
            // the mapping.
            firstSeekBar.max = SEEK_BAR_MAX
            firstSeekBar.setOnSeekBarChangeListener(this@DiyParallaxActivity.SeekBarChangeListener(X_AXIS))

            secondSeekBar.max = SEEK_BAR_MAX
            secondSeekBar.setOnSeekBarChangeListener(this@DiyParallaxActivity.SeekBarChangeListener(Y_AXIS))
        }
        // enabled true hides the move-layer tools and false shows them; ToolBarListenerImpl posts
        // these values.
        viewModel.enabled.observe(this) {
            binding.toolBarView.showMoveLayer = !it
        }
        viewModel.canAddLayerState.observe(this) {
            updateAddLayerButton(it)
        }
        viewModel.wallpaper.run {
            bgColor = "#000000"
            // Empty string when imageUri is still null at this point.
            imgUrl = imageUri?.toString() ?: ""
        }
    }

    /**
     * The title view is the add-layer button: it stops taking clicks when disabled, and its text
     * and every compound drawable get the same colour, with SRC_IN keeping each drawable's shape
     * while replacing its colours.
     */
    private fun updateAddLayerButton(canAddLayer: Boolean) {
        binding.titleView.isClickable = canAddLayer
        val color = if (canAddLayer) {
            ContextCompat.getColor(this, R.color.diy_parallax_add_layer_color)
        } else {
            ContextCompat.getColor(this, R.color.diy_parallax_dis_enable_color)
        }
        binding.titleView.setTextColor(color)
        binding.titleView.compoundDrawables.forEach {
            it?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    override fun initData() {
        AppHelpers.fitFakeStatusBar(binding.toolBarView.fakeStatusBarView, this)

        // Keys match those written by startActivity.
        source = Extras.getString("source", "")
        // The stored DIY type is read here but not used by this screen.
        Extras.getInt("diy_type", 1)
        imageUri = Extras.get("input_uri") as Uri?
        binding.toolBarView.toolBarListener = diyToolBarListener
        // The interstitial is shown only to users without the remove-ads purchase and only when a
        // network is available.
        if (!SubscribeManager.isRemoveAdsPurchased() && NetworkUtils.isNetworkAvailable(applicationContext)) {
            InterstitialAds.show(this, "diy_edit_enter_i")
        }
        // Two separate coroutines: initMakeView suspends while it reads resources, so the
        // background load can start before the make view is configured.
        lifecycleScope.launch(Dispatchers.Main) {
            initMakeView()
        }
        lifecycleScope.launch(Dispatchers.Main) {
            initBackgroundView()
        }
        Analytics.logEvent(viewModel.extras, "diy_page", "show")
    }

    override fun onBackPressed() {
        Analytics.logEvent(viewModel.extras, "diy_page", "back_click")
        // When the dialog is confirmed, system back leaves through exitWithoutConfirm, whereas the
        // tool bar back in ToolBarListenerImpl calls finish.
        onBack(::exitWithoutConfirm) { confirmBackFromDialog() }
    }

    /**
     * With no layers, cancelCallback runs at once; otherwise a dialog that cannot be dismissed by
     * back or outside touch offers OK, which runs okCallback, and Cancel, which only logs.
     */
    private fun onBack(cancelCallback: () -> Unit, okCallback: () -> Boolean) {
        val layerCount = binding.makeView.getLayerCount()
        if (layerCount <= 0) {
            cancelCallback()
            return
        }

        // GeneralDialog reads its texts and callbacks from shared static fields, so all of them
        // must be set before the instance is created and shown.
        GeneralDialog.firstText = getString(R.string.diy_hint_dialog_text)
        GeneralDialog.secondText = getString(R.string.cancel)
        GeneralDialog.thirdText = getString(R.string.ok)
        GeneralDialog.cancelable = false
        GeneralDialog.canceledOnTouchOutside = false
        GeneralDialog.negativeCallback = ::confirmRedeem
        GeneralDialog.positiveCallback = okCallback
        val generalDialogFragment = GeneralDialog()
        AppHelpers.showIfAllowed(generalDialogFragment, supportFragmentManager, TAG)
    }

    override fun onDestroy() {
        loadingDialog = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarColor(this)
        val frameLayout = binding.frameLayout
        // With remove-ads bought, only the native ad styling is hooked. Otherwise the frame is
        // added to adContainers, and when it has no child yet or TAG matches either screen name,
        // an already loaded AdManager3 ad is shown in it; if none is loaded, a load starts and the
        // method returns early when isReady is true.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            doOnAdLoaded { binding.frameLayout.styleNativeAd() }
        } else {
            adContainers.add(frameLayout)

            if (frameLayout.childCount <= 0 || TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                if (TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                    Analytics.clear(adContainers)
                    adContainers.add(frameLayout)
                }
                val isAdLoaded = AdManager3.run {
                    if (this.isLoaded()) {
                        show(frameLayout, lifecycle)
                        doOnAdLoaded { binding.frameLayout.styleNativeAd() }
                        return@run true
                    }
                    return@run false
                }
                if (!isAdLoaded) {
                    AdManager3.load(BottomAdListener(this, frameLayout, this))
                    if (AdManager3.isReady(this)) return
                    doOnAdLoaded { binding.frameLayout.styleNativeAd() }
                }
            } else {
                doOnAdLoaded { binding.frameLayout.styleNativeAd() }
            }
        }
    }

    /**
     * Tool bar back confirmation: clears the DIY resources, logs the OK click and finishes.
     */
    private fun exitActivityAfterRedeem(): Boolean {
        DiyResources.clearDiyResource()
        Analytics.logEvent(viewModel.extras, "diy_redeem", "ok_click")
        finish()
        return true
    }

    private fun confirmRedeem(): Boolean {
        Analytics.logEvent(viewModel.extras, "diy_redeem", "cancel_click")
        return true
    }

    private fun confirmBackFromDialog(): Boolean {
        DiyResources.clearDiyResource()
        Analytics.logEvent(viewModel.extras, "diy_redeem", "ok_click")
        exitWithoutConfirm()
        return true
    }

    /**
     * Maps power from -1 to 1 onto the bars as progress = 50 + power × 50 and onto the labels as
     * power × 100. For example, powerX 0.5 gives progress 75 and label "50"; powerX -0.33 gives 50
     * + (-16) = 34 and label "-33", because toInt truncates toward zero.
     */
    private fun updatePowerUi(parallaxPower: ParallaxPower) {
        binding.firstSeekBar.progress = MAX_PROGRESS + (parallaxPower.powerX * MAX_PROGRESS).toInt()
        binding.secondSeekBar.progress = MAX_PROGRESS + (parallaxPower.powerY * MAX_PROGRESS).toInt()

        binding.firstLabel.text = (parallaxPower.powerX * SEEK_BAR_MAX).toInt().toString()
        binding.secondLabel.text = (parallaxPower.powerY * SEEK_BAR_MAX).toInt().toString()
    }

    private suspend fun initMakeView() {
        var borderColor = 0
        var borderWidth = 0f
        var deleteBitmap: Bitmap? = null
        var handleBitmap: Bitmap? = null
        // The colour, the dimension and both bitmaps are read on the default dispatcher, then
        // applied to the view back on the main thread.
        withContext(Dispatchers.Default) {
            borderColor = ContextCompat.getColor(this@DiyParallaxActivity, R.color.diy_make_border_color)
            borderWidth = resources.getDimensionPixelSize(R.dimen.diy_make_border_width).toFloat()
            deleteBitmap = resources.loadBitmapResource(R.drawable.ic_diy_layer_delete)
            handleBitmap = resources.loadBitmapResource(R.drawable.ic_diy_layer_handle)
        }
        with(binding.makeView) {
            setDiyType(DIY_TYPE)
            setBorderColor(borderColor)
            setBorderWidth(borderWidth)
            setHandleBitmap(handleBitmap)
            setDeleteBitmap(deleteBitmap)
            // The surface is drawn above the window with a transparent pixel format; the make view
            // itself receives the surface callbacks and the activity's lifecycle events.
            setZOrderOnTop(true)
            holder.run {
                setFormat(PixelFormat.TRANSPARENT)
                addCallback(this@with)
            }
            lifecycle.addObserver(this)
            onActiveLayerChangedListener = ActiveLayerListenerImpl()
            onDeleteLayerResultListener = DeleteLayerListenerImpl()
            onMakeViewClickListener = View.OnClickListener { onMakeViewClick() }
        }
    }

    private fun onMakeViewClick() {
        // A click on the make view refreshes the bars with whatever power getPowerForLayer returns
        // for null.
        updatePowerUi(viewModel.getPowerForLayer(null))
    }

    private suspend fun initBackgroundView() {
        // The local copy lets the null checks below smart cast.
        val imageUri = imageUri
        // With no uri, loadInputImage runs with the null value and the method returns without
        // showing the loading dialog.
        imageUri ?: loadInputImage()
        imageUri ?: return

        showLoadingDialog()
        val bitmap: Bitmap? = viewModel.getDiyBackgroundResultBitmap(imageUri)
        // When the view model gives back no bitmap, the icon shows the uri through Glide and no
        // background layer is added.
        if (bitmap == null) {
            loadInputImage()
        } else {
            val power = ParallaxPower()
            // 0 / 50f is 0f, so a new layer starts at zero power; updatePowerUi then centres both
            // bars at 50 and shows "0".
            power.powerX = 0 / MAX_PROGRESS_FLOAT
            power.powerY = 0 / MAX_PROGRESS_FLOAT
            viewModel.addBackgroundMakeLayer(bitmap, power)
            binding.iconView.setImageBitmap(bitmap)
            updatePowerUi(power)
        }
        loadingDialog?.let { AppHelpers.dismissIfAdded(it) }
    }

    private suspend fun addImageForLayer(outUri: Uri) {
        // A uri that cannot be turned into a bitmap adds no layer.
        val bitmap = outUri.copyUriToBitmap() ?: return
        // The bitmap goes into the make view, while the view model records the uri with its power;
        // DeleteLayerListenerImpl later removes that entry by the same uri.
        DiyMakeView.addBitmapLayer(bitmap, outUri, binding.makeView)
        val power = ParallaxPower()
        power.powerX = 0 / MAX_PROGRESS_FLOAT
        power.powerY = 0 / MAX_PROGRESS_FLOAT
        viewModel.addLayer(outUri, power)
        updatePowerUi(power)
    }

    private suspend fun toDiyPreview() {
        showLoadingDialog()
        val layers = binding.makeView.getLayerList()
        // With an empty make view, the wallpaper comes from the view model's filterLayers;
        // otherwise it is built from the view's layer list.
        val parallaxWallpaper = if (layers.isEmpty()) {
            viewModel.filterLayers()
        } else {
            viewModel.handleMakeLayerWallpaper(layers)
        }
        loadingDialog?.let { AppHelpers.dismissIfAdded(it) }
        val intent = Intent(this, DiyPreviewActivity::class.java)
        // Extras.put takes the value first and the key second.
        Extras.put(source, "source")
        Extras.put(DIY_TYPE, "diy_type")
        Extras.put(parallaxWallpaper, "diy_wallpaper")
        Extras.put(0, "diy_preview_mode")
        // Launching through pickImageLauncher lets the preview's result codes close this editor.
        pickImageLauncher.launchSafely(intent)
        Analytics.logEvent(bundleOf("cnt" to parallaxWallpaper.layers.size), "diy_page", "elements_click")
        Analytics.logEvent(viewModel.extras, "diy_page", "preview_click")
    }

    private inner class SeekBarChangeListener(private val axisType: Int) :
        SeekBar.OnSeekBarChangeListener {
        /**
         * fromUser is not checked, so progress set by updatePowerUi also comes through here and
         * writes the same power back.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (binding.makeView.getLayerCount() <= 0) {
                return
            }
            val power = viewModel.getPowerForLayer(binding.makeView.getActiveLayer())
            // For example, progress 75 gives delta 0.5 and label "50", and progress 0 gives -1 and
            // label "-100". The value is written into the power object returned for the active
            // layer.
            val delta = (progress - MAX_PROGRESS).toFloat() / MAX_PROGRESS

            if (axisType == Y_AXIS) {
                power.powerY = delta
                binding.secondLabel.text = (delta * SEEK_BAR_MAX).toInt().toString()
            } else {
                power.powerX = delta
                binding.firstLabel.text = (delta * SEEK_BAR_MAX).toInt().toString()
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    private inner class ToolBarListenerImpl : ToolBarListener {
        fun showMoveLayer() {
            // Posting false makes the enabled observer set showMoveLayer to true; postValue
            // delivers it later on the main thread.
            viewModel.enabled.postValue(false)
        }

        fun showEditLayer() {
            viewModel.enabled.postValue(true)
        }

        // The move buttons move the active layer one place up or down in the stack.
        override fun onUndo() {
            binding.makeView.postToHandler(MakeViewTask(binding.makeView, 3))
        }

        override fun onRedo() {
            binding.makeView.postToHandler(MakeViewTask(binding.makeView, 2))
        }

        override fun onToolBarBack() {
            // Here an empty make view finishes at once, and OK in the dialog runs
            // exitActivityAfterRedeem.
            onBack({ finish() }) { exitActivityAfterRedeem() }
        }

        override fun onPreview() {
            lifecycleScope.launch(Dispatchers.Main) {
                toDiyPreview()
            }
        }
    }

    private inner class ActiveLayerListenerImpl : DiyMakeView.OnActiveLayerChangedListener {
        override fun onChanged(layer: LayerEntity?) {
            // When the selected layer changes, the bars and labels show that layer's stored power.
            updatePowerUi(viewModel.getPowerForLayer(layer))
        }
    }

    private inner class DeleteLayerListenerImpl : DiyMakeView.OnDeleteResultListener {
        override fun onDeleteResult(
            prevLayer: LayerEntity?,
        ) {
            // The bars switch to prevLayer's power, and the view model drops the entry keyed by
            // its uri; a layer that is not an ImageLayer passes null.
            updatePowerUi(viewModel.getPowerForLayer(prevLayer))
            viewModel.deleteLayer((prevLayer as? ImageLayer)?.uri)
        }
    }

    companion object {
        /**
         * Midpoint of the 0 to 100 bars, where power is zero; MAX_PROGRESS_FLOAT is the same value
         * as a float.
         */
        private const val MAX_PROGRESS = 50
        private const val MAX_PROGRESS_FLOAT = 50f
        private const val SEEK_BAR_MAX = 100
        private const val X_AXIS = 0
        private const val Y_AXIS = 1
        /**
         * Passed to the make view and written to Extras both on start and before the preview.
         */
        private const val DIY_TYPE = 3
        const val RESULT_CODE = 14

        /** Opens the editor on the cropped background [imgUri]. */
        fun startActivity(activity: Activity, source: String, imgUri: Uri) {
            // These keys are read back in initData, so they must be stored before the activity
            // starts.
            Extras.put(source, "source")
            Extras.put(DIY_TYPE, "diy_type")
            Extras.put(imgUri, "input_uri")
            activity.startActivity(Intent(activity, DiyParallaxActivity::class.java))
        }
    }
}
