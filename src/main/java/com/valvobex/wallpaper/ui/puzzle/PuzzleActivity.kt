/*
 * Runs a jigsaw puzzle screen built from a wallpaper image. initData reads the wallpaper, source
 * and play mode from DataHolder. initViews then has PuzzleImageCuter split the image into pieces
 * and passes them to PuzzleControl, which reports health, hints, lives, grade, progress and
 * completion back through callbacks that redraw the bound views. Drag listeners move pieces
 * between the piece list, the board path and the rest of the screen through a shared
 * PuzzleDragState. Ad requests store a numeric type in PuzzleViewModel, and when an ad cannot
 * show, that type picks the fallback; on exit setResultData packs the outcome into the activity
 * result.
 */
package com.valvobex.wallpaper.ui.puzzle

import analytics.Analytics
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import holder.DataHolder
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.gms.ads.nativead.NativeAdView
import com.valvobex.wallpaper.EventObserver
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.puzzle.CoordItem
import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult
import com.valvobex.wallpaper.data.model.puzzle.StoreRewardState
import com.valvobex.wallpaper.data.model.puzzle.emptyPuzzleResult
import com.valvobex.wallpaper.misc.ad.PuzzleExitInterstitialAd
import com.valvobex.wallpaper.misc.ad.PuzzleHintAd
import com.valvobex.wallpaper.misc.ad.PuzzleLiveRewardAd
import com.valvobex.wallpaper.misc.ad.PuzzleMoreRewardAd
import com.valvobex.wallpaper.misc.ad.PuzzleNativeBannerAd
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.dialog.DialogViewModel
import com.valvobex.wallpaper.ui.dialog.GeneralAdDialogFragment
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.photo.DiyPhotoBasicsAdapter
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment
import com.valvobex.wallpaper.ui.puzzle.cuter.PuzzleImageCuter
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import com.valvobex.wallpaper.ui.views.ComerMarkLayout
import app.databinding.PuzzleBinding
import com.valvobex.view.gone
import androidx.transition.getViewModelFactory
import androidx.transition.showToast
import androidx.lifecycle.lifecycleScope

class PuzzleActivity : BaseActivity<PuzzleBinding>() {

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun createBinding(): PuzzleBinding {
        return PuzzleBinding.inflate(layoutInflater)
    }

    /**
     * storeViewModel below asks the activity's store for this same class with the default key, so
     * the two delegates resolve to one shared instance.
     */
    val puzzleViewModel: PuzzleViewModel by viewModels { getViewModelFactory() }
    val adDialogViewModel: DialogViewModel by viewModels()
    val storeViewModel: PuzzleViewModel by viewModels { getViewModelFactory() }
    private lateinit var puzzleImageCuter: PuzzleImageCuter
    // puzzle控制器
    lateinit var control: PuzzleControl
    private lateinit var mPuzzleResult: PuzzleResult
    var source = ""
    var imageUrl = ""
    var wallpaper: Wallpaper? = null
    private var playMode = 1
    var defaultTag = "default_tag"

    private var loadingDialog: LoadingDialog? = null
    private var bottomAdDialog: GeneralAdDialogFragment? = null
    private var stopDialog: GeneralAdDialogFragment? = null
    var storeDialog: PuzzleStoreDialogFragment? = null
    private var completeDialog: PuzzleCompleteDialogFragment? = null
    val piecesAdapter = DiyPhotoBasicsAdapter(PuzzleDragState(this))
    private val nativeAdControl = UpdateNativeAdControl()
    private val pieces = mutableListOf<Any>()
    private val dragHandler = PuzzleDragState(this)
    // Forwards touches on the dialog's bottom area to the native ad below it
    val adTouchListener = { event: MotionEvent ->
        binding.adLayout.getChildAt(0).let {
            // getChildAt(0) yields null on an empty layout, which fails the is-check, so the touch
            // is dropped when no ad is attached.
            if (it is NativeAdView && binding.adLayout.childCount != 0) {
                it.dispatchTouchEvent(event)
            }
        }
        Unit
    }

