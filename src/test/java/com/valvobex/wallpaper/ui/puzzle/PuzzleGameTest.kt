/*
 * Plays the puzzle game that unlocks a puzzle-locked feed wallpaper, with a stub server rule
 * serving the catalog. play opens detail, taps its unlock button, and builds PuzzleActivity from
 * the for-result intent detail started. It keeps both, so the game's result can be handed back to
 * detail. The first test covers health lost on wrong drops, the life ad, solving, the complete
 * dialog's rewards and detail unlocking. The second buys a prop in the store with a seeded balance
 * and checks the coins are taken once.
 */
package com.valvobex.wallpaper.ui.puzzle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.openFromFeed
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import com.valvobex.wallpaper.ui.views.ActionTextStateView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The puzzle, after an online start, opened by detail's unlock button on the feed's puzzle-locked
 * wallpaper (the catalog's home_4: 4 rows, 3 columns).
 */
@RunWith(RobolectricTestRunner::class)
class PuzzleGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * The stub server as a JUnit rule, so its lifetime is tied to each test.
     */
    @get:Rule
    val server = StubServerRule()

    private lateinit var detail: WallpaperDetailActivity
    private lateinit var started: Intent

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The coin balance as the repository's LiveData holds it, or 0 before any value is set.
     */
    private fun balance() = ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value ?: 0

    /** Taps home_4 in the feed and detail's unlock button, and opens the game it starts once cut. */
    private fun play(): PuzzleActivity {
        detail = openFromFeed(startApp().get(), "home_4") as WallpaperDetailActivity
        // Detail is ready for the unlock tap once its view model holds the wallpaper.
        await("the wallpaper") { detail.viewModel.wallpaperUpdated.value }
        detail.binding.tvFunction.performClick()
        // started is kept so the game's result can later be delivered to detail through this
        // request.
        started = await("the game") { shadowOf(detail).nextStartedActivityForResult?.intent }
        assertEquals(PuzzleActivity::class.java.name, started.component?.className)
        val game = Robolectric.buildActivity(PuzzleActivity::class.java, started).setup().get()
        // The game is playable once the picture has been cut into pieces.
        await("the cut") { game.control.puzzleBitmap }
        // Moves the main looper two seconds ahead so delayed work scheduled at start has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return game
    }

    @Test
    fun wrongDropsCostHealthTheLifeAdGivesItBackAndTheSolvedPuzzlePaysAndUnlocksDetail() {
        val game = play()
        val items = game.control.puzzleBitmap!!.items!!
        // Four rows by three columns make 12 pieces, all still waiting in the piece list.
        assertEquals(12, items.size)
        assertEquals(12, game.piecesAdapter.itemCount)

        // A wrong drop does not stick and costs one health; with none left even the right place refuses the piece.
        val piece = game.piecesAdapter.items.first() as PuzzlePiece
        val health = game.control.health
        // A fresh PuzzleDragState reports a failed drop of that piece, as a wrong drop does.
        PuzzleDragState(game).onPieceFailed(piece.tag)
        assertEquals(health - 1, game.control.health)
        assertEquals(12, game.piecesAdapter.itemCount)
        assertTrue(game.binding.piecePath.puzzleBitmaps.isEmpty())
        // Spends the rest of the health one failure at a time, ending at 0.
        repeat(health - 1) { PuzzleDragState(game).onPieceFailed(piece.tag) }
        assertEquals(0, game.control.health)
        game.onPieceMatched(items.first { it.tag == piece.tag })
        assertTrue(game.binding.piecePath.puzzleBitmaps.isEmpty())
        assertFalse(game.control.isSuccess)
        // At zero health the life ad plays and gives health back.
        await("the life ad") { game.control.health.takeIf { it > 0 } }

        // A piece dropped on its own place sticks to the board and leaves the list.
        items.forEach { game.onPieceMatched(it) }
        idle()
        assertEquals(0, game.piecesAdapter.itemCount)
        // All 12 pieces now sit on the board, and the game counts as solved.
        assertEquals(12, game.binding.piecePath.puzzleBitmaps.size)
        assertTrue(game.control.isSuccess)

        // The complete dialog counts the game's coins in, and its second tap's ad pays them again.
        val complete = await("the complete dialog") { game.supportFragmentManager.fragments.filterIsInstance<PuzzleCompleteDialogFragment>().firstOrNull() }
        complete.args!!.let { assertEquals(game.control.coins, it.rewardCoin) }
        // The balance with the game's coins already counted, the base for the extra reward.
        val earned = balance()
        assertTrue(game.control.coins > 0)
        val button = complete.requireView().findViewById<ActionTextStateView>(R.id.actionAdView)
        // The first tap reveals the continue button; the second plays the ad that pays the coins
        // again, so the balance becomes earned plus the game's coins.
        button.onButtonClickListener!!.invoke(0)
        val next = await("the continue button") { complete.requireView().findViewById<View>(R.id.tvContinue).takeIf { it.isShown } }
        button.onButtonClickListener!!.invoke(0)
        await("the extra reward") { balance().takeIf { it == earned + game.control.coins } }

        // Continue hands the solved wallpaper back, and detail unlocks it.
        next.performClick()
        idle()
        val result = shadowOf(game).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        // The result carries result_code 1 and the wallpaper's image URL as input_uri.
        assertEquals(1, result.getIntExtra("result_code", 0))
        assertEquals(detail.viewModel.wallpaperUpdated.value!!.imageUrl, result.getStringExtra("input_uri"))
        // The game was built on its own, so its result is delivered to detail by hand through the
        // original request.
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, result)
        idle()
        assertTrue(detail.viewModel.wallpaperUpdated.value!!.unlocked)
    }

    @Test
    fun buyingAPropInTheStoreSpendsCoins() {
        // A returning user's balance.
        PreferenceHelper.putInt(100, "user_coins_balance")
        val game = play()
        // Waits until the store config has loaded and the game shows the seeded 100 coins.
        await("the store") { game.takeIf { it.puzzleViewModel.config.value != null && it.control.balance == 100 } }
        game.binding.ivPuzzleStore.performClick()
        idle()
        val store = game.supportFragmentManager.fragments.filterIsInstance<PuzzleStoreDialogFragment>().single()
        // Paging to the lives marks their tab as the selected one.
        val tabs = store.binding.tabLayout
        // Paging to 1 must mark the lives tab selected, and only the selected tab's text is white.
        store.binding.viewPager.setCurrentItem(1, false)
        val white = app.getColor(R.color.white)
        assertEquals(listOf(false, true), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tv_tab_text).currentTextColor == white
        })
        // Back to the hints page before buying.
        store.binding.viewPager.setCurrentItem(0, false)
        val hints = game.control.storeHintCount
        // puzzle_config: the second hint item gives 3 hints for 30 coins.
        PuzzleStoreDialogClick(game).invoke(1, 1)
        idle()
        // 100 coins minus the 30 the hint item costs leaves 70.
        assertEquals(70, balance())
        // The game's balance is the repository's, spent once.
        assertEquals(70, game.control.balance)
        // The three bought hints are added to those held before.
        assertEquals(hints + 3, game.control.storeHintCount)
    }
}
