/*
 * Shows the detail page for one wallpaper and runs the unlock, like, set-as and download actions
 * and the ads around it. initData reads the wallpaper and source from DataHolder and the launching
 * intent, shows an entry interstitial, and adds a child fragment chosen by the wallpaper's
 * subtype. initViews copies the wallpaper into three view models and wires click listeners,
 * LiveData observers, ad listeners and fragment-result listeners. It reads `source` and
 * `wallpaper`, so initData must run first. Most actions read the current wallpaper from
 * viewModel.wallpaperUpdated and pass arguments to other screens through DataHolder keys. onResume
 * preloads ads, finish shows the exit interstitial, and onDestroy detaches the ad listeners.
 */
package com.valvobex.wallpaper.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.z0
import ads.AdManager
import analytics.Analytics
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.valvobex.jbox2d.gl.NetworkUtils
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.AnimWallpaper
import com.valvobex.wallpaper.data.model.GravityWallpaper
import com.valvobex.wallpaper.data.model.ParallaxWallpaper
import com.valvobex.wallpaper.data.model.UnityWallpaper
import com.valvobex.wallpaper.data.model.VideoWallpaper
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.ad.AppOpenAdManager
import com.valvobex.wallpaper.misc.ad.DetailEnterInterAd as DetailEnterAd
import com.valvobex.wallpaper.misc.ad.DetailExitInterAd as DetailExitAd
import com.valvobex.wallpaper.misc.ad.AdHelper as DetailNativeAd
import com.valvobex.wallpaper.misc.ad.DownloadNativeAd
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager
import com.valvobex.wallpaper.misc.ad.InterstitialAdManager2
import com.valvobex.wallpaper.misc.ad.NativeAdManager
import com.valvobex.wallpaper.misc.ad.PushEnterInterstitialAd
import com.valvobex.wallpaper.misc.ad.PushExitInterstitialAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinCheckoutNativeAd
import com.valvobex.wallpaper.misc.ad.UnlockCoinNotEnoughNativeAd
import com.valvobex.wallpaper.misc.ad.WallpaperLikeRewardAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.misc.report.CrashReporter
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.coins.CoinsAdListener2
import com.valvobex.wallpaper.ui.detail.child.AnimDetailFragment
import com.valvobex.wallpaper.ui.detail.child.GravityDetailFragment
import com.valvobex.wallpaper.ui.detail.child.ParallaxDetailFragment
import com.valvobex.wallpaper.ui.detail.child.PhotoDetailFragment
import com.valvobex.wallpaper.ui.detail.child.UnityDetailFragment
import com.valvobex.wallpaper.ui.detail.child.VideoDetailFragment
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
import androidx.activity.result.contract.ActivityResultContracts
import com.valvobex.wallpaper.ui.detail.WallpaperDetailBinding
import kotlin.random.Random
import holder.DataHolder
import com.valvobex.view.gone
import com.valvobex.view.show
import androidx.transition.getViewModelFactory
import androidx.transition.isRemoteConfigEnabled
import androidx.transition.launchSafely
import androidx.transition.showToast
import com.valvobex.wallpaper.misc.report.extra

class WallpaperDetailActivity : BaseActivity<WallpaperDetailBinding>() {

    /**
     * True only when remote config "wallpaper_detail_download" is non-empty and parses to a
     * nonzero integer. For example, "1" gives true, and "0" or an empty value gives false. The
     * value is read once, when the activity is constructed. When true, updateFunctionButton can
     * show the download label instead of the set-wallpaper label.
     */
    val downloadWallpaper =
        !RemoteConfig.getString("wallpaper_detail_download")
            .isNullOrEmpty() && RemoteConfig.getString("wallpaper_detail_download").toInt() != 0
    /**
     * Filled in by initData, then handed to the view model, to the like report, to analytics and
     * to DataHolder before the puzzle screen opens.
     */
    var source = ""
    val viewModel: WallpaperDetailViewModel by viewModels { getViewModelFactory() }
    val detailViewModel: DetailViewModel by viewModels()
    val likedViewModel: WallpaperLikedViewModel by viewModels { getViewModelFactory() }

    /**
     * While true, an unlocked wallpaper's function button shows the set-wallpaper label instead of
     * the download label.
     */
    var hasPendingDownload = false

