/*
 * Shows a preview of the DIY wallpaper stored in DataHolder under "diy_wallpaper" and lets the
 * user upload it once the view model's title and description are filled in. initViews fills
 * diyWallpaper and wires listeners. initObserves then passes the wallpaper to the view model and
 * turns the uploadResult flag into showing or dismissing a loading dialog. The back button, the
 * intro cancel and the intro dismiss all leave through saveAndFinish, which reopens the DIY tab
 * with the same wallpaper.
 */
package com.valvobex.wallpaper.ui.diy.upload

import android.os.Bundle
import androidx.activity.viewModels
import analytics.Analytics
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.ActivityDiyUploadBinding
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.dialog.InstructionsDialog
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.getWallpaperType
import com.valvobex.wallpaper.ui.diy.openDiyTab
import holder.DataHolder
import androidx.transition.getViewModelFactory

class DiyUploadActivity : BaseActivity<ActivityDiyUploadBinding>() {

    val viewModel: DiyUploadViewModel by viewModels { getViewModelFactory() }
    private val viewBinding: ActivityDiyUploadBinding
        get() = binding
    private lateinit var diyWallpaper: DiyWallpaper

    private var loadingDialog: LoadingDialog? = null

    override fun inflateViewBinding(): ActivityDiyUploadBinding {
        return ActivityDiyUploadBinding.inflate(layoutInflater)
    }

    override fun initViews() = viewBinding.run {
        AppHelpers.fitFakeStatusBar(fakeStatusBar, this@DiyUploadActivity)
        // the values read here are not used by this screen
        DataHolder.getString("source", "")
        DataHolder.getInt("diy_type", 1)
        // A missing or null stored value falls back to emptyDiyWallpaper(), but a non-null value
        // of another type makes the cast throw.
        diyWallpaper = DataHolder.get("diy_wallpaper") as DiyWallpaper?
            ?: emptyDiyWallpaper()
        toolbar.setNavigationOnClickListener(DiyUploadClickListener(0, this@DiyUploadActivity))
        uploadBtn.setOnClickListener(DiyUploadClickListener(1, this@DiyUploadActivity))
        titleET.addTextChangedListener(DiyUploadTextWatcher(0, this@DiyUploadActivity))
        designerET.addTextChangedListener(DiyUploadTextWatcher(1, this@DiyUploadActivity))
        // Evaluated once up front, so the button starts disabled while the view model's title or
        // description is still empty.
        updateUploadButtonState()
        diyPreview.setWallpaper(lifecycle, diyWallpaper)
        showUploadHintDialog()
    }

    override fun initObserves() {
        Analytics.logEvent(buildAnalyticsBundle(), "upload", "show")

        // Reads the lateinit diyWallpaper, so initViews must have run first; otherwise this access
        // throws UninitializedPropertyAccessException.
        viewModel.selectedWallpaper = diyWallpaper
        // true creates a fresh loading dialog and stores it in loadingDialog; false dismisses
        // whichever dialog was stored last and does nothing if none was.
        viewModel.uploadResult.observe(this) { isUploading ->
            if (isUploading) {
                loadingDialog = retrofit2.a.loadingDialog(getString(R.string.uploading)).also {
                    AppHelpers.showIfAllowed(it, supportFragmentManager, TAG)
                }
            } else {
                loadingDialog?.let { AppHelpers.dismissIfAdded(it) }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        Analytics.logEvent("upload", "close")
        saveAndFinish()
    }

    override fun onResume() {
        performResume()
        destroyAds()
    }

    fun updateUploadButtonState() {
        // Both fields must be non-empty: a title "Sky" with an empty description leaves the button
        // disabled.
        viewBinding.uploadBtn.isEnabled =
            viewModel.title.isNotEmpty() && viewModel.description.isNotEmpty()
    }

    private fun showUploadHintDialog() {
        // Texts and guards are set on InstructionsDialog's companion before a new instance is
        // shown. The cancel and dismiss guards leave the screen, while the upload guard only logs,
        // so the user stays to fill in the form.
        InstructionsDialog.run {
            titleText = getString(R.string.upload_instruction_title)
            contentText = ""
            negativeText = getString(R.string.upload_instruction_negative)
            positiveText = getString(R.string.upload_instruction_positive)
            firstDismissGuard = {
                Analytics.logEvent(buildAnalyticsBundle(), "upload_intro", "cancel_click")
                saveAndFinish()
                true
            }
            secondDismissGuard = {
                Analytics.logEvent(buildAnalyticsBundle(), "upload_intro", "upload_click")
                true
            }
            onDismissGuard = {
                saveAndFinish()
                true
            }
            AppHelpers.showIfAllowed(InstructionsDialog(), supportFragmentManager, TAG)
        }
        Analytics.logEvent(buildAnalyticsBundle(), "upload_intro", "show")
    }

    fun saveAndFinish() {
        openDiyTab(activityContext, diyWallpaper)
        finish()
    }

    fun buildAnalyticsBundle(): Bundle = Bundle().apply {
        putString("source", "diy")
        putString(
            "type", when (getWallpaperType(diyWallpaper)) {
                1 -> "photo"
                2 -> "video"
                3 -> "4d"
                4 -> "gravity"
                else -> "unknown"
            }
        )
    }
}
