package com.valvobex.wallpaper.ui.puzzle

import android.app.Application
import android.os.Looper
import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Lock
import com.valvobex.wallpaper.data.model.SectionItem
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.puzzle.PuzzlePiece
import com.valvobex.wallpaper.data.model.puzzle.PuzzleResult
import com.valvobex.wallpaper.startApp
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.puzzle.complete.PuzzleCompleteDialogFragment
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.valvobex.wallpaper.StubServerRule
import com.valvobex.wallpaper.await
import org.junit.Rule

/** The puzzle's ads after an online start: the life ad at zero health and the complete dialog's extra reward. */
@RunWith(RobolectricTestRunner::class)
class PuzzleRewardsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = StubServerRule()

    private fun balance() = ServiceLocator.provideWallpapersRepository(app).observerCoinsBalance().value ?: 0

    @Test
    fun atZeroHealthTheLifeAdGivesHealthAndASolvedPuzzlePaysItsExtraReward() {
        startApp()
        val file = File(app.cacheDir, "puzzle.png")
        ImageIO.write(BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB), "png", file)
        val puzzle = PuzzleResult().apply { rows = 2; cols = 2 }
        val wallpaper = Wallpaper(0, SectionItem("s", "s"), "w1", "Sky", null, null, file.absolutePath, null, null, null,
            null, null, null, Lock(Lock.LOCK_PUZZLE, puzzle = puzzle))
        // Detail's unlock button opens the game.
        val detail = Robolectric.buildActivity(WallpaperDetailActivity::class.java, retrofit2.a.H(app, "home", wallpaper)).setup().get()
        await("the game") { detail.viewModel.wallpaperUpdated.value }
        detail.binding.tvFunction.performClick()
        val intent = await("the game") { shadowOf(detail).nextStartedActivityForResult?.intent }
        val game = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        await("the game") { game.control.puzzleBitmap }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // Wrong drops down to zero health ask for the life ad, which plays and gives health back.
        val piece = game.piecesAdapter.items.first() as PuzzlePiece
        repeat(game.control.health) { PuzzleDragState(game).onPieceFailed(piece.tag) }
        await("the game") { game.control.health.takeIf { it > 0 } }

        // Solved: the complete dialog counts the game's coins in, and its second tap's ad pays them again.
        game.control.puzzleBitmap!!.items!!.forEach { game.onPieceMatched(it) }
        val complete = await("the game") { game.supportFragmentManager.fragments.filterIsInstance<PuzzleCompleteDialogFragment>().firstOrNull() }
        val earned = balance()
        assertTrue(game.control.coins > 0)
        val button = complete.requireView().findViewById<com.valvobex.wallpaper.ui.views.ActionTextStateView>(R.id.actionAdView)
        button.onButtonClickListener!!.invoke(0)
        await("the game") { complete.requireView().findViewById<View>(R.id.tvContinue).takeIf { it.isShown } }
        button.onButtonClickListener!!.invoke(0)
        await("the game") { balance().takeIf { it == earned + game.control.coins } }
    }
}