    override fun initViews() {
        // The loading dialog stays up until the cutter's onStart callback dismisses it.
        val dialog = retrofit2.a.loadingDialog(getString(R.string.loading))
        loadingDialog = dialog
        AppHelpers.showIfAllowed(dialog, supportFragmentManager, TAG)
        // Reads mPuzzleResult, which only initData assigns, so initData must have run before this
        // or the lateinit access throws.
        puzzleImageCuter = PuzzleImageCuter(this, lifecycleScope)
        puzzleImageCuter.cols = mPuzzleResult.cols
        puzzleImageCuter.rows = mPuzzleResult.rows
        puzzleImageCuter.imgUrl = imageUrl
        puzzleImageCuter.originImageView = binding.ivOriginPuzzle
        puzzleImageCuter.onStart = {
            loadingDialog?.dismiss()
        }
        // The cutter delivers a pair: the first item becomes control's pieces and the second its
        // whole-puzzle bitmap.
        puzzleImageCuter.onCutFinished = {
            control.pieces = it.first
            control.puzzleBitmap = it.second
        }
        // The cut starts from a posted runnable, so it runs after this method returns and after
        // control has been assigned below.
        binding.ivOriginPuzzle.post {
            puzzleImageCuter.startCuter()
        }
        control = PuzzleControl(this, lifecycleScope).apply {
            source = this@PuzzleActivity.source
            wallpaper = this@PuzzleActivity.wallpaper
            // Inside apply, this.source is control's source, which was just copied from the
            // activity. Without a wallpaper, crop falls back to an empty Bundle.
            crop = this@PuzzleActivity.wallpaper?.let { w ->
                AppHelpers.puzzleExtra(null, w, this.source)
            } ?: Bundle()
            onHealthChanged = {
                binding.tvPuzzleHealth.text = "$it"
            }
            // The icon switches to its ad variant once hints run out. For example, hintCount 0
            // shows ic_puzzle_ad_hint, while 2 shows ic_puzzle_scene_hint.
            onHintChanged = { hintCount ->
                val hintSrc = if (hintCount > 0) R.drawable.ic_puzzle_scene_hint else R.drawable.ic_puzzle_ad_hint
                binding.sceneHint.updateContent(
                    hintSrc, R.string.puzzle_hint, hintCount
                )
            }
            onLiveChanged = { liveCount ->
                val liveSrc =  if (liveCount > 0) R.drawable.ic_puzzle_scene_live else R.drawable.ic_puzzle_ad_live
                binding.sceneLiveBox.updateContent(
                    liveSrc, R.string.puzzle_live, liveCount
                )
            }
            // Requests the live ad with type 1. If it cannot show, handleLiveAdResult turns type 1
            // into the puzzle_live_ad_error_hint toast.
            onHealthEmpty = {
                requestLiveAd(1)
            }
            // The unqualified grade resolves to control's own property inside apply. The same
            // value selects the plural form and fills its placeholder.
            onGradeStateChanged = { i ->
                grade = i
                binding.tvPuzzleGrade.text = binding.tvPuzzleGrade.resources.getQuantityString(
                    R.plurals.puzzle_grade_level, grade, grade
                )
            }
            onProgressChanged = {
                binding.progressView.setProgress(it)
            }
            // The completion dialog is only created on a true value; a false value leaves any
            // dialog already shown alone.
            onCompleteChanged = { isComplete ->
                if (isComplete) {
                    completeDialog = PuzzleCompleteDialogFragment.newInstance(completeArgs).also {
                        AppHelpers.showIfAllowed(it, supportFragmentManager, TAG)
                    }
                }
            }
            onQuitSetResult = {
                setResultData()
                finish()
            }
        }
        // Every listed surface shares one listener flagged 0, the piece list gets its own listener
        // flagged 1, and the board path uses a PieceDragListener, all backed by dragHandler.
        control.applyComerMarkParams(mPuzzleResult.props)
        val viewList: List<View> = listOf(
            binding.puzzleRootView,
            binding.ivStopPuzzle,
            binding.tvPuzzleGrade,
            binding.tvPuzzleHealth,
            binding.progressView,
            binding.sceneOrigin,
            binding.sceneHint,
            binding.sceneLiveBox,
            binding.adLayout,
            binding.ivPuzzleStore
        )
        val pieceDragListener = PuzzlePieceDragListener(dragHandler, 0)
        for (view in viewList){
            view.setOnDragListener(pieceDragListener)
        }
        binding.recyclerPiece.setOnDragListener(
            PuzzlePieceDragListener(dragHandler, 1)
        )
        binding.recyclerPiece.adapter = piecesAdapter
        binding.piecePath.setOnDragListener(PieceDragListener(binding.piecePath, dragHandler))
        // 初始监听广告
        // live ad
        puzzleViewModel.addLiveAdCallback(
            { hideOriginImage() },
            {
                handleLiveAdResult(puzzleViewModel.liveRequestType)
                puzzleViewModel.resetLiveAd()
            },
            { control.onRewarded() }
        )
        // hint ad
        puzzleViewModel.addHintAdCallback(
            { hideOriginImage() },
            {
                handleHintAdResult(puzzleViewModel.hintRequestType)
                puzzleViewModel.resetHintAd()
            },
            { control.onRewarded() }
        )
        // more reward ad
        puzzleViewModel.addMoreRewardAdCallback(
            { hideOriginImage() },
            { setStoreReward(R.string.network_error, false) },
            { control.onRewarded() }
        )
        nativeAdControl.onRefreshStart = {
            hideOriginImage()
        }
        // A banner may show only when one is attached, no piece is being dragged, the label is not
        // frequency limited, and today's clicks are at most three times today's shows. For
        // example, 2 shows allow up to 6 clicks; 7 clicks blocks it.
        nativeAdControl.canShowAd = canShowAd@{
            if (!hasBottomAd()) return@canShowAd false
            val showTimes = SpExt.todayShowCount(AD_LABEL_PUZZLE_NATIVE_BANNER)
            val clickedTimes = SpExt.todayClickedCount(AD_LABEL_PUZZLE_NATIVE_BANNER)
            val freqLimited = AdFreqLimiter.onShowFreqLimited(AD_LABEL_PUZZLE_NATIVE_BANNER)
            val p = control.dragging.not() && !freqLimited && clickedTimes <= showTimes * 3
            return@canShowAd p
        }
        // Keeps control's balance and reward defaults in step with whatever the view model
        // publishes.
        puzzleViewModel.coinsBalance.observe(this, Observer { i ->
            control.balance = i
        })
        puzzleViewModel.config.observe(this, Observer { it ->
            control.defaultQuits = it.defaultQuits
            control.defaultAddLiveScore = it.defaultAddLiveScore
            control.defaultMatchedReward = it.defaultMatchedReward
            control.defaultProgressReward = it.defaultProgressReward
            control.defaultDailyReward = it.defaultDailyReward
        })
    }


