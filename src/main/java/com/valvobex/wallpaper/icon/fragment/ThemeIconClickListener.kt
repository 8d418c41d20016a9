/*
 * A click handler for ThemeIconFragment whose kind number picks the action. Kind 0 dismisses the
 * limited dialog, and kind 1 toggles icon selection in a way that depends on purchase state. Any
 * other value logs an analytics event and opens IconHelpActivity.
 */
package com.valvobex.wallpaper.icon.fragment

import android.view.View
import analytics.Analytics
import app.databinding.ThemeIconBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.icon.ui.IconHelpActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager

class ThemeIconClickListener(
    val fragment: ThemeIconFragment,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // limitedDialog may be null, in which case the click does nothing.
                fragment.limitedDialog?.dismiss()
            }
            1 -> {
                val isVipUser = SubscribeManager.isRemoveAdsPurchased()
                // Buyers of ad removal get a plain toggle: select all when nothing is selected,
                // otherwise clear. iconAdapter must be set before this click, or the !! throws.
                if (isVipUser) {
                    fragment.iconAdapter!!.apply {
                        if (selectedIcons.isEmpty()) {
                            selectAllIcons()
                        }else{
                            clearSelectedIcons()
                        }
                    }
                } else {
                    val binding = fragment.binding
                    // The button label holds the batch state. If it reads install-in-batches, this
                    // enters editing, selects the non-VIP icons and shows the progress; otherwise
                    // it restores the label and leaves editing.
                    if (binding.tvSelect.text == fragment.getString(R.string.install_in_batches)) {
                        binding.tvSelect.text = fragment.getString(R.string.cancel_batch)
                        fragment.iconAdapter!!.selectNotVipIcons()
                        binding.batchProgress.visibility = View.VISIBLE
                        fragment.iconAdapter!!.editing = true
                    } else {
                        binding.tvSelect.text = fragment.getString(R.string.install_in_batches)
                        fragment.iconAdapter!!.clearSelectedNotVip()
                        fragment.iconAdapter!!.editing = false
                        binding.batchProgress.visibility = View.INVISIBLE
                    }
                    // Refreshes every row, since selection and editing state change across the
                    // whole list.
                    fragment.iconAdapter!!.notifyDataSetChanged()
                }
            }
            else -> {
                Analytics.logEvent("w_theme_icon", "guide")
                IconHelpActivity.start(fragment.requireActivity())
            }
        }
    }
}
