/*
 * Builds styled text for Android text views: one function appends a coloured, clickable word after
 * a message, and the other colours a substring already inside the text. Both return a
 * SpannableStringBuilder with exclusive-exclusive spans, so text later inserted at either edge of
 * a span does not pick up its colour or click.
 */
package com.valvobex.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

fun buildHighlightContent(content: String, highlight: String, @ColorInt color: Int, url: String): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder()
    spannableStringBuilder.append(content).append(' ').append(highlight).append(".")
    // The +1 skips the space. For content "Read" and highlight "terms", the text is "Read terms."
    // and both spans cover indices 5 to 10, which is the word without the full stop.
    val start = content.length + 1
    val end = start + highlight.length
    val foregroundColorSpan = ForegroundColorSpan(color)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            open(widget.context, url)
        }
    }
    spannableStringBuilder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}

fun highlightSubString(content: String, subString: String, @ColorInt color: Int): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(content)
    // Only the first occurrence is coloured, and if there is none the text comes back unstyled.
    val start = content.indexOf(subString)
    if (start == -1) {
        return spannableStringBuilder
    }
    val end = start + subString.length
    val foregroundColorSpan = ForegroundColorSpan(color)
    spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}
