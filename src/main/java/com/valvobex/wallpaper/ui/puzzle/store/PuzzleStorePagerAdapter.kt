/*
 * Feeds a fixed two-page pager whose pages are StoreListViews. Page 0 shows store.hint as store
 * type 1, and page 1 shows store.life as type 2. Each page passes item clicks, tagged with store
 * type and position, on to onItemClickListener. store and userCoin are plain fields, so setting
 * them does not rebind pages on its own.
 */
package com.valvobex.wallpaper.ui.puzzle.store

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.databinding.ItemStorePagerBinding
import com.valvobex.wallpaper.data.model.puzzle.PuzzleStore
import com.valvobex.wallpaper.data.model.puzzle.StoreItem

class PuzzleStorePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every created holder is kept here and none is removed, so findStoreList can reach any page
     * created so far.
     */
    private val holders = mutableListOf<StorePagerViewHolder>()

    /**
     * Returns the first kept page whose storeType matches, or null when no such page has been
     * created yet.
     */
    fun findStoreList(type: Int): StoreListView? {
        for (h in holders) {
            val s = h.binding.storeList
            if (s.storeType == type) {
                return s
            }
        }
        return null
    }

    var store: PuzzleStore? = null
    var userCoin: Int = 0

    var onItemClickListener: ((storeType: Int, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = (holder as StorePagerViewHolder)
        // With no store yet, the page keeps whatever it showed before.
        val s = store ?: return
        val storeList = h.binding.storeList
        val items: List<StoreItem>
        val storeType: Int
        if (position == 0) {
            items = s.hint.orEmpty()
            storeType = 1
        } else {
            items = s.life.orEmpty()
            storeType = 2
        }
        storeList.storeType = storeType
        storeList.setCurrentUserCoin(userCoin)
        storeList.setStoreList(items)
        storeList.onItemClickListener = { t, p ->
            onItemClickListener?.invoke(t, p)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_pager, parent, false) as StoreListView
        val binding = ItemStorePagerBinding.bind(view)
        val holder = StorePagerViewHolder(binding)
        holders.add(holder)
        return holder
    }

    override fun getItemCount(): Int = 2

}
