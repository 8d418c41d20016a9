/*
 * Turns a parsed API page into feed items and checks the result: section headers, ad slots, the
 * wallpaper subclass for each type, and per-item state merged from history and likes. The same
 * page is built with and without parallax support, and a wallpaper with state is sent through a
 * Parcel and read back.
 */
package com.valvobex.wallpaper.data.model

import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvobex.wallpaper.data.apimodel.ApiResult
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemsTest {
    /**
     * Two sections: the first has a titled header, an ad slot, a parallax item and an item with no
     * key; the second has no title and one locked item.
     */
    private val page = """
        {"errorCode":0,"errorMsg":"","data":{"offset":2,"sections":[
          {"key":"s1","title":"Popular","grid":3,"layout":1,"items":[
            {"key":"w1","title":"Sky","type":0,"thumbUrl":"t1","content":{"imageUrl":"i1"},"lock":{"type":1,"adCount":2}},
            {"key":"w2","title":"Sea","type":1,"thumbUrl":"t2","content":{"imageUrl":"i2","videoUrl":"v2"}},
            {"key":"ad","title":"ad","type":11},
            {"key":"w3","title":"Hills","type":2,"thumbUrl":"t3","content":{"imageUrl":"i3",
              "parallax":{"bgColor":"#000000","elements":[{"url":"e1","tx":0.5,"ty":1.0}]}}},
            {"title":"no key","type":0}
          ]},
          {"key":"s2","title":"","grid":2,"layout":2,"items":[
            {"key":"w4","title":"Gift","type":0,"thumbUrl":"t4","content":{"imageUrl":"i4"},"lock":{"type":4}}
          ]}
        ]}}
    """.trimIndent()

    /**
     * The TypeToken keeps the generic type, so Gson builds ApiWallpaper items rather than plain
     * maps.
     */
    private fun sections() = Gson().fromJson<ApiResult<ApiWallpaper>>(
        page, object : TypeToken<ApiResult<ApiWallpaper>>() {}.type
    ).data.sections!!

    /**
     * Only key and state matter to the merge; the other fields are left empty.
     */
    private fun stored(key: String, liked: Int, watched: Int) = Wallpaper(
        0, SectionItem("s", "s"), key, key, null, null, null, null, null, null, null, null, null,
        Lock(puzzle = null), Wallpaper.State(liked, watched)
    )

    @Test
    fun apiPageBecomesFeedItemsWithHistoryAndLikesApplied() = runBlocking {
        val history = History(mutableListOf(stored("w1", 0, 2), stored("w2", 1, 0)))
        val liked = LikedWallpaper(mutableListOf(stored("w2", 0, 0), stored("w4", 1, 0)))

        // The last argument says parallax is supported; the next test passes false.
        val items = generateDisposeAfterFeedItemList(
            sections(), Result.Success(history), Result.Success(liked), true
        )

        // header, w1, w2, ad slot, w3 (keyless item dropped); the untitled section adds no header
        assertEquals(listOf("s1", "w1", "w2", "ad", "w3", "w4"), items.map {
            when (it) {
                is SectionItem -> it.key
                is Wallpaper -> it.key
                else -> "ad"
            }
        })
        assertSame(NativeItemPlaceholder, items[3])
        val w1 = items[1] as Wallpaper
        assertEquals(2, w1.state.watchedAdCount)
        // w1 needs 2 ads and history records 2 watched, so it counts as unlocked.
        assertTrue("two ads watched of two unlock it", w1.unlocked)
        assertTrue(items[2] is VideoWallpaper)
        // w2 is liked in history (1) but not in the liked list (0), and the result is 0.
        assertEquals("liked state wins over history", 0, (items[2] as Wallpaper).state.likedState)
        val w3 = items[4] as ParallaxWallpaper
        assertEquals(1, w3.parallaxImage.layers.size)
        val w4 = items[5] as Wallpaper
        assertEquals(1, w4.state.likedState)
        assertTrue("a gift stays locked for a user who has not subscribed", w4.hasMysteryAndUnlock)
    }

    @Test
    fun withoutParallaxSupportAParallaxItemFallsBackToAPlainWallpaper() = runBlocking {
        // Failures for both history and likes still give a full list.
        val items = generateDisposeAfterFeedItemList(
            sections(), Result.Error(Exception()), Result.Error(Exception()), false
        )
        val w3 = items.filterIsInstance<Wallpaper>().first { it.key == "w3" }
        assertFalse(w3 is ParallaxWallpaper)
        // The fallback keeps the item's type from the page, 2.
        assertEquals(2, w3.originType)
    }

    @Test
    fun wallpaperWithStateSurvivesAParcel() {
        val wallpaper = VideoWallpaper(
            1, SectionItem("s1", "Popular", 2, 1), "w2", "Sea", "t2", "m2", "i2", "v2",
            Author("Ann"), Lock(1, 3, 0, 0, null), Wallpaper.State(1, 2)
        )
        // updateUnlockedBy(1) sets the state's third value, seen after the trip as State(1, 2, 1).
        wallpaper.state.updateUnlockedBy(1)
        val parcel = Parcel.obtain()
        parcel.writeParcelable(wallpaper, 0)
        // Rewinds to the start, or the read would begin past the written data.
        parcel.setDataPosition(0)

        // The class loader lets the Parcel find the VideoWallpaper class that was written.
        val back = parcel.readParcelable<Wallpaper>(Wallpaper::class.java.classLoader) as VideoWallpaper

        assertEquals(wallpaper, back)
        assertEquals("v2", back.videoUrl)
        assertEquals(Wallpaper.State(1, 2, 1), back.state)
        assertEquals("Ann", back.author?.name)
        assertEquals(2, back.sectionItem.effectGrid)
    }
}