    /**
     * Binds the native banner to adLayout; hasBottomAd and adTouchListener read whatever this
     * places in that frame.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val adFrame = binding.adLayout
        nativeAdControl.init(this, adFrame, PuzzleNativeBannerAd)
    }

    override fun initData() {
        AppHelpers.setStatusBarColor(this, 0)
        source = DataHolder.getString("source", "")
        playMode = DataHolder.getInt("puzzle_play_mode", 1)
        // A stored value of another type makes this cast throw, while a missing value gives null.
        wallpaper = DataHolder.get("wallpaper") as Wallpaper?
        imageUrl = wallpaper?.imageUrl ?: ""
        // A missing wallpaper or puzzle falls back to emptyPuzzleResult, which then goes through
        // the same isVerifyOk check.
        mPuzzleResult = wallpaper?.lock?.puzzle ?: emptyPuzzleResult()
        // finish() does not end this method, so the listeners and the show event below are still
        // set up after a failed check.
        if (!mPuzzleResult.isVerifyOk()) { // 解析异常
            finish()
        }
        binding.ivStopPuzzle.setOnClickListener { onBackPressed() }
        binding.sceneOrigin.onComerMakeClickListener = {
            control.onLivePuzzle()
        }
        binding.sceneHint.onComerMakeClickListener = {
            control.onRevert()
        }
        binding.sceneLiveBox.onComerMakeClickListener = {
            control.onLiveBox()
        }
        binding.ivPuzzleStore.setOnClickListener { control.onShowStoreDialog() }
        binding.tvPuzzleGrade.setOnClickListener { }
        // Results that dialogs post under these keys go straight to control, which decides what
        // they mean.
        supportFragmentManager.setFragmentResultListener("puzzle_request_code", this) { _, bundle ->
            control.onFragmentResult(bundle)
        }
        supportFragmentManager.setFragmentResultListener(
            "request_store_code", this
        ) { _, bundle ->
            control.onStoreClose(bundle)
        }

        val w = wallpaper
        // Without a wallpaper the show event is logged with Bundle.EMPTY.
        val bundle = if (w != null) AppHelpers.puzzleExtra(null, w, source) else Bundle.EMPTY
        Analytics.logEvent(bundle, "puzzle", "show")
    }


    /**
     * The exit ad is asked to show again every time the activity resumes; the three rewarded ads are
     * loaded then, so they are ready when the game asks for them.
     */
    override fun onResume() {
        performResume()
        PuzzleExitInterstitialAd.show(this)
        PuzzleLiveRewardAd.load(this)
        PuzzleHintAd.load(this)
        PuzzleMoreRewardAd.load(this)
    }