    /**
     * Both listeners route to updateDialogState, which shows or hides the overlay views together.
     */
    val onGeneralShowListener: () -> Unit = { updateDialogState(true) }

    val onGeneralDismissListener: () -> Unit = { updateDialogState(false) }

    /**
     * Read from the intent extra "has_push_wallpaper". It selects the push interstitials on entry
     * and exit and the push ad preloads in onResume. It also makes initViews start the unlock or
     * set-as flow right away.
     */
    var fromPush = false
    /**
     * Consumed once in onResume: it is cleared before unlockWallpaper is called, so each time it
     * is set produces only one unlock attempt.
     */
    var pendingSubscribeCheck = false
    var wallpaper: Wallpaper? = null

    /**
     * Each launcher passes its result to a DetailResultListener2 built with its own number (5, 6
     * or 7). The same class also receives the fragment results registered in initViews with 0 to
     * 4.
     */
    val setWpSuccessLauncher = registerForActivityResult(
        z0(1)
    ) { DetailResultListener2(this, 5).onActivityResult(it) }

    val coinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { DetailResultListener2(this, 6).onActivityResult(it) }

    val puzzleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { DetailResultListener2(this, 7).onActivityResult(it) }

    companion object {
        const val defaultCode = 0
    }

    override fun initData() {
        AppHelpers.setStatusBarColor(this, 0)
        source = DataHolder.getString("source", "w_detail")
        // Reads the DataHolder entry without removing it; initViews removes "wallpaper_details"
        // after copying it into the view models.
        wallpaper = DataHolder.get(null as Wallpaper?, "wallpaper_details", false)
        intent?.run {
            // A non-null intent always overrides the source read from DataHolder above, and a
            // missing extra falls back to "w_detail".
            source = getStringExtra("source")
                ?: "w_detail"
            getStringExtra("wallpaper_key")
            fromPush =
                getBooleanExtra("has_push_wallpaper", false)
        }
        wallpaper = DataHolder.get(null as Wallpaper?, "wallpaper_details", false)
        // Buyers of ad removal never see the bottom ad frame.
        if (SubscribeManager.isRemoveAdsPurchased()) {
            binding.adFrameLayout.visibility = View.GONE
        }
        // Push launches show the "push_enter_i" ad only for users without ad removal and only when
        // the network is up.
        if (fromPush) {
            if (!SubscribeManager.isRemoveAdsPurchased()) {
                if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                    AdManager.showAd(this, "push_enter_i")
                }
            }
        } else {
            if (DetailEnterAd.isReady()) {
                // Rolls 0 to 99 against the "enter_inter_ad" percentage. For example, "30" shows
                // DetailExitAd on rolls 0 to 29 and DetailEnterAd on the rest. An empty value
                // becomes "0", and no roll is below 0, so DetailEnterAd is always shown then.
                if (Random.nextInt(100) < RemoteConfig.getString("enter_inter_ad")
                        .ifEmpty { "0" }
                        .toInt()
                ) {
                    DetailExitAd.show(this, false)
                } else {
                    DetailEnterAd.show(this, false)
                }
            } else {
                DetailEnterAd.show(this, false)
            }
        }

