/*
 * Runs a wallpaper detail screen that loads the chosen wallpaper, plays entry and exit
 * interstitials, and shows unlock, like, download and set-as actions. initData reads the wallpaper
 * and source from DataHolder and the launching intent, runs the entry-ad logic and adds a child
 * fragment picked by wallpaper type. initViews reads those fields, so it depends on initData
 * having run first; it feeds the wallpaper into three view models and wires clicks, observers, ad
 * listeners and fragment result listeners. Unlock, coin, puzzle and gift flows report back through
 * WallpaperDetailViewModel, whose wallpaperUpdated changes re-run updateFunctionVisibility and
 * updateButtons to pick the visible action button.
 */
package com.valvobex.wallpaper.ui.detail

import analytics.Analytics
import ads.AdManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.z0
import androidx.lifecycle.Observer
import holder.DataHolder
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.ad.AdHelper
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd as DetailExitAd
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager2
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.PushEnterInterstitialAd
import com.valvobex.wallpaper.misc.ad.PushExitInterstitialAd
import com.valvobex.wallpaper.misc.ad.PuzzleExitInterstitialAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd
import com.valvobex.wallpaper.misc.ad.WallpaperLikeRewardAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.coins.CoinsAdListener2
import com.valvobex.wallpaper.ui.detail.child.ParallaxDetailTestFragment
import com.valvobex.wallpaper.ui.detail.child.VideoDetailTestFragment
import com.valvobex.wallpaper.ui.my.like.LikeIcons
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedReport
import com.valvobex.wallpaper.ui.my.like.WallpaperLikedViewModel
import com.valvobex.wallpaper.ui.puzzle.PuzzleActivity
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.setas.SetWpSuccessActivity
import com.valvobex.wallpaper.ui.setas.WallpaperDownloadAbFragment
import com.valvobex.wallpaper.ui.setas.WallpaperDownloadFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.misc.config.RemoteConfig
import app.databinding.WallpaperDetailBinding2
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.getViewModelFactory
import androidx.transition.isRemoteConfigEnabled
import androidx.transition.launchSafely
import androidx.transition.setClickListener
import androidx.transition.showToast
import com.valvobex.wallpaper.misc.report.extra

/**
 * BaseActivity is parameterised with WallpaperDetailBinding2, and createBinding supplies that
 * binding.
 */
class WallpaperDetailTestActivity : BaseActivity<WallpaperDetailBinding2>() {

    companion object {
        const val ZERO_VALUE = 0
        /**
         * Returns the same binding instance the activity uses, so helpers outside the class can
         * reach its views.
         */
        fun getBinding(activity: WallpaperDetailTestActivity): WallpaperDetailBinding2 {
            return activity.binding
        }
    }

    /**
     * Filled from DataHolder in initData. When nothing is stored under wallpaper_details it stays
     * null, and initViews then leaves the view models' wallpaper values unset.
     */
    var wallpaper: Wallpaper? = null
    /**
     * When true, the next onResume clears the flag and calls unlockWallpaper with true. Nothing in
     * this class sets it.
     */
    var pendingRefresh = false

    private val likedViewModel: WallpaperLikedViewModel by viewModels { getViewModelFactory() }
    /**
     * This view model uses the default factory, while the other two use getViewModelFactory.
     */
    private val secondaryViewModel: DetailViewModel by viewModels()
    private val detailViewModel: WallpaperDetailViewModel by viewModels { getViewModelFactory() }
    /**
     * Read from the has_push_wallpaper intent extra. It chooses the push interstitials in initData
     * and finish, and makes initViews start an unlock or the set-as dialog automatically.
     */
    var hasPushWallpaper = false
    /**
     * While true, updateButtons offers apply or set-as instead of the download action.
     */
    var unlocked = false
    var source: String = ""
    /**
     * Evaluated once when the activity is constructed. For example, "1" gives true, while "0" or
     * an empty or null value gives false. Text that is not an integer makes toInt throw
     * NumberFormatException during construction.
     */
    val isDownloadEnabled: Boolean = !RemoteConfig.getString("wallpaper_detail_download").isNullOrEmpty() && RemoteConfig.getString("wallpaper_detail_download").toInt() != 0

