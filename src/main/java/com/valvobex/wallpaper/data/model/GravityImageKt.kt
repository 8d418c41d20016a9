/*
 * Converts the gravity image model into the jbox2d BoxElements type, mapping each element's url,
 * density and shape in list order.
 */
@file:JvmName("GravityImageKt")

package com.valvobex.wallpaper.data.model

import com.valvobex.jbox2d.BoxElements
import com.valvobex.jbox2d.Element as BoxElement

fun GravityImage.toBoxElements(): BoxElements {
    return BoxElements(bgColor, bgUrl, elements.toBoxElements())
}

fun List<Element>.toBoxElements(): List<BoxElement> {
    return map {
        it.toBoxElement()
    }
}

fun Element.toBoxElement(): BoxElement {
    return BoxElement(url, density, shape)
}
