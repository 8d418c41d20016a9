/*
 * Loads the image from the input URI into the uCrop crop view and lets the user move between four
 * panels through showFragment. The shape overlay and the path overlay both report their outline to
 * onPathReset, which keeps it as cropPath. The path overlay also hands touches to onPathChanged,
 * which passes them to the image. Buttons and the toolbar go to CropToolbarListener and
 * CropActionHandler with action codes. Work that needs a resumed screen is queued with
 * runOnResume.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.content.Intent
import android.graphics.Matrix
import android.graphics.Path
import android.net.Uri
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiyCropBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.PathOverlayView
import com.yalantis.ucrop.view.ShapeOverlayView
import holder.DataHolder
import listener.CropPathChangeListener

/**
 * Crops the image handed in through [DataHolder] ("input_uri") into "output_uri": to the crop
 * rectangle, to a shape, or along a path drawn by hand, after rotating it as wished. The result
 * carries "input_uri" and "output_uri" (see [CropInteractionHandler]).
 */
class CropActivity : BaseActivity<DiyCropBinding>(), CropPathChangeListener {
    /**
     * Both URIs are set in initData and read in initViews. They must be set first, or reading a
     * lateinit field throws.
     */
    lateinit var inputUri: Uri
    lateinit var outputUri: Uri
    lateinit var pathOverlayView: PathOverlayView
    lateinit var shapeOverlayView: ShapeOverlayView
    private val viewModel: CropViewModel by viewModels()
    private val resumeActions = ArrayList<() -> Unit>()

    /** The shape or the drawn path to crop along; null crops to the rectangle. */
    var cropPath: Path? = null
        /**
         * Only onPathReset and showFragment change it.
         */
        private set

    val gestureCropImageView: GestureCropImageView
        get() = binding.cropView.cropImageView

    override fun createBinding(): DiyCropBinding = DiyCropBinding.inflate(layoutInflater)

    override fun initData() {
        // Both keys must hold a Uri, because the plain cast throws on null or on any other type.
        inputUri = DataHolder.get("input_uri") as Uri
        outputUri = DataHolder.get("output_uri") as Uri
    }

    override fun initViews() {
        pathOverlayView = findViewById(R.id.path_overlay)
        shapeOverlayView = findViewById(R.id.shape_overlay)
        pathOverlayView.cropPathChangeListener = this
        shapeOverlayView.cropPathChangeListener = this
        val handler = CropInteractionHandler(this)
        binding.toolBar.toolBarListener = CropActionHandler(this, 0)
        // Falls back to the Next label when no action text was handed in.
        binding.toolBar.actionText = DataHolder.getString("diy_toolbar_action_text", getString(R.string.next))
        gestureCropImageView.setTransformImageListener(handler)
        // A failed load goes to the same onCropError the transform listener uses, so the exception
        // stops here.
        try {
            gestureCropImageView.setImageUri(inputUri, outputUri)
        } catch (e: Exception) {
            handler.onCropError(e)
        }
        // The free-hand path may only close inside the image, wherever the image is moved to.
        gestureCropImageView.viewTreeObserver.addOnDrawListener {
            // Runs on every draw; until a bitmap is loaded it returns without setting the bounds.
            val bitmap = gestureCropImageView.viewBitmap ?: return@addOnDrawListener
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            // The four corners, clockwise from the top left, are mapped through the image matrix
            // to where they sit on screen after zoom, pan and rotation. Example: a 100×50 bitmap
            // scaled by 2 and moved 10 px right gives (10,0), (210,0), (210,100), (10,100).
            val corners = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
            Matrix(gestureCropImageView.imageMatrix).mapPoints(corners)
            pathOverlayView.imageBounds = corners
        }
        // The wheel reports pixels, so every 10 px of drag turns the image by 1 degree.
        binding.wheelView.onScroll = { delta ->
            gestureCropImageView.postRotate(delta / 10f)
        }
        binding.resetButton.setOnClickListener(CropToolbarListener(this, CropToolbarListener.ACTION_RESET_ROTATION))
        binding.rotateButton.setOnClickListener(CropToolbarListener(this, CropToolbarListener.ACTION_ROTATE_CLOCKWISE_90))
        binding.lockButton.setOnClickListener(CropToolbarListener(this, CropToolbarListener.ACTION_DRAW_PATH))
        binding.flipButton.setOnClickListener(CropToolbarListener(this, CropToolbarListener.ACTION_EXIT_DRAW_PATH))
        binding.aspectButton.setOnClickListener(CropToolbarListener(this, 4))
        binding.doneButton.setOnClickListener(CropToolbarListener(this, 5))
        binding.titleText.setOnClickListener(CropToolbarListener(this, 6))
        binding.subtitleText.setOnClickListener(CropToolbarListener(this, 7))
        binding.filterList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The shapes come from these raw resources. Each time the list is posted, a new adapter
        // replaces the old one.
        viewModel.shapeResIds = listOf(R.raw.crop_shape_circle, R.raw.crop_shape_heart, R.raw.crop_shape_star)
        viewModel.shapes.observe(this) { binding.filterList.adapter = CropShapeAdapter(this, it) }
        viewModel.fetchSvgShape()
        // Starts on the rectangle panel, which also leaves cropPath null.
        showFragment(1)
    }

    /**
     * Shows one panel: 1 the crop rectangle, 2 the shapes, 3 the free-hand path, 4 the rotation
     * wheel. Leaving the shape or path panel drops its crop path.
     */
    fun showFragment(index: Int) {
        // Example: going from the shapes (2) to the wheel (4) drops the chosen shape, so the crop
        // becomes rectangular again. Going between 2 and 3 keeps it.
        if (index != 2 && index != 3) cropPath = null
        binding.filterList.isVisible = index == 2
        shapeOverlayView.isVisible = index == 2
        pathOverlayView.isVisible = index == 3
        binding.wheelView.isVisible = index == 4
        binding.percentText.isVisible = index == 4
        // toggleDrawPathMode flips the mode, so it is called only while the mode is off; opening
        // panel 3 twice leaves it on.
        if (index == 3 && !pathOverlayView.drawPathMode) pathOverlayView.toggleDrawPathMode()
    }

    /** Runs [action] now while resumed, else at the next resume. */
    fun runOnResume(action: () -> Unit) {
        // Queued actions later run in the order they were added.
        if (isResumedState) action() else resumeActions.add(action)
    }

    override fun onResume() {
        super.onResume()
        // The list is copied and cleared before anything runs. An action that queues another one
        // then waits for the next resume instead of changing the list while it is being iterated.
        resumeActions.toList().also { resumeActions.clear() }.forEach { it() }
    }

    override fun onBackPressed() {
        // Back takes the same route as the toolbar's back button, through a handler with code 0.
        CropActionHandler(this, 0).onToolBarBack()
    }

    override fun onPathReset(path: Path) {
        // An empty path means no outline. Otherwise a copy is kept, so later changes the overlay
        // makes to its own path don't reach cropPath.
        cropPath = if (path.isEmpty) null else Path(path)
    }

    override fun onPathChanged(event: MotionEvent) {
        // Events passed on by the overlays go to the crop image's own touch handling, so the image
        // can still be moved and zoomed.
        gestureCropImageView.onTouchEvent(event)
    }

    companion object {
        /** The crop is asked for by the photo editor. */
        const val TYPE_FROM_DIY_PHOTO = 1

        /**
         * Null when the intent carries no output_uri.
         */
        fun getOutputUri(intent: Intent): Uri? = intent.getParcelableExtra("output_uri")
    }
}