    /**
     * "1" selects the native-plan layout with separate download and apply buttons. "2" keeps the
     * origin plan but flattens the ad frame. Any other value uses the origin plan with a single
     * tvFunction button.
     */
    val nativeShowSwitch: String = RemoteConfig.getString("wallpaper_native_show")

    /**
     * Chooses which action buttons show from three inputs: whether an unlock is needed, the
     * nativeShowSwitch layout plan, and whether download applies. Download applies only when ads
     * are not removed, isDownloadEnabled is true and unlocked is false.
     */
    fun updateButtons() {

        if (detailViewModel.needsUnlock()) {
            binding.tvFunction.text = getString(R.string.unlock)

            // For puzzle-based unlocks, tvFunction gets the unlock text but its visibility is not
            // changed here.
            if (!detailViewModel.isUnlockableByPuzzle() && !detailViewModel.isUnlockableByCoinWithPuzzle()) {
                binding.tvFunction.show()
            }
        } else {
            if (nativeShowSwitch == "1") {
                // Example: a user without remove-ads, with download enabled and the wallpaper not
                // unlocked, sees the download button. A subscriber in the same state sees the
                // apply button.
                if (!SubscribeManager.isRemoveAdsPurchased() && isDownloadEnabled && !unlocked) {
                    binding.tvWallpaperDownload.show()
                    binding.tvWallpaperApply.gone()
                } else {
                    binding.tvWallpaperDownload.gone()
                    binding.tvWallpaperApply.show()
                }
                binding.tvFunction.gone()
            } else {
                // Same condition as the native plan, but here it recolours and relabels the single
                // tvFunction button instead of swapping two buttons.
                if (!SubscribeManager.isRemoveAdsPurchased() && isDownloadEnabled && !unlocked) {
                    binding.tvFunction.setBackgroundColor(Color.parseColor("#FF09CCFB"))
                    binding.tvFunction.text = getString(R.string.wallpaper_download)
                } else {
                    binding.tvFunction.setBackgroundColor(Color.parseColor("#FF0CDA92"))
                    binding.tvFunction.text = getString(R.string.set_wallpaper_text)
                }
                binding.tvFunction.show()
                binding.tvWallpaperApply.gone()
                binding.tvWallpaperDownload.gone()
            }
        }
    }


    /**
     * The wallpaper_download_native flag picks the download fragment variant. The origin type is
     * passed as text, or as null when wallpaper is null.
     */
    fun showDownloadFragment() {
        val tag = TAG
        if ("wallpaper_download_native".isRemoteConfigEnabled()) {
            val fragment = WallpaperDownloadAbFragment.newInstance(wallpaper?.originType?.toString())
            AppHelpers.showIfAllowed(fragment, supportFragmentManager, tag)
        } else {
            val fragment = WallpaperDownloadFragment.newInstance(wallpaper?.originType?.toString())
            AppHelpers.showIfAllowed(fragment, supportFragmentManager, tag)
        }
    }

    /**
     * Returns without launching when wallpaperUpdated has no value. The arguments travel through
     * DataHolder under wallpaper_args and rate_follow_type, not as intent extras.
     */
    fun openSetWpSuccess(source: String, followType: String) {
        val wallpaper = getDetailViewModel().wallpaperUpdated.value ?: return
        val intent = Intent(this, SetWpSuccessActivity::class.java)
        val args = WallpaperArgs(source, wallpaper)
        DataHolder.put(args, "wallpaper_args")
        DataHolder.put(followType, "rate_follow_type")
        setWpLauncher.launchSafely(intent)
    }

    @JvmName("likedViewModelOf")
    fun getLikedViewModel(): WallpaperLikedViewModel {
        return likedViewModel
    }

    @JvmName("secondaryViewModelOf")
    fun getSecondaryViewModel(): DetailViewModel {
        return secondaryViewModel
    }

    @JvmName("detailViewModelOf")
    fun getDetailViewModel(): WallpaperDetailViewModel {
        return detailViewModel
    }

    /**
     * The result of the set-wallpaper success screen is handled by DetailResultListener with index
     * 5.
     */
    val setWpLauncher = registerForActivityResult(z0(1), DetailResultListener(this, 5))

