package com.valvobex.wallpaper.ui.puzzle

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleCoroutineScope
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.PuzzleCompleteArgs
import com.valvobex.wallpaper.data.model.puzzle.CoordItem
import com.valvobex.wallpaper.data.model.puzzle.PieceCoord
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.data.model.puzzle.PuzzleProps
import com.valvobex.wallpaper.misc.ad.PuzzleMoreRewardAd
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import com.valvobex.view.show

/**
 * The puzzle game: the pieces left in the list, the board, health (a wrong drop costs one), the
 * hint and life props (used from the boxes, won by ads or bought with coins in the store), the
 * coins a match earns, and the end when every piece is placed.
 */
class PuzzleControl(private val activity: PuzzleActivity, private val scope: LifecycleCoroutineScope) {

    var source = ""
    var wallpaper: Wallpaper? = null

    /** The wallpaper's report extras. */
    var crop: Bundle = Bundle()

    var onHealthChanged: ((Int) -> Unit)? = null
    var onHintChanged: ((Int) -> Unit)? = null
    var onLiveChanged: ((Int) -> Unit)? = null
    var onHealthEmpty: (() -> Unit)? = null
    var onGradeStateChanged: ((Int) -> Unit)? = null
    var onProgressChanged: ((Int) -> Unit)? = null
    var onCompleteChanged: ((Boolean) -> Unit)? = null
    var onQuitSetResult: (() -> Unit)? = null

    // From puzzle_config: health at the start, health a life gives, coins a match and the end give.
    var defaultQuits = 0
    var defaultAddLiveScore = 0
    var defaultMatchedReward = 0
    var defaultProgressReward = 0
    var defaultDailyReward = 0

    var grade = 1
    var balance = 0
    var dragging = false
    var isSuccess = false
    val isFinished get() = isSuccess

    var health = DEFAULT_HEALTH
    var lives: Int
        get() = health
        set(value) {
            health = value
        }
    var storeHintCount = 0
    var storeLiveCount = 0

    /** Coins earned in this game, credited when it is solved. */
    var coins = 0
    var failCount = 0
    val records = mutableListOf<String>()
    val startTime = System.currentTimeMillis()

    /** The pieces still to place, shown in the list under the board. */
    var pieces: List<PuzzlePiece> = emptyList()
        set(value) {
            field = value
            activity.piecesAdapter.items.clear()
            activity.piecesAdapter.items.addAll(value)
            activity.piecesAdapter.notifyDataSetChanged()
        }

    /** The board: the place, outline and image of every piece. */
    var puzzleBitmap: PieceCoord? = null
        set(value) {
            field = value
            activity.binding.piecePath.pieceCoord = value
            activity.binding.piecePath.invalidate()
        }

    private val totalCount get() = puzzleBitmap?.items?.size ?: 0
    private var matchedCount = 0

    fun applyComerMarkParams(props: PuzzleProps?) {
        health = props?.health?.takeIf { it > 0 } ?: defaultQuits.takeIf { it > 0 } ?: DEFAULT_HEALTH
        storeHintCount = props?.hint ?: 0
        storeLiveCount = props?.live ?: 0
        refreshLives()
        onHintChanged?.invoke(storeHintCount)
        onLiveChanged?.invoke(storeLiveCount)
        onGradeStateChanged?.invoke(grade)
        onProgressChanged?.invoke(0)
    }

    /** A piece dropped on its place. */
    fun onMatchedOne(item: CoordItem) {
        records.add("Matched")
        matchedCount++
        coins += defaultMatchedReward
        updateProgress(false)
        if (totalCount in 1..matchedCount) {
            isSuccess = true
            coins += defaultProgressReward
            val before = balance
            activity.puzzleViewModel.wallpapersRepository.saveCoins(coins)
            completeArgs = PuzzleCompleteArgs(
                source, before, grade, coins, activity.puzzleReward, activity.imageUrl, buildExtras()
            )
            onCompleteChanged?.invoke(true)
        }
    }

    /** The arguments of the complete dialog, set when the puzzle is solved. */
    var completeArgs: PuzzleCompleteArgs? = null

    fun markFailed() {
        activity.hideOriginImage()
    }

    fun refreshLives() {
        onHealthChanged?.invoke(health)
    }

    fun refreshStats() {
        onHintChanged?.invoke(storeHintCount)
        onLiveChanged?.invoke(storeLiveCount)
    }

    fun updateProgress(failed: Boolean) {
        if (!failed && totalCount > 0) {
            onProgressChanged?.invoke(matchedCount * 100 / totalCount)
        }
    }

