/*
 * Wraps an inflated layout holding a progress bar and a label, and keeps them showing the same
 * percentage. The bar's maximum is 100, so the value given to setProgress reads directly as a
 * percent.
 */
package com.valvobex.wallpaper.ui.puzzle.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.databinding.LayoutPuzzleProgressBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R

class PuzzleProgressView(
    context: Context,
    attr: AttributeSet?,
) : FrameLayout(context, attr) {

    val binding =
        LayoutPuzzleProgressBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.progress.max = 100
        // Setting any click listener makes the bar clickable, so taps on it are consumed there.
        binding.progress.setOnClickListener { }
        binding.progress.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.bg_progress_puzzle)
    }

    @SuppressLint("SetTextI18n")
    fun setProgress(value: Int) {
        // The label shows the value as given, while the progress bar clamps it to the range 0 to
        // 100.
        binding.tvValue.text = "$value%"
        binding.progress.progress = value
    }

    companion object {
        const val initialValue = 0
    }
}
