package com.valvobex.wallpaper.ui.puzzle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.util.PreferenceHelper
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult
import com.valvobex.wallpaper.goOnline
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment
import com.valvobex.wallpaper.waitFor
import holder.DataHolder
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PuzzleGameTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private val wallpaper by lazy {
        val file = File(app.cacheDir, "puzzle.png")
        ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", file)
        val puzzle = PuzzleResult().apply {
            rows = 4
            cols = 3
        }
        Wallpaper(
            0, SectionItem("s", "s"), "w1", "Sky", null, null, file.absolutePath, null, null, null, null, null, null,
            Lock(Lock.LOCK_PUZZLE, puzzle = puzzle)
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun reset() = ServiceLocator.clear()

    /** Starts the game the way detail's puzzle button does, and waits for the cut. */
    private fun play(): PuzzleActivity {
        DataHolder.put("home", "source")
        DataHolder.put(wallpaper, "wallpaper")
        DataHolder.put(1, "puzzle_play_mode")
        val activity = Robolectric.buildActivity(PuzzleActivity::class.java).setup().get()
        waitFor { activity.control.puzzleBitmap != null }
        return activity
    }

    @Test
    fun placingEveryPieceSolvesThePuzzleAndDetailUnlocksTheWallpaper() {
        val game = play()
        val items = game.control.puzzleBitmap!!.items!!
        assertEquals(12, items.size)
        assertEquals(12, game.piecesAdapter.itemCount)
        // A piece dropped on its own place sticks to the board and leaves the list.
        items.forEach { game.onPieceMatched(it) }
        idle()
        assertEquals(0, game.piecesAdapter.itemCount)
        assertEquals(12, game.binding.piecePath.puzzleBitmaps.size)
        assertTrue(game.control.isSuccess)
        val complete = game.supportFragmentManager.fragments.filterIsInstance<PuzzleCompleteDialogFragment>().single()
        complete.args!!.let { assertEquals(game.control.coins, it.rewardCoin) }
        complete.requireView().findViewById<android.view.View>(R.id.tvContinue).performClick()
        idle()
        val result = shadowOf(game).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(game).resultCode)
        assertEquals(1, result.getIntExtra("result_code", 0))
        assertEquals(wallpaper.imageUrl, result.getStringExtra("input_uri"))

        // Detail reads that result back and unlocks the wallpaper.
        ServiceLocator.clear()
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, retrofit2.a.H(app, "home", wallpaper))
            .setup().get()
        idle()
        detail.onPuzzleButtonClicked(false)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(PuzzleActivity::class.java.name, started.component?.className)
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, result)
        idle()
        assertTrue(detail.viewModel.wallpaperUpdated.value!!.unlocked)
    }

    @Test
    fun aWrongDropDoesNotStickAndCostsOneHealth() {
        val game = play()
        val piece = game.piecesAdapter.items.first() as PuzzlePiece
        val health = game.control.health
        PuzzleDragState(game).onPieceFailed(piece.tag)
        assertEquals(health - 1, game.control.health)
        assertEquals(12, game.piecesAdapter.itemCount)
        assertTrue(game.binding.piecePath.puzzleBitmaps.isEmpty())
        // With no health left even the right place refuses the piece.
        repeat(health - 1) { PuzzleDragState(game).onPieceFailed(piece.tag) }
        assertEquals(0, game.control.health)
        game.onPieceMatched(game.control.puzzleBitmap!!.items!!.first { it.tag == piece.tag })
        assertTrue(game.binding.piecePath.puzzleBitmaps.isEmpty())
        assertFalse(game.control.isSuccess)
    }

    @Test
    fun buyingAPropInTheStoreSpendsCoins() {
        PreferenceHelper.putInt(100, "user_coins_balance")
        val game = play()
        waitFor { game.puzzleViewModel.config.value != null && game.control.balance == 100 }
        game.binding.ivPuzzleStore.performClick()
        idle()
        val store = game.supportFragmentManager.fragments.filterIsInstance<PuzzleStoreDialogFragment>().single()
        // Paging to the lives marks their tab as the selected one.
        val tabs = store.binding.tabLayout
        store.binding.viewPager.setCurrentItem(1, false)
        val white = app.getColor(R.color.white)
        assertEquals(listOf(false, true), (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<android.widget.TextView>(R.id.tv_tab_text).currentTextColor == white
        })
        store.binding.viewPager.setCurrentItem(0, false)
        val hints = game.control.storeHintCount
        // puzzle_config: the second hint item gives 3 hints for 30 coins.
        PuzzleStoreDialogClick(game).invoke(1, 1)
        idle()
        assertEquals(70, ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value)
        // The game's balance is the repository's, spent once.
        assertEquals(70, game.control.balance)
        assertEquals(hints + 3, game.control.storeHintCount)

    }
}