    /** 16: no health left, so a life is needed before the next piece can be placed. */
    fun updateState(state: Int) {
        if (state == 16) {
            onHealthEmpty?.invoke()
        }
    }

    /** The origin box: shows the whole picture until the next touch on a piece. */
    fun onLivePuzzle() {
        activity.binding.ivOriginPuzzle.alpha = 1f
        activity.binding.ivOriginPuzzle.show()
    }

    /** The hint box: places one piece of the list, or asks for a hint ad when none is left. */
    fun onRevert() {
        if (storeHintCount < 1) {
            activity.requestHintAd(3)
            return
        }
        val piece = activity.piecesAdapter.items.firstOrNull() as? PuzzlePiece ?: return
        val item = puzzleBitmap?.items?.find { it.tag == piece.tag } ?: return
        storeHintCount--
        onHintChanged?.invoke(storeHintCount)
        activity.onPieceMatched(item)
    }

    /** The life box: adds health, or asks for a life ad when no life is left. */
    fun onLiveBox() {
        if (storeLiveCount < 1) {
            activity.requestLiveAd(3)
            return
        }
        storeLiveCount--
        onLiveChanged?.invoke(storeLiveCount)
        addHealth()
    }

    private fun addHealth() {
        health += defaultAddLiveScore.takeIf { it > 0 } ?: DEFAULT_HEALTH
        refreshLives()
    }

    /** A live, hint or (complete dialog) more-reward ad was watched to the end. */
    fun onRewarded() {
        val viewModel = activity.puzzleViewModel
        if (viewModel.rewardAdLoading) {
            // The further reward pays the game's coins once more; the complete dialog counts them in.
            viewModel.rewardAdLoading = false
            val before = balance
            viewModel.wallpapersRepository.saveCoins(coins)
            viewModel.loopCompleteTwoPoint.value = com.valvobex.wallpaper.ObjectHolder(before to before + coins)
        } else if (viewModel.liveAdRequested) {
            if (viewModel.liveRequestType == 5) {
                storeLiveCount += viewModel.storeAmount
                onLiveChanged?.invoke(storeLiveCount)
                activity.setStoreReward(0, true)
            } else {
                addHealth()
            }
        } else if (viewModel.hintAdRequested) {
            storeHintCount += if (viewModel.hintRequestType == 5) viewModel.storeAmount else 1
            onHintChanged?.invoke(storeHintCount)
            if (viewModel.hintRequestType == 5) activity.setStoreReward(0, true)
        }
        // The request is answered.
        viewModel.resetLiveAd()
        viewModel.resetHintAd()
    }

    /**
     * Buys [amount] hints (store type 1) or lives (2) for [price] coins; with too few coins the
     * coins center opens instead.
     */
    fun buyProp(storeType: Int, amount: Int, price: Int): Boolean {
        if (balance < price) {
            PuzzleStoreDialogFragment.openCoinsCenter(activity, source, buildExtras())
            return false
        }
        // The balance follows the repository, which consumeCoins lowers.
        activity.puzzleViewModel.wallpapersRepository.consumeCoins(price)
        if (storeType == 1) {
            storeHintCount += amount
            onHintChanged?.invoke(storeHintCount)
        } else {
            storeLiveCount += amount
            onLiveChanged?.invoke(storeLiveCount)
        }
        return true
    }

    fun onShowStoreDialog() {
        PuzzleClickListener(activity, 1).onClick(activity.binding.ivPuzzleStore)
    }

    /** The complete dialog's buttons: more rewards by an ad, or continue (back to the detail). */
    fun onFragmentResult(bundle: Bundle) {
        if (bundle.getString("puzzle_result_code") == "get_rewards") {
            activity.puzzleViewModel.rewardAdLoading = true
            if (!PuzzleMoreRewardAd.show(activity)) {
                activity.puzzleViewModel.rewardAdLoading = false
                activity.puzzleViewModel.layoutState.value = com.valvobex.wallpaper.ObjectHolder(0)
            }
        } else {
            onQuitSetResult?.invoke()
        }
    }

    fun onStoreClose(bundle: Bundle) {
        dragging = false
        refreshStats()
    }

    fun buildExtras(): Bundle = Bundle(crop).apply {
        putAll(
            bundleOf(
                "health" to health,
                "fail_cnt" to failCount,
                "progress" to if (totalCount > 0) matchedCount * 100 / totalCount else 0,
                "time" to (System.currentTimeMillis() - startTime) / 1000
            )
        )
    }

    fun getReportExtras(): Bundle = buildExtras()

    companion object {
        const val DEFAULT_HEALTH = 3
    }
}
