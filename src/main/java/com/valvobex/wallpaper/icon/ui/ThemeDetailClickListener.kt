/*
 * Handles the detail screen's clicks by type: 0 runs the activity's back handling, 1 toggles the
 * author text with its mask, and any other type hides both.
 */
package com.valvobex.wallpaper.icon.ui

import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import app.databinding.ThemeDetailBinding
import com.valvobex.view.gone
import com.valvobex.view.show

class ThemeDetailClickListener(val activity: ThemeDetailActivity,val clickType: Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                // Going through onBackPressed makes this button follow the same author and
                // interstitial rules as the system back.
                activity.onBackPressed()
            }
            1 -> {
                val binding = activity.binding as ThemeDetailBinding
                if (binding.tvAuthor.isShown) {
                    binding.tvAuthor.gone()
                    binding.authorMask.gone()
                } else {
                    // The text is built once and reused by later toggles; with no theme or author
                    // name, the app name is shown.
                    if (binding.tvAuthor.text.isNullOrEmpty()) {
                        val author = activity.themeWallpaper?.author?.name ?: activity.getText(
                            R.string.app_name)
                        binding.tvAuthor.text =
                            activity.getString(R.string.watermark_author, author)
                    }
                    binding.tvAuthor.show()
                    binding.authorMask.show()
                }
            }
            else -> {
                val binding = activity.binding as ThemeDetailBinding
                binding.tvAuthor.gone()
                binding.authorMask.gone()
            }
        }

    }
}