        try {
            // Falls back to the view model's current wallpaper when DataHolder held none.
            val wallpaper = wallpaper ?: viewModel.wallpaperUpdated.value
            // A null wallpaper, or any type not listed, falls through to PhotoDetailFragment.
            val fragment = when (wallpaper) {
                is ParallaxWallpaper -> {
                    ParallaxDetailFragment()
                }

                is VideoWallpaper -> {
                    VideoDetailFragment()
                }

                is GravityWallpaper -> {
                    GravityDetailFragment()
                }

                is AnimWallpaper -> {
                    AnimDetailFragment()
                }

                is UnityWallpaper -> {
                    UnityDetailFragment()
                }

                else -> {
                    PhotoDetailFragment()
                }
            }
            val transition = supportFragmentManager.beginTransaction()
            transition.add(R.id.fl_content, fragment)
            // commitAllowingStateLoss does not throw if the activity state is already saved, but
            // the add can be lost if the activity is later restored.
            transition.commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure while building or adding the fragment is recorded, and the page stays
            // without content instead of crashing.
            CrashReporter.recordException(e)
        }
    }

    fun onDetailAdResult() {
        binding.tvAdLoading.visibility = View.GONE
    }

    fun hideSubscribeIcon() {
        binding.ivSubscribe.visibility = View.GONE
    }

    /**
     * Sets the function button's label and background from the current lock state and config.
     */
    fun updateFunctionButton() {
        // A locked wallpaper gets the Unlock label. The button is shown only when neither puzzle
        // unlock path applies; otherwise its visibility is left as it was.
        if (viewModel.needsUnlock()) {
            binding.tvFunction.text = getString(R.string.unlock)
            if (!viewModel.isUnlockableByPuzzle() && !viewModel.isUnlockableByCoinWithPuzzle()) {
                binding.tvFunction.show()
            }
        } else {
            // Example: a user without ad removal, downloadWallpaper true and no pending download
            // gets the download background and label. Turning on any of the three conditions
            // switches the button to set-wallpaper.
            if (SubscribeManager.isRemoveAdsPurchased() || !downloadWallpaper || hasPendingDownload) {
                binding.tvFunction.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_wallpaper_detail
                )
                binding.tvFunction.text = getString(R.string.set_wallpaper_text)
            } else {
                binding.tvFunction.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.bg_wallpaper_download
                )
                binding.tvFunction.text =
                    getString(R.string.wallpaper_download)
            }
            binding.tvFunction.show()
        }
    }

    override fun initViews() {
        viewModel.source = source
        // Skipped when no wallpaper was passed in. The inequality checks avoid setting an equal
        // value again, because a LiveData set notifies observers even when the value is unchanged.
        wallpaper?.let {
            detailViewModel.wallpaper.value = it
            if (viewModel.wallpaperData.value != it) {
                viewModel.wallpaperData.value = it
            }
            if (likedViewModel.selectedWallpaper.value != it) {
                likedViewModel.selectedWallpaper.value = it
            }
        }
        // The entry is removed only after its value has been copied into the view models above.
        DataHolder.remove("wallpaper_details")
        // The header is filled from the view model's updated wallpaper, not from the local field.
        val wallpaper = viewModel.wallpaperUpdated.value
        if (wallpaper != null) {
            // Falls back to the app name when the wallpaper has no author name.
            binding.tvWallpaperAuthor.text = getString(
                R.string.watermark_author,
                (wallpaper.author?.name ?: getText(R.string.app_name))
            )
            binding.valueTV.text = wallpaper.lock.coinCount.toString()
            wallpaper.lock.puzzle
            updateActionButtons()
        }
        // This listener and the "unlock" one below are removed by id in onDestroy.
        AdManager.addAdListener("gift_wallpaper_unlock", MysteryDetailAdListener(this))
        // Each clickable view gets a DetailClickListener3 with its own number, 0 to 7. The
        // watch-ad layout and the author text have their listeners cleared.
        binding.ivBack.setOnClickListener(DetailClickListener3(this, 0))
        binding.ivSubscribe.setOnClickListener(DetailClickListener3(this, 1))
        binding.ivLikeWallpaper.setOnClickListener(DetailClickListener3(this, 2))
        binding.likeLayout.setOnClickListener(DetailClickListener3(this, 3))
        binding.cancelLayout.setOnClickListener(DetailClickListener3(this, 4))
        binding.okLayout.setOnClickListener(DetailClickListener3(this, 5))
        binding.watchAdLayout.setOnClickListener(null)
        binding.tvFunction.setOnClickListener(DetailClickListener3(this, 6))
        binding.tvWallpaperAuthor.setOnClickListener(null)
        binding.ivAuthor.setOnClickListener(DetailClickListener3(this, 7))
        // The coin balance is captured once here; it is 0 if the balance has not loaded yet.
        likedViewModel.report = WallpaperLikedReport(
            source,
            "detail",
            viewModel.coinsBalance.value ?: 0
        )
        AdManager.addAdListener("wallpaper_like_reward", CoinsAdListener2(likedViewModel, 1))
        likedViewModel.also { vm ->
            vm.onSuccessCallback = ShowLikeRewardAction(this)
            vm.onFailureCallback = ShowLikeFailedAction(this)
            vm.onResultCallback = RewardEarnedObserver(this)
            // Unlock from the like prompt goes through changeLikedStateForWallpaper with 0, so the
            // click is reported with source "w_detail".
            vm.onUnlockClick = {
                changeLikedStateForWallpaper(0)
            }
            vm.onCancelClick = {}
            vm.onBuyCoinsClick = {
                viewModel.showCoinsPrompt(this, true)
            }
        }
        // Any change to the wallpaper redraws the like icon, the coin value and the function
        // button.
        viewModel.wallpaperUpdated.observe(this) {
            updateActionButtons()
        }
        viewModel.coinsDialogStates.observe(this, Observer(UnlockStateObserver(this)))
        viewModel.coinsBalance.observe(this) { balance ->
            binding.coinsBalanceTV.text = balance.toString()
        }
        viewModel.coinsNotEnoughEvents.observe(this, EventObserver(CoinsNotEnoughObserver(this)))
        viewModel.coinsCheckoutEvents.observe(this, EventObserver(CoinsCheckoutObserver(this)))

        viewModel.coinsBundleEvents.observe(this, EventObserver(UnlockResultObserver(this)))

        // The event's Boolean is passed on as the fromWallpaper flag, which decides whether the
        // set-as click is reported as "wallpaper" or "button".
        viewModel.unlockEvents.observe(this, EventObserver {
            showSetAsDialog(it)
        })

        // One listener object serves twice: it observes adUnlockEvents and is registered with
        // AdManager under "unlock". When the ad reward arrives, it calls onUnlockAdRewarded.
        val unlockAd = UnlockAdListener(this, "unlock") { viewModel.onUnlockAdRewarded() }
        viewModel.adUnlockEvents.observe(this, EventObserver(unlockAd))
        AdManager.addAdListener("unlock", unlockAd)

        viewModel.puzzleResetView.observe(this, EventObserver(UnlockCompleteNavigator(this)))
        // Opens the puzzle screen with the "button" reason for analytics.
        viewModel.puzzleEvents.observe(this, EventObserver {
            onPuzzleButtonClicked(false)
        })

        viewModel.unlockedEvents.observe(this, EventObserver(UnlockSuccessAction(this)))

        detailViewModel.unlockProgress.observe(this, EventObserver {
            updateFunctionButton()
        })
        detailViewModel.refreshEvent.observe(this, EventObserver(GiftRewardClaimer(this)))
        // Marks that an unlock started. onBackPressed returns this flag as "refresh_data".
        detailViewModel.viewEvent.observe(this, EventObserver {
            viewModel.unlockInProgress = true
        })
        detailViewModel.retryEvent.observe(this, EventObserver(GiftUnlockStarter(this)))
        // Hides the whole function bar when the event carries true and shows it otherwise.
        detailViewModel.isHideBar.observe(this, EventObserver {
            binding.functionGroup.visibility = if (it) View.GONE else View.VISIBLE
        })
        // Each fragment request key gets a DetailResultListener2 numbered 0 to 4, bound to this
        // activity's lifecycle.
        supportFragmentManager.setFragmentResultListener(
            "coins_not_enough_request",
            this,
            DetailResultListener2(this, 0)
        )
        supportFragmentManager.setFragmentResultListener(
            "coin_check_requestCode",
            this,
            DetailResultListener2(this, 1)
        )
        supportFragmentManager.setFragmentResultListener(
            "set_as_request",
            this,
            DetailResultListener2(this, 2)
        )
        supportFragmentManager.setFragmentResultListener(
            "download_request",
            this,
            DetailResultListener2(this, 3)
        )
        supportFragmentManager.setFragmentResultListener(
            "rate_as_request",
            this,
            DetailResultListener2(this, 4)
        )

        val shownWallpaper = this.wallpaper
        // If no wallpaper was passed in, the show event is logged with an empty bundle.
        AnalyticsLogger.logEvent(
            if (shownWallpaper != null) shownWallpaper.extra(source) else Bundle.EMPTY,
            "w_detail",
            "show"
        )
        // For a push launch, an unlocked wallpaper opens set-as at once. A coin-only lock opens
        // the coin prompt, and a puzzle lock opens the puzzle. Any other locked case does nothing
        // here.
        if (fromPush) {
            if (viewModel.needsUnlock()) {
                if (viewModel.isUnlockableByCoinOnly()) {
                    viewModel.showCoinsPrompt(this, false)
                } else if (viewModel.isUnlockableByPuzzle()) {
                    onPuzzleButtonClicked(false)
                }
            } else {
                showSetAsDialog(false)
            }
        }
    }

    /**
     * A null argument counts as false. The lucky action, the coins entry and the dim layer are
     * shown or hidden together, and the subscribe icon ends up hidden either way.
     */
    fun updateDialogState(b: Boolean?) {
        val boolean = b ?: false
        binding.ivLuckyAction.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.coinsEntryLayout.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.dialogDimLayer.visibility = if (boolean) View.VISIBLE else View.GONE
        if (boolean) {
            binding.ivSubscribe.gone()
        } else {
            hideSubscribeIcon()
        }
    }

    fun startSetWpSuccess(source: String, followType: String) {
        // Returns without launching when no wallpaper is loaded. The arguments travel through
        // DataHolder, not the intent.
        val wallpaper = viewModel.wallpaperUpdated.value ?: return
        val intent = Intent(this, SetWpSuccessActivity::class.java)
        val wallpaperArgs = WallpaperArgs(source, wallpaper)
        DataHolder.put(wallpaperArgs, "wallpaper_args")
        DataHolder.put(followType, "rate_follow_type")
        // The result comes back to DetailResultListener2 number 5 through setWpSuccessLauncher.
        setWpSuccessLauncher.launchSafely(intent)
    }

    fun showSetAsDialog(fromWallpaper: Boolean) {
        // The network check runs first, so going offline shows a toast and reports nothing. A
        // missing wallpaper also returns without a report.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error)
            return
        }
        val wallpaper = viewModel.wallpaperUpdated.value ?: return
        val wallpaperArgs = WallpaperArgs(source, wallpaper)
        val setNative = RemoteConfig.getString("wallpaper_set_native")
        // Remote config "wallpaper_set_native" picks the dialog: "1" and "2" pick the two dialog
        // variants, and any other value, including empty, picks WallpaperSetAsFragment.
        if (setNative == "1") {
            val dialog = DialogWallpaperSetAsFragment.newInstance(wallpaperArgs)
            AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
        } else if (setNative == "2") {
            val dialog = DialogWallpaperSetAsAbFragment.newInstance(wallpaperArgs)
            AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
        } else {
            val dialog = WallpaperSetAsFragment.newInstance(wallpaperArgs)
            AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
        }
        // The click is reported after the dialog is requested, whether or not showIfAllowed
        // actually showed it.
        Analytics.reportSetWallpaperClick(
            wallpaper,
            source,
            if (fromWallpaper) {
                "wallpaper"
            } else {
                "button"
            }
        )
    }

    /**
     * Uses the `wallpaper` field set in initData. With no wallpaper, "arguments_type" is null.
     */
    fun showDownloadDialog() {
        val useNativeDownload = "wallpaper_download_native".isRemoteConfigEnabled()
        val type = wallpaper?.originType?.toString()
        if (useNativeDownload) {
            val fragment = WallpaperDownloadAbFragment()
            fragment.arguments = bundleOf("arguments_type" to type)
            AppHelpers.showIfAllowed(fragment, supportFragmentManager, TAG)
        } else {
            val fragment = WallpaperDownloadFragment()
            fragment.arguments = bundleOf("arguments_type" to type)
            AppHelpers.showIfAllowed(fragment, supportFragmentManager, TAG)
        }
    }

    /**
     * Does nothing without a current wallpaper. The puzzle screen gets source, wallpaper and play
     * mode 1 through DataHolder, and its result goes to DetailResultListener2 number 7.
     */
    fun onPuzzleButtonClicked(fromWallpaper: Boolean) {
        val wallpaper = viewModel.wallpaperUpdated.value ?: return
        val intent = Intent(this, PuzzleActivity::class.java)
        DataHolder.put(source, "source")
        DataHolder.put(wallpaper, "wallpaper")
        DataHolder.put(1, "puzzle_play_mode")
        puzzleLauncher.launchSafely(intent)
        // The analytics event is logged after the launch request, with reason "wallpaper" or
        // "button".
        val args = bundleOf("reason" to if (fromWallpaper) "wallpaper" else "button")
        AppHelpers.puzzleExtra(args, wallpaper, source)
        AnalyticsLogger.logEvent(args, "w_detail", "puzzle_unlock_click")
    }

    fun onMysteryUnlockFailed() {
        // Emits progress 256, the same value onDestroy emits for mystery wallpapers, and clears
        // coinCheckPending.
        detailViewModel.emitProgress(256)
        showToast(R.string.mystery_unlock_filed)
        viewModel.coinCheckPending = false
    }

    /**
     * Returns early, without touching the function button, when there is no current wallpaper.
     */
    fun updateActionButtons() {

        val wallpaper = viewModel.wallpaperUpdated.value ?: return
        val hasMysteryAndUnlock = wallpaper.hasMysteryAndUnlock

        // A wallpaper with hasMysteryAndUnlock hides the function bar, the subscribe icon and the
        // coin value.
        if (hasMysteryAndUnlock) {
            binding.functionGroup.gone()
            binding.ivSubscribe.gone()
            binding.valueLayout.gone()
        } else {
            binding.functionGroup.show()
            hideSubscribeIcon()
            LikeIcons.setLikeIcon(binding.ivLikeWallpaper, wallpaper.state.likedState)
            binding.ivLikeWallpaper.visibility =
                if ("wd_like_button".isRemoteConfigEnabled()) View.VISIBLE else View.GONE
            val current = viewModel.wallpaperUpdated.value
            // The coin value shows only for coin-unlockable wallpapers with a positive price. For
            // example, coinCount 0 hides it even when unlockByCoin is true.
            val allowUsingCoins =
                current != null && current.lock.coinCount > 0 && current.unlockByCoin
            binding.valueLayout.visibility =
                if (allowUsingCoins) View.VISIBLE else View.GONE
        }
        updateFunctionButton()
    }

    fun changeLikedStateForWallpaper(from: Int) {
        // Returns without reporting when the liked view model has no selected wallpaper.
        val wallpaper = likedViewModel.selectedWallpaperLiveData.value ?: return
        val likedState = wallpaper.state.likedState
        // Users without ad removal who have not liked yet (likedState other than 1) must watch a
        // reward ad. The first tap only reveals the like prompt; a tap while the prompt is visible
        // plays or loads the ad.
        if (!SubscribeManager.isRemoveAdsPurchased() && likedState != 1) {
            if (binding.likeLayout.visibility == View.GONE) {
                binding.likeLayout.visibility = View.VISIBLE
                binding.watchAdLayout.visibility = View.VISIBLE
            } else {
                likedViewModel.refreshed = true
                if (WallpaperLikeRewardAd.isReady()) {
                    // If the ready ad fails to show, or the load request fails, a toast appears
                    // and the like state is reset.
                    if (!WallpaperLikeRewardAd.show(this, true)) {
                        showToast(R.string.liked_filed)
                        likedViewModel.resetLikeState()
                    }
                } else {
                    likedViewModel.loading = true
                    if (!WallpaperLikeRewardAd.load(this)) {
                        showToast(R.string.liked_filed)
                        likedViewModel.resetLikeState()
                    }
                }
            }
        } else {
            // Ad-removal users, or a wallpaper already in liked state 1, change the like directly,
            // and the buttons redraw in the callback.
            likedViewModel.changeLockLikedWallpaper {
                updateActionButtons()
            }
        }
        // Argument 1 reports the click as coming from the not-enough-coins dialog; any other value
        // reports "w_detail". The report is sent on every path that reaches here.
        val reportSource = if (from == 1) {
            "coin_not_enough_dialog"
        } else {
            "w_detail"
        }
        Analytics.reportLikeClick(viewModel.coinsBalance.value ?: 0, wallpaper, reportSource, this.source)
    }

    /**
     * Back closes layers in order: first the author text, then the like prompt, and only then the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.tvWallpaperAuthor.isShown) {
            binding.tvWallpaperAuthor.gone()
        } else if (binding.likeLayout.visibility == View.VISIBLE) {
            binding.likeLayout.visibility = View.GONE
            binding.watchAdLayout.visibility = View.GONE
        } else {
            val intent = Intent()
            // The result always carries exit-ad code 2 and whether an unlock was started on this
            // page.
            intent.putExtra("start_activity_result_exit_ad", 2)
            intent.putExtra(
                "refresh_data",
                viewModel.unlockInProgress
            )
            setResult(RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    /**
     * The ad is requested after super.finish.
     */
    override fun finish() {
        super.finish()
        // Push launches show "push_exit_i" only for users without ad removal and only when the
        // network is up.
        if (fromPush) {
            if (!SubscribeManager.isRemoveAdsPurchased()) {
                if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                    AdManager.showAd(this, "push_exit_i")
                }
            }
        } else {
            // When "detail_enter_i" is ready, a roll of 0 to 99 is checked against the
            // "back_inter_ad" percentage. For example, "20" means 20 percent of rolls return right
            // after the show. Either path shows DetailExitAd exactly once, and an empty value
            // counts as 0.
            if (AdManager.isAdReady("detail_enter_i")) {
                if (Random.nextInt(100) < RemoteConfig.getString("back_inter_ad")
                        .ifEmpty { "0" }
                        .toInt()
                ) {
                    DetailExitAd.show(this, false)
                    // Returns early, so the exit ad is not shown twice.
                    return
                }
            }
            DetailExitAd.show(this, false)
        }
    }

    override fun onResume() {
        onPageResumed()
        // Offline, only a toast appears and the loading label hides; no ads are loaded.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error)
            binding.tvAdLoading.visibility = View.GONE
        } else {
            // Native ad shown at the bottom of the detail page
            val adLayout = binding.adLayout
            // Ad-removal users get no native ad; the loading label hides once doOnAdLoaded runs
            // its block.
            if (SubscribeManager.isRemoveAdsPurchased()) {
                doOnAdLoaded { binding.tvAdLoading.visibility = View.GONE }
            } else {
                adContainers.add(adLayout)
                // An ad already placed in the layout is reused, except when TAG is one of the two
                // names checked. Those clear the tracked containers, add the layout again and
                // place a fresh ad.
                if (adLayout.childCount > 0 && TAG != "WallpaperDetailTestActivity"
                    && TAG != "ThemeDetailActivity"
                ) {
                    doOnAdLoaded { binding.tvAdLoading.visibility = View.GONE }
                } else {
                    if (TAG == "WallpaperDetailTestActivity" || TAG == "ThemeDetailActivity") {
                        Analytics.clearAdViews(adContainers)
                        adContainers.add(adLayout)
                    }
                    // A ready native ad is placed at once. Otherwise a load listener is attached,
                    // and if the load request returns false the loading label is hidden so it does
                    // not stay on screen.
                    if (DetailNativeAd.isReady()) {
                        DetailNativeAd.showIn(adLayout, lifecycle)
                        doOnAdLoaded { binding.tvAdLoading.visibility = View.GONE }
                    } else {
                        DetailNativeAd.addListener(DetailAdLoadListener(this, adLayout, this, 0))
                        if (!DetailNativeAd.load(this)) {
                            doOnAdLoaded { binding.tvAdLoading.visibility = View.GONE }
                        }
                    }
                }
            }
            // Preloads the other ads this page can show. The push interstitials load only for push
            // launches.
            DetailExitAd.load(this)
            NativeAdManager.load(this)
            UnlockCoinNotEnoughNativeAd.load(this)
            UnlockCoinCheckoutNativeAd.load(this)
            InterstitialAdManager.load(
                this
            )
            InterstitialAdManager2.load(this)
            DownloadNativeAd.load(this)
            if (fromPush) {
                PushEnterInterstitialAd.load(this)
                PushExitInterstitialAd.load(this)
            }
            WallpaperLikeRewardAd.load(this)
            AppOpenAdManager.load(this)
        }
        // Runs online or offline, so the function button reflects changes made while the page was
        // paused.
        hideSubscribeIcon()
        updateFunctionButton()

        if (pendingSubscribeCheck) {
            pendingSubscribeCheck = false
            viewModel.unlockWallpaper(applicationContext, true)
        }
    }

    override fun onDestroy() {
        // Detaches the listeners registered under "gift_wallpaper_unlock" and "unlock" in
        // initViews.
        AdManager.loaders.find { it.oid == "gift_wallpaper_unlock" }?.removeAdListener()
        AdManager.loaders.find { it.oid == "unlock" }?.removeAdListener()
        // For a mystery wallpaper, leaving resets progress and coinCheckPending the same way
        // onMysteryUnlockFailed does.
        if (viewModel.hasMysteryAndUnlock()) {
            detailViewModel.emitProgress(256)
            viewModel.coinCheckPending = false
        }
        super.onDestroy()
    }

    override fun createBinding(): WallpaperDetailBinding {
        return WallpaperDetailBinding.inflate(layoutInflater)
    }

}
