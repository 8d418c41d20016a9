/*
 * Exercises the wallpaper repository against a local stub API server, which each test starts and
 * points the app at before building the repository through ServiceLocator. The feed helper turns a
 * page's sections into wallpapers with the stored history and likes applied, so like state shows
 * through the same generator the screens use. Tests that check persistence clear ServiceLocator
 * and build a fresh repository, so only what was written to storage can survive.
 */
package com.valvobex.wallpaper.data.source

import androidx.test.core.app.ApplicationProvider
import com.valvobex.wallpaper.ServiceLocator
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.generateDisposeAfterFeedItemList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.ApiStubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WallpapersRepositoryTest {
    private lateinit var server: ApiStubServer
    private lateinit var repository: WallpapersRepository

    @Before
    fun setUp() {
        server = ApiStubServer.start().pointAppHere()
        // Cleared so provideWallpapersRepository builds a new repository rather than handing back
        // one left by an earlier test.
        ServiceLocator.clear()
        repository = ServiceLocator.provideWallpapersRepository(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        // Cleared again so this test's repository cannot reach the next one.
        ServiceLocator.clear()
        server.close()
    }

    private suspend fun feed(page: String, offset: Int, size: Int): List<Wallpaper> {
        // The cast and the !! make a failed load, or a page with no sections, fail the test at
        // once.
        val sections = (repository.getWallpapers(page, offset, size) as Result.Success).data.sections!!
        // Only wallpapers are kept from the generated list, so sizes and indexes count wallpapers
        // alone.
        return generateDisposeAfterFeedItemList(
            sections, repository.getWallpapersHistory(), repository.getLikedWallpapers(), true
        ).filterIsInstance<Wallpaper>()
    }

    @Test
    fun aPageAndTheNextOneByOffset() = runBlocking {
        val first = feed("live", 0, 6)
        val next = feed("live", 6, 6)
        assertEquals(6, first.size)
        assertEquals(6, next.size)
        // Offset 6 with size 6 must begin right after the first page, so no key may appear in
        // both.
        assertTrue(first.map { it.key }.intersect(next.map { it.key }.toSet()).isEmpty())
    }

    @Test
    fun aLikeIsKeptOnDiskAndAppliedToTheNextFeedUntilUnliked() = runBlocking {
        val wallpaper = feed("home", 0, 5).first()
        wallpaper.state.likedState = 1
        repository.saveLikedWallpaper(wallpaper)
        // Rebuilding drops anything the old repository held in memory, so the like read back below
        // must come from storage.
        ServiceLocator.clear()
        repository = ServiceLocator.provideWallpapersRepository(ApplicationProvider.getApplicationContext())
        assertEquals(1, feed("home", 0, 5).first { it.key == wallpaper.key }.state.likedState)

        repository.deleteLikedWallpaper(wallpaper)
        // After the delete, a fresh feed gives the same wallpaper likedState 0 again.
        assertEquals(0, feed("home", 0, 5).first { it.key == wallpaper.key }.state.likedState)
    }

    @Test
    fun historyIsSavedAndReadBack() = runBlocking {
        val wallpaper = feed("4d", 0, 3)[1]
        repository.saveWallpaperHistory(wallpaper)
        val history = (repository.getWallpapersHistory() as Result.Success).data
        // History must hold exactly the one saved wallpaper, so it has to start empty in each
        // test.
        assertEquals(listOf(wallpaper.key), history.wallpapers.map { it.key })
    }

    @Test
    fun coinsEarnedAndSpentAreKept() = runBlocking {
        repository.earnCoins(50)
        repository.consumeCoins(30)
        ServiceLocator.clear()
        repository = ServiceLocator.provideWallpapersRepository(ApplicationProvider.getApplicationContext())
        // 50 earned minus 30 spent leaves 20, read after a rebuild, so the balance must have been
        // stored.
        assertEquals(20, repository.observerCoinsBalance().value)
    }

    @Test
    fun anUploadShowsUpOnTheServer() = runBlocking {
        val file = File.createTempFile("upload", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        assertTrue(repository.upload(file, 0, "My sky", "sky"))
        assertEquals("My sky", server.uploads.single().name)
        // The upload must come first among the first 20 items of the "more" feed, matched by its
        // title.
        assertEquals("My sky", feed("more", 0, 20).first().title)
    }
}
