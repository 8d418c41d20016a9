/*
 * Handles fragment results for MainFragment, with its behavior picked by kind. Kind 0 switches the
 * pager to a page named or numbered in the result. Kind 1 and any other value read a push or
 * detail code, then either open the first pending push wallpaper or register the fragment's
 * destination listener on its nav controller. The two differ only in the result key they read.
 */
package com.valvobex.wallpaper.ui.main

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.valvobex.wallpaper.ObjectHolder
import com.valvobex.wallpaper.data.model.Wallpaper
import androidx.navigation.fragment.findNavController

class MainResultListener(
    val fragment: MainFragment, val kind: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val pageName = result.getString("page_name")
                // A known page_name wins, so "gravity" gives 4. A missing or unknown name falls
                // back to page_index, which is 0 when absent.
                val index = when (pageName) {
                    null -> result.getInt("page_index", 0)
                    "home" -> 0
                    "theme" -> 1
                    "live" -> 2
                    "4d" -> 3
                    "gravity" -> 4
                    else -> result.getInt("page_index", 0)
                }
                if (index == 1) {
                    // Clearing isFirstResume makes MainPageChangeListener skip its theme show log
                    // for this switch.
                    fragment.isFirstResume = false
                }
                // The index must be non-negative and at most the adapter's count. With no adapter
                // the bound is 0, so only index 0 passes.
                if (index >= 0 && index <= (fragment.binding.viewPager.adapter?.count ?: 0)) {
                    fragment.binding.viewPager.setCurrentItem(index, true)
                }
            }

            1 -> {
                val resultPushCode = result.getString("result_push_code")
                if (resultPushCode == "to_wallpaper_detail") {
                    // Takes the pending push wallpapers from the view model's holder and opens the
                    // first one. Nothing opens if the holder yields null or the list is empty.
                    fragment.viewModel.taskSource.value?.getIfNotConsumed()
                        ?.getOrNull(0)
                        ?.let { fragment.openPushWallpaper(it) }
                } else {
                    fragment.findNavController().addOnDestinationChangedListener(fragment.destinationListener)
                }
            }

            else -> {
                val resultDetailCode = result.getString("result_detail_code")
                if (resultDetailCode == "to_wallpaper_detail") {
                    fragment.viewModel.taskSource.value?.getIfNotConsumed()
                        ?.getOrNull(0)
                        ?.let { fragment.openPushWallpaper(it) }
                } else {
                    fragment.findNavController().addOnDestinationChangedListener(fragment.destinationListener)
                }
            }
        }
    }
}
