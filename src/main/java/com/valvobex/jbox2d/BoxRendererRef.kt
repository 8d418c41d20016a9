package com.valvobex.jbox2d

/**
 * The view an elements provider fills; the provider drops it on release.
 */
class BoxRendererRef(val view: BoxRendererView)