    fun getPuzzleExtras(): Bundle {
        return control.buildExtras()
    }

    /**
     * Each read calls buildExtras again rather than caching the bundle.
     */
    val controlExtras get() = getPuzzleExtras()

    /** The energy the wallpaper's puzzle gives when solved. */
    val puzzleReward get() = mPuzzleResult.reward?.vitalityReward ?: 0

    /**
     * Marks the request and stores its type before showing, so the view-model callbacks can fall
     * back by type. Either show path that returns false falls back at once. For example, type 3
     * with no ad sets sceneHint to state 8, then showHint toasts network_error and sets state 4;
     * type 1 has no hint fallback and only resets.
     */
    fun requestHintAd(type: Int) {
        puzzleViewModel.hintAdRequested = true
        puzzleViewModel.hintRequestType = type
        if (type == 3) {
            binding.sceneHint.setState(8)
        }
        if (PuzzleHintAd.isLoaded()) {
            if (!PuzzleHintAd.show(this, true)) {
                handleHintAdResult(type)
                puzzleViewModel.resetHintAd()
            }
        } else if (!PuzzleHintAd.show(this)) {
            handleHintAdResult(type)
            puzzleViewModel.resetHintAd()
        }
    }

    /**
     * Mirrors requestHintAd for the live reward ad, with sceneLiveBox as the type-3 target.
     */
    fun requestLiveAd(type: Int) {
        puzzleViewModel.liveAdRequested = true
        puzzleViewModel.liveRequestType = type
        if (type == 3) {
            binding.sceneLiveBox.setState(8)
        }
        if (PuzzleLiveRewardAd.isLoaded()) {
            if (!PuzzleLiveRewardAd.show(this, true)) {
                handleLiveAdResult(type)
                puzzleViewModel.resetLiveAd()
            }
        } else if (!PuzzleLiveRewardAd.show(this)) {
            handleLiveAdResult(type)
            puzzleViewModel.resetLiveAd()
        }
    }

    /**
     * The literal "default_tag" is replaced by the defaultTag field. Nothing changes when the tag
     * is not in the adapter or its row has no bound view holder, such as a row scrolled off
     * screen.
     */
    fun setPieceVisibility(visibility: Int, tag: String) {
        var pieceTag = tag
        if (pieceTag == "default_tag") {
            pieceTag = defaultTag
        }
        val adapterPosition = piecesAdapter.indexOfTag(pieceTag)
        if (adapterPosition < 0) {
            return
        }
        val viewHolder =
            binding.recyclerPiece.findViewHolderForAdapterPosition(adapterPosition) ?: return
        viewHolder.itemView.visibility = visibility
    }

    /**
     * With health below 1 the piece only becomes visible again and is not placed. Otherwise the
     * board is redrawn and control is told of the match. Visibility is restored while the tag is
     * still in the adapter, and only then is the piece removed.
     */
    fun onPieceMatched(item: CoordItem) {
        if (control.health < 1) {
            setPieceVisibility(View.VISIBLE, item.tag)
            return
        }
        binding.piecePath.updateMatchBitmaps(item)
        control.onMatchedOne(item)
        setPieceVisibility(View.VISIBLE, item.tag)
        piecesAdapter.removeByTag(item.tag)
    }

