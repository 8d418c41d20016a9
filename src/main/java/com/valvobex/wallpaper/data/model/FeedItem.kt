/*
 * Builds feed lists from API data and keeps them consistent across pages. Both generators convert
 * the API model on the Default dispatcher, then overlay saved wallpaper state onto the same
 * Wallpaper objects in place. History goes first, then likes, then the subscriber unlock. trim
 * drops partial grid rows at the end of every section and hands back the dropped tail of the last
 * run. append joins a later page without repeating a section header that is already present.
 */
package com.valvobex.wallpaper.data.model

import com.valvobex.wallpaper.data.apimodel.ApiItem
import com.valvobex.wallpaper.data.apimodel.ApiSection
import com.valvobex.wallpaper.data.apimodel.toFeedItems
import com.valvobex.wallpaper.data.apimodel.toWallpaperItem
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An entry of a feed list: a section header, a wallpaper, an ad slot or a promotion. */
interface FeedItem

suspend fun generateDisposeAfterFeedItemList(
    apiSections: List<ApiSection>,
    history: Result<History>,
    likedWallpaper: Result<LikedWallpaper>,
    supportParallax: Boolean,
): List<FeedItem> = withContext(Dispatchers.Default) {
    // Failed history or liked results are skipped. Liked state is applied after history, so it
    // lands on top of what history set.
    apiSections.toFeedItems(supportParallax).also {
        if (history is Result.Success) {
            it.updateStateFromHistory(history.data)
        }
        if (likedWallpaper is Result.Success) {
            it.updateStateFromLiked(likedWallpaper.data)
        }

        if (SubscribeManager.isRemoveAdsPurchased()) {
            it.updateMysteryWallpaperForSubscribe()
        }
    }
}

suspend fun generateMixWallpaperList(
    apiList: List<ApiItem>,
    history: Result<History>,
    likedWallpaper: Result<LikedWallpaper>,
    supportParallax: Boolean,
): List<FeedItem> = withContext(Dispatchers.Default) {
    apiList.toWallpaperItem(supportParallax).also {
        if (history is Result.Success) {
            it.updateStateFromHistory(history.data)
        }
        if (likedWallpaper is Result.Success) {
            it.updateStateFromLiked(likedWallpaper.data)
        }

        if (SubscribeManager.isRemoveAdsPurchased()) {
            it.updateMysteryWallpaperForSubscribe()
        }
    }
}

/**
 * Removes, in every section, the trailing wallpapers that do not fill a whole row.
 * Returns the removed wallpapers that came after the last section start, in list order.
 */
suspend fun MutableList<FeedItem>.trim(): List<FeedItem> {
    return withContext(Dispatchers.Default) {
        if (isEmpty()) {
            return@withContext emptyList()
        }
        // Indices of non-wallpaper items, each marking where a run of wallpapers may start,
        // collected in ascending order.
        val removedCandidateIndex = mutableListOf<Int>()
        val removedTotalIndex = mutableListOf<Int>()
        //first title or wallpaper
        forEachIndexed { index, feedItem ->
            if (feedItem !is Wallpaper) {
                removedCandidateIndex.add(index)
            }
        }
        if (this@trim[0] is Wallpaper) {
            // -1 stands for the start of a list that opens with a wallpaper, so that first run is
            // checked too, and the list stays ascending.
            removedCandidateIndex.add(0, -1)
        }
        removedCandidateIndex.forEach {
            val candidateItem = this@trim.getOrNull(it + 1)
            if (candidateItem !is Wallpaper) {
                return@forEach
            }
            var wallpaperCount = 0
            for (i in it + 1 until this@trim.size) {
                if (this@trim[i] is Wallpaper) {
                    ++wallpaperCount
                } else {
                    break
                }
            }
            // A run uses the grid of its first wallpaper's section, and effectGrid must be
            // positive. Example: candidate 0 with seven wallpapers at 1..7 and effectGrid 3 gives
            // mod 1 and marks the range 7..7.
            val mod = wallpaperCount % candidateItem.sectionItem.effectGrid
            if (mod > 0) {
                for (i in it + wallpaperCount - mod + 1..it + wallpaperCount) {
                    removedTotalIndex.add(i)
                }
            }
        }
        if (removedTotalIndex.isEmpty()) {
            return@withContext emptyList()
        }
        val maxCandidateIndex = removedCandidateIndex.last()
        val removedItems = mutableListOf<FeedItem>()
        // Removes from the highest index down, so the ascending indices still left stay valid.
        for (index in removedTotalIndex.indices.reversed()) {
            val removedIndex = removedTotalIndex[index]
            val removedItem = this@trim.removeAt(removedIndex)
            // Only wallpapers past the last non-wallpaper item, which means the final run, are
            // returned. If the list ends with a non-wallpaper item, nothing is returned.
            if (removedIndex > maxCandidateIndex && removedItem is Wallpaper) {
                removedItems.add(removedItem)
            }
        }
        // Items were collected backwards, so the view is reversed to list order.
        removedItems.asReversed()
    }
}

fun MutableList<FeedItem>.append(
    items: List<FeedItem>,
) {
    // The last section header anywhere in the list, not necessarily the last item.
    val lastTitle = this.findLast {
        it is SectionItem
    }
    val nextFirst = items.firstOrNull()

    if (lastTitle == null) {
        this.addAll(items)
    } else {
        if (nextFirst is SectionItem) {
            // An equal header at the start of the new page is dropped so the section is not shown
            // twice. An empty page adds nothing.
            if (lastTitle != nextFirst) {
                this.addAll(items)
            } else {
                this.addAll(items.subList(1, items.size))
            }
        } else {
            this.addAll(items)
        }
    }
}

fun List<FeedItem>.updateStateFromHistory(
    history: History,
) {
    val historyWallpapers =
        history.wallpapers?.takeIf {
            it.isNotEmpty()
        } ?: return
    // The first history entry with a matching key wins, and wallpapers without one keep their
    // state.
    this.forEach { feedItem ->
        if (feedItem is Wallpaper) {
            historyWallpapers.find { it.key == feedItem.key }?.let {
                feedItem.state.set(it.state)
            }
        }
    }
}

fun List<FeedItem>.updateStateFromLiked(
    liked: LikedWallpaper,
) {
    val likedWallpapers =
        liked.wallpapers?.takeIf {
            it.isNotEmpty()
        } ?: return
    this.forEach { feedItem ->
        if (feedItem is Wallpaper) {
            likedWallpapers.find { it.key == feedItem.key }?.let {
                // Only the like state is synced here, rather than the full set used for history.
                feedItem.state.syncLikeState(it.state)
            }
        }
    }
}

fun List<FeedItem>.updateMysteryWallpaperForSubscribe() {
    this.forEach { feedItem ->
        if (feedItem is Wallpaper && feedItem.hasMysteryAndUnlock) {
            feedItem.state.updateUnlockedBy(4)
        }
    }
}
