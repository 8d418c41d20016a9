package com.valvobex.wallpaper.icon.ui

import android.view.View
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.bumptech.glide.g_2
import app.databinding.ThemeDetailBinding

class ThemeDetailClickListener(val activity: ThemeDetailActivity,val clickType: Int):View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            0 -> {
                activity.onBackPressed()
            }
            // Type 1 toggles the author text and its mask together.
            1 -> {
                val binding = activity.binding as ThemeDetailBinding
                if (binding.tvAuthor.isShown) {
                    g_2.K(binding.tvAuthor)
                    g_2.K(binding.authorMask)
                } else {
                    // The text is built once; later toggles reuse it.
                    if (binding.tvAuthor.text.isNullOrEmpty()) {
                        // Falls back to the app name when the theme or its author name is null.
                        val author = activity.themeWallpaper?.author?.name ?: activity.getText(
                            R.string.app_name)
                        binding.tvAuthor.text =
                            activity.getString(R.string.watermark_author, author)
                    }
                    g_2.p0(binding.tvAuthor)
                    g_2.p0(binding.authorMask)
                }
            }
            else -> {
                val binding = activity.binding as ThemeDetailBinding
                g_2.K(binding.tvAuthor)
                g_2.K(binding.authorMask)
            }
        }

    }
}