    /**
     * Builds the state from the store fields held in puzzleViewModel and publishes it on
     * storeViewModel. The toast appears only when isDataTag is false.
     */
    fun setStoreReward(
        @StringRes res: Int,
        isDataTag: Boolean
    ) {
        storeViewModel.setStoreRewardResult(
            StoreRewardState(
                puzzleViewModel.storeType,
                puzzleViewModel.storePosition,
                isDataTag,
                puzzleViewModel.storeAmount
            )
        )
        if (!isDataTag) {
            showToast(res)
        }
    }

    /**
     * result_code is 1 for a solved puzzle and 2 otherwise, while the activity result is RESULT_OK
     * in both cases.
     */
    fun setResultData() {
        val intent = Intent()
        intent.putExtra(
            "result_code", if (control.isSuccess) {
                1
            } else {
                2
            }
        )
        intent.putExtra("input_uri", imageUrl)
        intent.putExtra("puzzle_play_mode", playMode)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The arguments bundle and click callbacks live on GeneralAdDialogFragment itself rather than
     * on the new instance, so each call replaces the previous values. hasExistBottomAd records
     * whether an ad is attached when the dialog opens. Quit runs the passed lambda, Resume
     * dismisses, and close clears stopDialog.
     */
    fun showStopDialog(onQuitSetResult: () -> Unit) {
        val args = GeneralAdDialogFragment.args
        args.putInt("generalHeight", R.dimen.puzzle_health_dialog_height)
        args.putInt("bottomAdHeight", R.dimen.puzzle_bottom_ad_height)
        args.putBoolean("hasExistBottomAd", hasBottomAd())
        args.putCharSequence("content", getString(R.string.puzzle_stop_hint_text))
        args.putInt("generalSrcId", R.drawable.ic_puzzle_pause)
        args.putCharSequence("negative", getString(R.string.quit))
        args.putInt("negativeBgResId", R.drawable.bg_shape_corners_18_solid_d4d4d4)
        args.putCharSequence("positive", getString(R.string.resume))
        args.putBoolean("isShowAdState", false)
        GeneralAdDialogFragment.onCloseClick = {
            stopDialog = null
        }
        GeneralAdDialogFragment.onNegativeClick = onQuitSetResult
        GeneralAdDialogFragment.onPositiveClick = {
            stopDialog?.dismiss()
        }
        GeneralAdDialogFragment.onTouch = adTouchListener
        val fragment = GeneralAdDialogFragment()
        fragment.arguments = args
        stopDialog = fragment
        AppHelpers.showIfAllowed(fragment, supportFragmentManager, TAG)
    }

    fun showHint(layout: ComerMarkLayout, @StringRes res: Int) {
        showToast(res)
        layout.setState(4)
    }

    /**
     * Types other than those listed do nothing.
     */
    fun handleLiveAdResult(type: Int) {
        when (type) {
            1 -> showToast(R.string.puzzle_live_ad_error_hint)
            3 -> showHint(binding.sceneLiveBox, R.string.network_error)
            5 -> setStoreReward(R.string.network_error, false)
        }
    }

    fun handleHintAdResult(type: Int) {
        when (type) {
            3 -> showHint(binding.sceneHint, R.string.network_error)
            5 -> setStoreReward(R.string.network_error, false)
        }
    }

    /**
     * Any child in adLayout counts as a bottom ad.
     */
    fun hasBottomAd(): Boolean {
        return binding.adLayout.childCount > 0
    }

    fun hideOriginImage() {
        // isShown is false when the view or any ancestor is hidden, so an already hidden image is
        // left untouched.
        if (binding.ivOriginPuzzle.isShown) {
            binding.ivOriginPuzzle.gone()
        }
    }

    /**
     * A solved puzzle sets its result and leaves at once. Otherwise the pause is logged with
     * control's report extras, and the stop dialog's Quit calls the default back handling without
     * setResultData.
     */
    override fun onBackPressed() {
        if (control.isSuccess) {
            setResultData()
            super.onBackPressed()
        } else {
            val bundle = control.getReportExtras()
            wallpaper?.let { w ->
                AppHelpers.puzzleExtra(bundle, w, source)
            }
            AnalyticsLogger.log(bundle, "puzzle", "pause_click")
            showStopDialog {
                super.onBackPressed()
            }
        }
    }

}
