/*
 * Groups a background colour and URL with a list of elements.
 */
package com.valvobex.jbox2d

import androidx.annotation.Keep

@Keep
data class BoxElements(
    val bgColor: String,
    val bgUrl: String,
    val elements: List<Element>
)
