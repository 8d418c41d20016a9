package com.valvobex.wallpaper

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    /**
     * A null event or already-handled content is ignored, so each event triggers the callback at
     * most once.
     */
    override fun onChanged(event: Event<T>) {
        // Content that is itself null is also skipped, since let runs only on non-null values.
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