    /**
     * When the puzzle screen returns, PuzzleResultCallback gets the detail view model and a lambda
     * that shows the puzzle exit interstitial.
     */
    val puzzleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PuzzleResultCallback(detailViewModel) { PuzzleExitInterstitialAd.show(this, false) }.onActivityResult(it)
    }


    /**
     * This callback and the dismiss callback below show or hide the lucky overlay together through
     * updateLuckyViews.
     */
    val onGeneralShowListener: () -> Unit = {
        updateLuckyViews(true)
    }
    val onGeneralDismissListener: () -> Unit = {
        updateLuckyViews(false)
    }


    /**
     * Checks the network first: when offline it shows a toast and opens nothing. The show flag
     * only sets the analytics page: the apply button passes true, which reports "wallpaper", and
     * the push flow passes false, which reports "button".
     */
    fun showSetAsDialog(show: Boolean) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error)
            return
        }
        val wallpaper = getDetailViewModel().wallpaperUpdated.value ?: return
        val args = WallpaperArgs(source, wallpaper)
        val wallpaperSetNativeDisplay = RemoteConfig.getString("wallpaper_set_native")
        // wallpaper_set_native chooses the dialog: "1" opens the set-as dialog, "2" opens the AB
        // dialog, and any other value opens the plain set-as fragment.
        if (wallpaperSetNativeDisplay == "1") {
            AppHelpers.showIfAllowed(DialogWallpaperSetAsFragment.newInstance(args), supportFragmentManager, TAG)
        } else if (wallpaperSetNativeDisplay == "2") {
            AppHelpers.showIfAllowed(DialogWallpaperSetAsAbFragment.newInstance(args), supportFragmentManager, TAG)
        } else {
            AppHelpers.showIfAllowed(WallpaperSetAsFragment.newInstance(args), supportFragmentManager, TAG)
        }
        val page = if (show) "wallpaper" else "button"
        Analytics.reportSetAsClick(wallpaper, source, page)
    }

    /**
     * A null argument counts as false. All three overlay views share one visibility, so they
     * always appear or hide together.
     */
    fun updateLuckyViews(show: Boolean?) {
        val visible = show ?: false
        binding.ivLuckyAction.visibility = if (visible) View.VISIBLE else View.GONE
        binding.coinsEntryLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.dialogDimLayer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Detaches the unlock listeners added in initDataObserves, as the default page does.
        AdManager.loaders.find { it.oid == "gift_wallpaper_unlock" }?.removeAdListener()
        AdManager.loaders.find { it.oid == "unlock" }?.removeAdListener()
        super.onDestroy()
    }

    /**
     * super.finish runs before the exit ad is released and the interstitial is shown.
     */
    override fun finish() {
        super.finish()
        DetailExitAd.release()
        // Opened from a push: the push_exit_i interstitial is shown only to users without
        // remove-ads who are online.
        if (hasPushWallpaper) {
            if (!SubscribeManager.isRemoveAdsPurchased()) {
                if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                    AdManager.showInterstitial(this, "push_exit_i")
                }
            }
        } else {
            if (DetailEnterAd.canShow()) {
                // remote percentage chance of showing the interstitial on exit
                if (kotlin.random.Random.Default.nextInt(100) < RemoteConfig.getString("back_inter_ad")
                        .run { if (isEmpty()) "0" else this }.toInt()) {
                    DetailExitAd.show(this, false)
                } else {
                    DetailExitAd.show(this, false)
                }
            } else {
                DetailExitAd.show(this, false)
            }
        }
    }

    override fun createBinding(): WallpaperDetailBinding2 {
        // The layout is inflated with no parent, so BaseActivity decides where the root view is
        // attached.
        return WallpaperDetailBinding2.inflate(layoutInflater, null, false)
    }

    override fun initViews() {
        // The source is set before the observers below are attached, so the analytics calls they
        // trigger use it.
        detailViewModel.source = source
        // The same wallpaper object is given to all three view models, so a state change made
        // through one of them is seen by the others.
        wallpaper?.let {
            secondaryViewModel.wallpaper.value = it
            detailViewModel.wallpaperData.value = it
            likedViewModel.selectedWallpaper.value = it
        }

        // The wallpaper stays in the wallpaper field and the view models after the DataHolder
        // entry is removed.
        DataHolder.remove("wallpaper_details")
        detailViewModel.wallpaperUpdated.value?.let {
            // When the wallpaper has no author name, the watermark shows the app name instead.
            binding.tvWallpaperAuthor.text = getString(
                R.string.watermark_author,
                it.author?.name ?: getText(R.string.app_name)
            )
            updateFunctionVisibility()
        }
        // Each DetailClickListener index selects a different action inside that class. The
        // watch-ad layout and the author label have their listeners cleared here.
        binding.ivBack.setOnClickListener(DetailClickListener(this, 0))
        binding.ivLikeWallpaper.setOnClickListener(DetailClickListener(this, 1))
        binding.likeLayout.setOnClickListener(DetailClickListener(this, 2))
        binding.cancelLayout.setOnClickListener(DetailClickListener(this, 3))
        binding.okLayout.setOnClickListener(DetailClickListener(this, 4))
        binding.watchAdLayout.setOnClickListener(null)
        binding.tvFunction.setOnClickListener(DetailClickListener(this, 5))
        binding.tvWallpaperApply.setClickListener {
            showSetAsDialog(true)
        }
        binding.tvWallpaperDownload.setClickListener {
            showDownloadFragment()
        }
        binding.tvWallpaperAuthor.setOnClickListener(null)
        binding.ivAuthor.setOnClickListener(DetailClickListener(this, 6))
        // Takes the coin balance once, when the screen is set up, for the like report; it is 0
        // when no balance has been emitted yet.
        val balance = detailViewModel.coinsBalance.value ?: 0
        likedViewModel.report = WallpaperLikedReport(source, "detail", balance)
        AdManager.addAdListener("wallpaper_like_reward", CoinsAdListener2(likedViewModel, 1))
        likedViewModel.onSuccessCallback = RewardCheckWrapper(this)
        likedViewModel.onFailureCallback = LikeFailedAction(this)
        likedViewModel.onResultCallback = RewardResultHandler(this)
        // EventObserver wraps one-shot events, while plain Observers re-run on every value. All of
        // them are bound to this activity's lifecycle.
        detailViewModel.unlockEvents.observe(this, EventObserver(FlagObserver(this)))
        detailViewModel.coinsDialogStates.observe(this, Observer(LockStateHandler(this)))
        detailViewModel.wallpaperUpdated.observe(this, Observer { updateFunctionVisibility() })
        detailViewModel.coinsBalance.observe(this, Observer { binding.coinsBalanceTV.text = it.toString() })
        detailViewModel.unlockedEvents.observe(this, EventObserver(UnlockSuccessHandler(this)))
        detailViewModel.coinsCheckoutEvents.observe(this, EventObserver(CoinsCheckoutHandler(this)))
        detailViewModel.coinsNotEnoughEvents.observe(this, EventObserver(CoinsNotEnoughHandler(this)))
        detailViewModel.coinsBundleEvents.observe(this, EventObserver(UnlockResultHandler(this)))
        // One listener serves as both the adUnlockEvents observer and the AdManager listener for
        // the unlock ad; a granted reward calls onUnlockAdRewarded.
        val unlockAd = UnlockAdListener(this, "unlock") { detailViewModel.onUnlockAdRewarded() }
        detailViewModel.adUnlockEvents.observe(this, EventObserver(unlockAd))
        AdManager.addAdListener("unlock", unlockAd)
        // Does nothing without a current wallpaper. Otherwise it hands the source, the wallpaper
        // and play mode 1 to PuzzleActivity through DataHolder.
        detailViewModel.puzzleEvents.observe(this, EventObserver {
            val wallpaper = detailViewModel.wallpaperUpdated.value ?: return@EventObserver
            DataHolder.put(source, "source")
            DataHolder.put(wallpaper, "wallpaper")
            DataHolder.put(1, "puzzle_play_mode")
            puzzleLauncher.launchSafely(Intent(this, PuzzleActivity::class.java))
        })
        // The gift (mystery) lock: its rewarded ad plays the overlay's unlock animation, whose end
        // (refreshEvent) unlocks the wallpaper.
        val giftAd = UnlockAdListener(this, "gift_wallpaper_unlock") { secondaryViewModel.emitClose() }
        AdManager.addAdListener("gift_wallpaper_unlock", giftAd)
        // retryEvent reuses the same gift listener, so a retry goes through the same ad path as
        // the first attempt.
        secondaryViewModel.retryEvent.observe(this, EventObserver(giftAd))
        secondaryViewModel.refreshEvent.observe(this, EventObserver {
            detailViewModel.wallpaperUpdated.value?.let {
                // unlockInProgress is returned to the caller as the refresh_data extra when the
                // user goes back.
                detailViewModel.unlockInProgress = true
                // As on the default page (GiftRewardClaimer): the gift's coins are credited.
                if (it.lock.rewardCoin > 0) detailViewModel.repository.saveCoins(it.lock.rewardCoin)
                // The state is marked unlocked before onWallpaperUnlocked runs. Re-posting the
                // wallpaper to wallpaperData then refreshes its observers.
                it.state.updateUnlockedBy(Lock.LOCK_MYSTERY)
                detailViewModel.onWallpaperUnlocked(it)
                detailViewModel.wallpaperData.value = it
                Analytics.logUnlock(it, detailViewModel.source, "gift", it.lock.rewardCoin, null)
            }
        })
        // Any unlock-progress event re-evaluates the action buttons.
        secondaryViewModel.unlockProgress.observe(this, EventObserver { updateButtons() })
        // When the bar is hidden, the whole function group is hidden, including the like button
        // and the action buttons.
        secondaryViewModel.isHideBar.observe(this, EventObserver {
            binding.functionGroup.visibility = if (it) View.GONE else View.VISIBLE
        })
        // Each fragment request key maps to a DetailResultListener index, 0 to 4, which selects
        // the handling inside that class.
        supportFragmentManager.setFragmentResultListener("coins_not_enough_request", this, DetailResultListener(this, 0))
        supportFragmentManager.setFragmentResultListener("coin_check_requestCode", this, DetailResultListener(this, 1))
        supportFragmentManager.setFragmentResultListener("set_as_request", this, DetailResultListener(this, 2))
        supportFragmentManager.setFragmentResultListener("download_request", this, DetailResultListener(this, 3))
        supportFragmentManager.setFragmentResultListener("rate_as_request", this, DetailResultListener(this, 4))
        // Copying the mutable field into a local lets the null check smart-cast it.
        val shownWallpaper = wallpaper
        // When there is no wallpaper, the w_detail show event is logged with an empty bundle.
        AnalyticsLogger.logEvent(
            if (shownWallpaper != null) shownWallpaper.extra(source) else Bundle.EMPTY,
            "w_detail",
            "show"
        )
        // A push launch continues the flow straight away: it unlocks when needed, otherwise it
        // opens the set-as dialog with page "button".
        if (hasPushWallpaper) {
            if (detailViewModel.needsUnlock()) {
                detailViewModel.unlockWallpaper(this, false)
            } else {
                showSetAsDialog(false)
            }
        }
    }

    override fun initData() {
        AppHelpers.setStatusBarColor(this, getResources().getColor(R.color.wallpaper_detail_status_color))
        // The native plan and the origin plan are view groups that replace each other, so exactly
        // one of them is shown.
        if (nativeShowSwitch == "1") {
            binding.groupNativePlan.show()
            binding.groupOriginPlan.gone()
        } else {
            if (nativeShowSwitch == "2") {
                // Plan "2" removes the ad frame's corner radius and side margins. Assigning
                // layoutParams again applies the changed margins.
                binding.adFrameLayout.radius = 0f
                (binding.adFrameLayout.layoutParams as ConstraintLayout.LayoutParams).run {
                    marginStart = 0
                    marginEnd = 0
                    binding.adFrameLayout.layoutParams = this
                }
            }
            binding.groupNativePlan.gone()
            binding.groupOriginPlan.show()
        }
        // The DataHolder source is only a fallback: when an intent is present, its source extra,
        // or "w_detail" when the extra is missing, replaces it.
        source = DataHolder.getString("source", "w_detail")
        wallpaper = DataHolder.get(null as Wallpaper?, "wallpaper_details", false)
        intent?.let {
            source = it.getStringExtra("source") ?: "w_detail"
            it.getStringExtra("wallpaper_key")
            hasPushWallpaper = it.getBooleanExtra("has_push_wallpaper", false)
        }

        wallpaper = DataHolder.get(null as Wallpaper?, "wallpaper_details", false)
        // Push launch: OidCallback 0 listens to the push interstitial. If that ad cannot be shown,
        // requestAdDisplay is called directly.
        if (hasPushWallpaper) {
            PushEnterInterstitialAd.addListener(OidCallback(this, 0))
            if (!PushEnterInterstitialAd.show(this, false)) {
                detailViewModel.requestAdDisplay()
            }
        } else {
            // Example: with enter_inter_ad set to "30", nextInt(100) returns 0 to 99, so values 0
            // to 29, about 30 percent, take the first branch. An empty value becomes "0", so the
            // first branch is never taken.
            if (DetailEnterAd.canShow()) {
                // remote percentage chance of showing the interstitial on enter
                if (kotlin.random.Random.Default.nextInt(100) < RemoteConfig.getString("enter_inter_ad")
                        .run { if (isEmpty()) "0" else this }.toInt()) {
                    // In this branch OidCallback 1 is registered and requestAdDisplay is not
                    // called here.
                    DetailExitAd.addListener(OidCallback(this, 1))
                    DetailExitAd.show(this, false)
                } else {
                    DetailEnterAd.show(this, false)
                    detailViewModel.requestAdDisplay()
                }
            } else {
                DetailEnterAd.show(this, false)
                detailViewModel.requestAdDisplay()

            }
        }

        try {
            // The child fragment is picked by the wallpaper's runtime type, falling back to
            // wallpaperUpdated. A null value, or any type not listed, gets the photo fragment.
            val fragment = when (wallpaper ?: detailViewModel.wallpaperUpdated.value) {
                is ParallaxWallpaper -> ParallaxDetailTestFragment()
                is VideoWallpaper -> VideoDetailTestFragment()
                is GravityWallpaper -> GravityDetailTestFragment()
                is AnimWallpaper -> AnimDetailTestFragment()
                is UnityWallpaper -> UnityDetailTestFragment()
                else -> PhotoDetailTestFragment()
            }
            // commitAllowingStateLoss lets the add go through even after the state has been saved.
            // Any exception is sent to CrashReporter instead of crashing.
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_content, fragment)
            }.commitAllowingStateLoss()
        } catch (e: Exception) {
            CrashReporter.report(e)
        }
    }


    /**
     * Back closes overlays one layer at a time: first the author label, then the like prompt. Only
     * when neither is showing does it finish with a result.
     */
    override fun onBackPressed() {
        when {
            binding.tvWallpaperAuthor.isShown -> {
                binding.tvWallpaperAuthor.gone()
            }

            binding.likeLayout.visibility == View.VISIBLE -> {
                binding.likeLayout.visibility = View.GONE
                binding.watchAdLayout.visibility = View.GONE
            }

            else -> {
                val intent = Intent()
                // The caller gets exit-ad code 2 and whether a gift unlock ran during this visit.
                intent.putExtra("start_activity_result_exit_ad", 2)
                intent.putExtra("refresh_data", detailViewModel.unlockInProgress)
                setResult(RESULT_OK, intent)
                super.onBackPressed()
            }
        }
    }

    override fun onResume() {
        performResume()
        // When offline, the loading label is hidden and no ad is loaded, but the buttons and the
        // pending refresh are still handled below.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error)
            binding.tvAdLoading.visibility = View.GONE
        } else {
            binding.tvAdLoading.visibility = View.VISIBLE
            val adManager = AdHelper
            val adLayout = binding.adLayout
            // Users with remove-ads skip the banner entirely and only get the label update.
            if (SubscribeManager.isRemoveAdsPurchased()) {
                runIfAlive(DetailAdApplyLabel(this))
            } else {

                adContainers.add(adLayout)
                // An ad container that already holds a view is reused, except when TAG is one of
                // the two detail screens named here. For those screens the tracked containers are
                // cleared and this layout is added again before a new ad is shown.
                if (adLayout.childCount > 0 && TAG != "WallpaperDetailTestActivity" && TAG != "ThemeDetailActivity") {
                    runIfAlive(DetailAdApplyLabel(this))
                } else {
                    if (TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                        Analytics.clearAdViews(adContainers)
                        adContainers.add(adLayout)
                    }
                    // A ready ad is shown inside the layout, bound to the lifecycle. Otherwise a
                    // load listener is added before loading starts; if load returns false, only
                    // the label is updated.
                    if (adManager.canShow()) {
                        adManager.showIn(adLayout, lifecycle)
                        runIfAlive(DetailAdApplyLabel(this))
                    } else {
                        adManager.addListener(
                            DetailAdLoadListener(
                                this,
                                adLayout,
                                this,
                                1
                            )
                        )
                        if (!adManager.load(this))
                            runIfAlive(DetailAdApplyLabel(this))
                    }
                }
            }
            // Preloads the other ads this screen may show later, so they can appear without
            // waiting.
            DetailExitAd.load(this)
            UnlockCoinNotEnoughNativeAd.load(this)
            UnlockCoinCheckoutNativeAd.load(this)
            NativeAdManager.load(this)
            InterstitialAdManager.load(this)
            InterstitialAdManager2.load(this)
            DownloadNativeAd.load(this)

            // Push interstitials are preloaded only when the screen was opened from a push.
            if (hasPushWallpaper) {
                PushEnterInterstitialAd.load(this)
                PushExitInterstitialAd.load(this)
            }
            WallpaperLikeRewardAd.load(this)
            AppOpenAdManager.load(this)

        }
        updateButtons()
        // The flag is cleared before unlockWallpaper runs, so each request is retried at most
        // once.
        if (pendingRefresh) {
            pendingRefresh = false
            detailViewModel.unlockWallpaper(applicationContext, true)
        }
    }

    /**
     * i equal to 1 marks a call from the not-enough-coins dialog; that only changes the reported
     * location.
     */
    fun changeLikedStateForWallpaper(i: Int) {
        val wallpaper = likedViewModel.selectedWallpaper.value ?: return
        val likedState = wallpaper.state.likedState
        // Subscribers, or a wallpaper whose likedState is already 1, change the like directly with
        // no ad.
        if (SubscribeManager.isRemoveAdsPurchased() || likedState == 1) {
            likedViewModel.changeLockLikedWallpaper(LikedStateChangeHandler(this))
        } else {
            // first tap reveals the watch-ad prompt, second tap plays the reward ad
            if (binding.likeLayout.visibility == View.GONE) {
                binding.likeLayout.visibility = View.VISIBLE
                binding.watchAdLayout.visibility = View.VISIBLE
            } else {
                likedViewModel.refreshed = true
                // A ready reward ad is shown at once. If it is not ready, loading is flagged and a
                // load starts. If either call returns false, a toast appears and the like flags
                // are reset.
                if (WallpaperLikeRewardAd.canShow()) {
                    if (!WallpaperLikeRewardAd.show(this, true)) {
                        showToast(R.string.liked_filed)
                        likedViewModel.resetFlags()
                    }
                } else {
                    likedViewModel.loading = true
                    if (!WallpaperLikeRewardAd.load(this)) {
                        showToast(R.string.liked_filed)
                        likedViewModel.resetFlags()
                    }
                }
            }
        }
        // The click is reported on every path, unless the method returned early because no
        // wallpaper was selected.
        val location = if (i == 1) "coin_not_enough_dialog" else "w_detail"
        val e2 = source
        val balance = detailViewModel.coinsBalance.value ?: 0
        Analytics.reportLikeClick(balance, wallpaper, location, e2)
    }


    /**
     * Returns early without a wallpaper, so updateButtons does not run in that case. A mystery
     * wallpaper that is being unlocked hides the whole function group. Otherwise the like icon
     * follows likedState, and the wd_like_button flag decides whether it is visible.
     */
    fun updateFunctionVisibility() {
        val wallpaper = detailViewModel.wallpaperUpdated.value ?: return
        if (wallpaper.hasMysteryAndUnlock) {
            binding.functionGroup.gone()
        } else {
            binding.functionGroup.show()
            binding.ivLikeWallpaper.run {
                LikeIcons.setLikeIcon(this, wallpaper.state.likedState)
                visibility = if ("wd_like_button".isRemoteConfigEnabled()) View.VISIBLE else View.GONE
            }
        }
        updateButtons()
    }
}
