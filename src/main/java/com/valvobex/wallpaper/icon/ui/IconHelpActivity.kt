/*
 * Shows an icon-install help screen, which any activity opens with start. Tapping the image closes
 * it. The label shows the install guide followed by a smaller note in parentheses.
 */
package com.valvobex.wallpaper.icon.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.viewbinding.ViewBinding
import app.databinding.IconHelpBinding
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.valvobex.wallpaper.ui.base.BaseActivity

class IconHelpActivity : BaseActivity<ViewBinding>() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, IconHelpActivity::class.java))
        }
    }

    override fun inflateBinding(): ViewBinding {
        return IconHelpBinding.inflate(layoutInflater)
    }

    override fun onPostInflate() {

    }

    override fun setupListeners() {
        val tipString = getString(R.string.install_icons_guide)
        val directly = getString(R.string.feature_available_after_subscription)
        // The note is appended in parentheses, so the spans below split the string at
        // tipString.length.
        val result = "$tipString($directly)"
        val spannableString = SpannableStringBuilder(result)
        // Example: with a 10-character guide and a 5-character note, the result is 17 characters
        // long. Characters 0 to 10 keep scale 1, and 10 to 17, which hold the parentheses and the
        // note, are drawn at 0.75.
        spannableString.setSpan(RelativeSizeSpan(1f), 0, tipString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(RelativeSizeSpan(0.75f), tipString.length, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        (binding() as IconHelpBinding).labelView.text = spannableString
    }

    /**
     * The close listener is set in onCreate after initActivity, while the label is filled in
     * setupListeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(savedInstanceState)
        (binding() as IconHelpBinding).imageView.setOnClickListener{
            finish()
        }
    }
}
