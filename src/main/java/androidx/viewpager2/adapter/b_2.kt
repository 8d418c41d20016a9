/*
 * Reacts to ViewPager2 page selection according to a kind fixed at construction. With kind 2 it
 * highlights the matching tab of a PuzzleStoreDialogFragment, and every other kind does nothing.
 */
package androidx.viewpager2.adapter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as l_2
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.puzzle.store.PuzzleStoreDialogFragment

/**
 * The app's page callbacks (the library modes are in LibraryInternals.kt): mode 2 marks the props
 * store's selected tab.
 */
class b_2 : l_2 {
    @JvmField
    val a: Int

    @JvmField
    val b: Any

    /**
     * Because the target is typed Any and is only cast in onPageSelected, a kind that does not
     * match its target fails only when a page is selected.
     */
    constructor(target: Any, kind: Int) : super() {
        a = kind
        b = target
    }

    override fun onPageSelected(position: Int) {
        val kind = a
        val target = b
        when (kind) {
            2 -> {
                val fragment = target as PuzzleStoreDialogFragment
                val companion = PuzzleStoreDialogFragment.Companion
                val tabLayout = fragment.binding.tabLayout
                val tabCount = tabLayout.getTabCount()
                // Every tab is visited, so only the tab at the position ends up selected. For
                // example, with three tabs and position 1, tabs 0 and 2 get false and tab 1 gets
                // true. Tabs without a custom view are skipped.
                for (index in 0 until tabCount) {
                    val tab = tabLayout.getTabAt(index)
                    if (tab != null) {
                        val customView = tab.getCustomView()
                        if (customView != null) {
                            val layout = customView.findViewById<LinearLayout>(R.id.ll_tab_view)
                            val textView = customView.findViewById<AppCompatTextView>(R.id.tv_tab_text)
                            if (index == position) {
                                // Each custom view must contain both ids, or the non-null
                                // assertions throw.
                                fragment.setTabSelected(layout!!, textView!!, true)
                            } else {
                                fragment.setTabSelected(layout!!, textView!!, false)
                            }
                        }
                    }
                }
                return
            }
            else -> return
        }
    }
}
