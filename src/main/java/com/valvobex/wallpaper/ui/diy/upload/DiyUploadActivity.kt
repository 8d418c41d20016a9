package com.valvobex.wallpaper.ui.diy.upload

import android.os.Bundle
import androidx.activity.viewModels
import androidx.transition.g0_2
import androidx.viewbinding.ViewBinding
import analytics.logEvent
import analytics.logSimpleEvent
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.ActivityDiyUploadBinding
import com.bumptech.glide.g_2
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.getWallpaperType
import com.valvobex.wallpaper.ui.diy.openDiyTab
import storage.readInt
import storage.readParcelable
import storage.readString

class DiyUploadActivity : BaseActivity<ViewBinding>() {

    val viewModel: DiyUploadViewModel by viewModels { g0_2.A(this) }
    private val viewBinding: ActivityDiyUploadBinding
        get() = binding as ActivityDiyUploadBinding
    private lateinit var diyWallpaper: DiyWallpaper

    private var loadingDialog: LoadingDialog? = null

    override fun inflateViewBinding(): ViewBinding {
        return ActivityDiyUploadBinding.inflate(layoutInflater)
    }

    override fun initViews() = viewBinding.run {
        g_2.u0(fakeStatusBar, this@DiyUploadActivity)
        // the values read here are not used by this screen
        readString("source", "")
        // Falls back to an empty wallpaper when the intent carries no "diy_wallpaper", so later
        // reads of diyWallpaper never hit an uninitialized lateinit.
        readInt("diy_type", 1)
        diyWallpaper = readParcelable<DiyWallpaper>("diy_wallpaper")
            ?: emptyDiyWallpaper()
        toolbar.setNavigationOnClickListener(DiyUploadClickListener(this@DiyUploadActivity, 0))
        uploadBtn.setOnClickListener(DiyUploadClickListener(this@DiyUploadActivity, 1))
        titleET.addTextChangedListener(DiyUploadTextWatcher(this@DiyUploadActivity, 0))
        designerET.addTextChangedListener(DiyUploadTextWatcher(this@DiyUploadActivity, 1))
        // Runs once here so the button starts disabled until both fields hold text; the text
        // watchers are expected to call it again on each edit.
        updateUploadButtonState()
        diyPreview.setWallpaper(lifecycle, diyWallpaper)
        showUploadHintDialog()
    }

    override fun initObserves() {
        buildAnalyticsBundle().logEvent("upload", "show")

        // Must run after initViews has assigned diyWallpaper, otherwise the lateinit property
        // would throw on access.
        viewModel.selectedWallpaper = diyWallpaper
        // True shows a new loading dialog; false dismisses the last one shown, if any.
        viewModel.uploadResult.observe(this) { isUploading ->
            if (isUploading) {
                loadingDialog = LoadingDialog.newInstance(getString(R.string.uploading)).also {
                    g_2.q0(it, supportFragmentManager, TAG)
                }
            } else {
                loadingDialog?.let { g_2.j(it) }
            }
        }
    }

    override fun onBackPressed() {
        // The super call runs before saveAndFinish, so logging and reopening the DIY tab happen
        // after the default back handling.
        super.onBackPressed()
        logSimpleEvent("upload", "close")
        saveAndFinish()
    }

    override fun onResume() {
        // Deliberately calls onBaseResume rather than super.onResume, then clears any ads on this
        // screen.
        onBaseResume()
        destroyAds()
    }

    fun updateUploadButtonState() {
        viewBinding.uploadBtn.isEnabled =
            viewModel.title.isNotEmpty() && viewModel.description.isNotEmpty()
    }

    private fun showUploadHintDialog() {
        InstructionsDialog.run {
            titleText = getString(R.string.upload_instruction_title)
            contentText = ""
            negativeText = getString(R.string.upload_instruction_negative)
            positiveText = getString(R.string.upload_instruction_positive)
            // Cancel on the hint dialog leaves the screen entirely; the upload choice only logs
            // and keeps the user here.
            firstDismissGuard = {
                buildAnalyticsBundle().logEvent("upload_intro", "cancel_click")
                saveAndFinish()
                true
            }
            secondDismissGuard = {
                buildAnalyticsBundle().logEvent("upload_intro", "upload_click")
                true
            }
            onDismissGuard = {
                saveAndFinish()
            }
            // Settings are assigned on the companion before the dialog instance is created and
            // shown.
            g_2.q0(InstructionsDialog(), supportFragmentManager, TAG)
        }
        buildAnalyticsBundle().logEvent("upload_intro", "show")
    }

    fun saveAndFinish() {
        getActivityContext().openDiyTab(diyWallpaper)
        finish()
    }

    fun buildAnalyticsBundle(): Bundle = Bundle().apply {
        putString("source", "diy")
        putString(
            "type", when (diyWallpaper.getWallpaperType()) {
                1 -> "photo"
                2 -> "video"
                3 -> "4d"
                4 -> "gravity"
                else -> "unknown"
            }
        )
    }
}
