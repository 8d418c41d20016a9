/*
 * Shows a preview of a DIY wallpaper whose inputs arrive through ParamStore rather than Intent
 * extras. startActivity writes source, type, wallpaper and mode under fixed keys. initData reads
 * them back with defaults, and onSaveInstanceState writes them again so a recreated instance finds
 * current values. initViews logs a show event, hands the wallpaper to the view model and preview
 * view, picks buttons by preview mode, and ties a loading dialog to the view model's state. Button
 * clicks go to PreviewClickListener instances, and onResume fills adLayout from AdManager3 unless
 * ad removal was bought.
 */
package com.valvobex.wallpaper.ui.diy.preview

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import ads.AdManager
import com.android.billingclient.api.c_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.util.ScreenUtil
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.emptyDiyWallpaper
import com.valvobex.wallpaper.misc.ad.AdManager3
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.destroyAds
import com.valvobex.wallpaper.ui.diy.setStatusBarColor
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import analytics.Analytics as CommonUtils
import app.databinding.ActivityDiyPreviewBinding
import holder.DataHolder as ParamStore
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.launchSafely

class DiyPreviewActivity : BaseActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_CODE = 0

        /** Opens the preview of [wallpaper] (mode 0: save or go back; 2: a saved DIY, apply only). */
        fun startActivity(
            activity: Activity,
            source: String,
            diyType: Int,
            wallpaper: DiyWallpaper,
            previewMode: Int,
            launcher: ActivityResultLauncher<Intent>
        ) {
            // These keys must match the ones initData reads; a key that is missing there falls
            // back to its default (for example, diy_type becomes 1).
            ParamStore.put(source, "source")
            ParamStore.put(diyType, "diy_type")
            ParamStore.put(wallpaper, "diy_wallpaper")
            ParamStore.put(previewMode, "diy_preview_mode")
            // Launching through the caller's launcher lets the caller receive the result set by
            // PreviewClickListener, such as RESULT_GO_HOME after a successful save.
            launcher.launchSafely(Intent(activity, DiyPreviewActivity::class.java))
        }
    }

    /**
     * PreviewClickListener reads the wallpaper from this view model and runs the save in its
     * scope.
     */
    val viewModel by viewModels<DiyPreviewViewModel>()

    var source: String = ""

    var diyType: Int = 1

    /**
     * This is assigned in initData, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var diyWallpaper: DiyWallpaper

    /**
     * A value of 2 shows only the Apply button; every other value shows the positive and negative
     * buttons instead.
     */
    var previewMode: Int = 0

    /**
     * One bundle is reused for every diy_preview event, and initViews fills it with a single
     * source key.
     */
    val eventParams = Bundle()

    /**
     * The reference is kept so a false state dismisses the dialog that the last true state showed.
     */
    var loadingDialog: LoadingDialog? = null

    override fun inflateBinding(): ViewBinding {
        return ActivityDiyPreviewBinding.inflate(layoutInflater)
    }

    /**
     * This method relies on diyType, previewMode and diyWallpaper having been set by initData
     * beforehand.
     */
    override fun initViews() {

        // For example, diyType 3 logs source "4d", and the default of 1 logs "photo".
        when (diyType) {
            1 -> {
                eventParams.putString("source", "photo")

            }
            2 -> {
                eventParams.putString("source", "video")
            }
            3 -> {
                eventParams.putString("source", "4d")
            }
            4 -> {
                eventParams.putString("source", "gravity")

            }
            else -> {
                eventParams.putString("source", "unknown")
            }
        }
        CommonUtils.logEvent(eventParams, "diy_preview", "show")
        c_2.J(eventParams, "diy_preview", "show")


        // PreviewClickListener later reads this wallpaper back and substitutes an empty wallpaper
        // if it is null.
        viewModel.wallpaper = diyWallpaper

        // True means a save is running: a fresh dialog is created and shown. False dismisses the
        // current one.
        viewModel.state.observe(this) {
            if (it) {
                loadingDialog = retrofit2.a.loadingDialog(getString(R.string.save))
                loadingDialog?.let { dialog -> AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG) }
            } else {
                loadingDialog?.let { dialog -> AppHelpers.dismissIfAdded(dialog) }
            }
        }

        if (previewMode == 2) {
            (binding as ActivityDiyPreviewBinding).tvApply.show()
            (binding as ActivityDiyPreviewBinding).tvPositive.gone()
            (binding as ActivityDiyPreviewBinding).tvNegative.gone()
        } else {
            (binding as ActivityDiyPreviewBinding).tvApply.gone()
            (binding as ActivityDiyPreviewBinding).tvPositive.show()
            (binding as ActivityDiyPreviewBinding).tvNegative.show()
        }
        (binding as ActivityDiyPreviewBinding).diyPreview.previewType = 1
        (binding as ActivityDiyPreviewBinding).diyPreview.setWallpaper(lifecycle, diyWallpaper)
    }

    override fun initData() {
        setStatusBarColor(this)
        // The entry interstitial is shown only when ad removal was not bought and a network is
        // available.
        if (!SubscribeManager.isRemoveAdsPurchased()
            && NetworkUtils.isNetworkAvailable(applicationContext)
        ) {
            AdManager.showInterstitial(this, "diy_preview_enter_i")
        }
        source = ParamStore.getString("source", "")
        diyType = ParamStore.getInt("diy_type", 1)
        previewMode = ParamStore.getInt("diy_preview_mode", 0)
        // A missing or null entry yields emptyDiyWallpaper(), so diyWallpaper is always set after
        // this line.
        diyWallpaper = ParamStore.get("diy_wallpaper") as DiyWallpaper? ?: emptyDiyWallpaper()
        (binding as ActivityDiyPreviewBinding).flDiyPhone.ratio = ScreenUtil.getScreenRatio(activityContext)
        // Saved-DIY mode also requests the main interstitial.
        if (previewMode == 2) {
            AppHelpers.requestMainInterstitial(this)
        }
        (binding as ActivityDiyPreviewBinding).ivBack.setOnClickListener(PreviewClickListener(this, 0))
        (binding as ActivityDiyPreviewBinding).tvNegative.setOnClickListener(PreviewClickListener(this, 1))
        (binding as ActivityDiyPreviewBinding).tvPositive.setOnClickListener(PreviewClickListener(this, 2))
        (binding as ActivityDiyPreviewBinding).tvApply.setOnClickListener(PreviewClickListener(this, 3))
    }

    override fun onBackPressed() {
        super.onBackPressed()
        CommonUtils.logEvent(eventParams, "diy_preview", "back_click")
    }

    override fun onResume() {
        performResume()
        destroyAds()
        val loader = AdManager3
        val layout = (binding as ActivityDiyPreviewBinding).adLayout
        // Purchasers get no ad. Otherwise the container is added to adViews on every resume, but
        // an ad is only requested when it is empty or TAG matches one of the names below.
        if (!SubscribeManager.isRemoveAdsPurchased()) {
            adViews.add(layout)
            if (layout.childCount <= 0 ||
                TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity"
            ) {
                // These screens always rebuild the list of ad containers
                if (TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                    CommonUtils.clearAdViews(adViews)
                    adViews.add(layout)
                }
                // If an ad is ready it is shown at once; otherwise a listener is registered to
                // show it once load completes.
                if (loader.isLoaded()) {
                    loader.showAd(layout, lifecycle)
                } else {
                    loader.addLoadListener { loader.showAd(layout, lifecycle) }
                    loader.load(this)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This rewrites the four values so a recreated activity's initData reads these rather than
        // defaults or another screen's leftovers.
        ParamStore.put(source, "source")
        ParamStore.put(diyType, "diy_type")
        ParamStore.put(diyWallpaper, "diy_wallpaper")
        ParamStore.put(previewMode, "diy_preview_mode")
    }

}
