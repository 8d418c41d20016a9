/*
 * Subclasses deliver images through callback, which stays null until a view is set.
 */
package com.valvobex.jbox2d

/**
 * Loads the images of a gravity scene and hands them to the view that [callback] points at.
 */
abstract class ElementsProvider {
    var callback: BoxRendererRef? = null
}
